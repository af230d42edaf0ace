/*
 * Drives the icon's slide, pop, cancel and saved position through Robolectric frame by frame. The
 * choreographer is paused and the main looper's clock is stepped, so positions can be read
 * mid-animation. Each start builds a fresh AppActivity.
 */
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.ysdk.shell.libware.ui.ViewUtils;
import com.tencent.ysdk.shell.module.user.UserApi;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IconViewTest {

    private AppActivity activity;

    /** Starts the app with frames at their real pace, so that animations can be seen midway. */
    private IconView start() {
        // Set before the build, so the icon's first slide is already paced by the looper clock.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        return AppActivityTest.iconOf(activity);
    }

    /** Runs the frames of the next ms milliseconds one by one, as the screen would. */
    private void idleMs(long ms) {
        // Steps 10 ms at a time, so ms rounds up to a multiple of 10: idleMs(5) still runs one
        // step.
        for (long done = 0; done < ms; done += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void startSlidesTheIconHalfPastTheLeftEdgeAndSavesIt() {
        // Set before start, since show looks up the saved position by open_id.
        UserApi.getInstance().getLoginRecord().open_id = "player1";
        IconView icon = start();

        idleMs(100);
        assertTrue(icon.hideAnimator.isAnimatorRunning());
        idleMs(300);
        assertFalse(icon.hideAnimator.isAnimatorRunning());
        // Integer half of the measured width: 48 px gives 24, so the rest is x = -24.
        int half = icon.getWidth() / 2;
        assertEquals(-half, icon.layoutParams.x);
        assertEquals(0.35f, icon.getAlpha(), 0.001f);

        // The next start for the same user reads -half before any frame runs, so the finished
        // slide saved it. Another user has nothing saved and starts at 0.
        assertEquals(-half, start().layoutParams.x);
        UserApi.getInstance().getLoginRecord().open_id = "player2";
        assertEquals(0, start().layoutParams.x);
    }

    @Test
    public void tapPopsTheIconOutAndBack() {
        IconView icon = start();
        idleMs(400);
        int rest = icon.layoutParams.x;

        icon.performClick();
        idleMs(500);
        assertEquals(ViewUtils.dip2px(activity, 8), icon.layoutParams.x);
        assertEquals(1f, icon.getAlpha(), 0.001f);
        idleMs(700);
        assertEquals(rest, icon.layoutParams.x);
        assertEquals(0.35f, icon.getAlpha(), 0.001f);
    }

    @Test
    public void aRestartedAnimationLeavesNoOldOneRunning() {
        IconView icon = start();
        idleMs(100);
        // Restarting mid-slide and then cancelling must freeze x for the next 400 ms, so neither
        // the first run nor the restart may still be moving the window.
        icon.hideAnimator.startValueAnimatorByEdge(0, icon);
        idleMs(100);
        icon.hideAnimator.cancel();
        int x = icon.layoutParams.x;
        idleMs(400);
        assertEquals(x, icon.layoutParams.x);

        icon.performClick();
        idleMs(100);
        // A second tap lands 100 ms into the first pop. After cancel, 1200 ms covers a whole pop,
        // so any leftover sequence would move x.
        icon.performClick();
        idleMs(100);
        icon.popShowAnimator.cancel();
        x = icon.layoutParams.x;
        idleMs(1200);
        assertEquals(x, icon.layoutParams.x);
    }

    @Test
    public void otherEdgesSlideAndPopAndUnknownEdgeDoesNothing() {
        IconView icon = start();
        idleMs(400);
        int size = icon.getWidth();
        int margin = ViewUtils.dip2px(activity, 8);
        int width = ViewUtils.getScreenWindowWidth(activity);
        int height = ViewUtils.getScreenWindowHeightByActivity(activity);

        int navigationBar = ViewUtils.getNavigationBarHeight(activity);
        // Each array holds rest, pause and return from slideAndPop. The right-edge rest is
        // expected shifted by the navigation bar height.
        assertArrayEquals(new int[]{width - size - navigationBar + size / 2, width - size - margin, width - size / 2},
                slideAndPop(icon, 1, true));
        // At density 1, size 48 and margin 8 give {-24, 8, -24}.
        assertArrayEquals(new int[]{-size / 2, margin, -size / 2}, slideAndPop(icon, 2, false));
        assertArrayEquals(new int[]{height - size / 2, height - size - margin, height - size / 2},
                slideAndPop(icon, 3, false));

        // 7 is none of the edge codes 0 to 3, so the icon must keep its bottom rest and stay
        // faded.
        icon.popShowAnimator.popShow(7, icon);
        idleMs(500);
        assertEquals(height - size / 2, icon.layoutParams.y);
        assertEquals(0.35f, icon.getAlpha(), 0.001f);
    }

    /** Slides the icon to the edge, then pops it out: its x or y at rest, in the pause and back. */
    private int[] slideAndPop(IconView icon, int edge, boolean isX) {
        int[] seen = new int[3];
        icon.hideAnimator.startValueAnimatorByEdge(edge, icon);
        idleMs(400);
        seen[0] = isX ? icon.layoutParams.x : icon.layoutParams.y;
        icon.popShowAnimator.popShow(edge, icon);
        idleMs(500);
        seen[1] = isX ? icon.layoutParams.x : icon.layoutParams.y;
        idleMs(700);
        seen[2] = isX ? icon.layoutParams.x : icon.layoutParams.y;
        return seen;
    }
}
