/*
 * Checks that starting AppActivity registers it, readies an ad and shows the icon. It also offers
 * iconOf, which other tests use to find the icon window.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.tencent.ysdk.shell.framework.YSDKSystem;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IconView;

import org.cocos2dx.javascript.adMix.MixFullScreenAdUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startLoadsTheAdAndShowsTheIcon() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the posted work: the stubs post their config and ad-load callbacks, and the icon
        // posts its slide.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, YSDKSystem.getInstance().getActivity());
        assertTrue(MixFullScreenAdUtil.mTTFullVideoAd.isReady());
        assertTrue(iconOf(activity).isShown());
    }

    /** The icon window that the activity's start added. */
    public static IconView iconOf(Activity activity) {
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
        for (View view : windowManager.getViews()) {
            // Matching the context skips icons added by other activities, as when a test starts
            // the app more than once.
            if (view instanceof IconView && view.getContext() == activity) {
                return (IconView) view;
            }
        }
        // Fails the test when show added no icon window for this activity.
        throw new AssertionError("no icon window");
    }
}
