/*
 * Tests MixFullScreenAdUtil against the stubbed full-video ad, whose show reports its callbacks
 * within the call. Results are read from the Mix_Ad_Full_Ad log tag and the static mTTFullVideoAd.
 */
package org.cocos2dx.javascript.adMix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MixFullScreenAdUtilTest {

    @Test
    public void showPlaysTheLoadedAdAndLoadsTheNext() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Idling runs the posted config and load, so the ad is ready before the show.
        shadowOf(Looper.getMainLooper()).idle();
        GMFullVideoAd ad = MixFullScreenAdUtil.mTTFullVideoAd;

        MixFullScreenAdUtil.showFullAd(activity);

        assertTrue(logged("onFullVideoAdShow"));
        assertTrue(logged("onFullVideoAdClosed"));
        // The played ad is spent and a new instance has replaced it. That instance's load stays
        // posted until the next idle.
        assertFalse(ad.isReady());
        assertNotSame(ad, MixFullScreenAdUtil.mTTFullVideoAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MixFullScreenAdUtil.mTTFullVideoAd.isReady());
    }

    @Test
    public void aLoadThatIsReplacedIsDestroyed() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // This show leaves a next ad whose load is posted but not yet run.
        MixFullScreenAdUtil.showFullAd(activity);
        GMFullVideoAd replaced = MixFullScreenAdUtil.mTTFullVideoAd;

        MixFullScreenAdUtil.showFullAd(activity);
        // In the stub, a destroyed ad's posted load returns early, so the replaced ad must stay
        // not ready even after idling.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(replaced.isReady());
        assertTrue(MixFullScreenAdUtil.mTTFullVideoAd.isReady());
    }

    @Test
    public void showBeforeTheLoadOnlyLogs() {
        // Only create() and no idling, so the stubbed load has not run when show is called.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().get();

        MixFullScreenAdUtil.showFullAd(activity);

        assertTrue(logged("请先加载全屏视频广告"));
        assertFalse(logged("onFullVideoAdShow"));
    }

    private static boolean logged(String message) {
        // Matches whole messages only.
        return ShadowLog.getLogsForTag("Mix_Ad_Full_Ad").stream().anyMatch(item -> item.msg.equals(message));
    }
}
