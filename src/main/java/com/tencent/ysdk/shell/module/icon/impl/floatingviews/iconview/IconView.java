/*
 * Places the icon window at the position saved for the current open_id, adds it, then posts the
 * slide to nearestEdge's edge to the hide animator. A tap hands the current edge code to the pop
 * animator. Both animators get the same layoutParams object and one shared IconViewTouchStrategy,
 * so their moves change what nearestEdge computes next.
 */
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.tencent.ysdk.shell.libware.ui.ViewUtils;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.update.PopShowIconViewAnimatorImpl;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.update.SmoothHideIconViewAnimatorImpl;
import com.tencent.ysdk.shell.module.user.UserApi;

/**
 * The floating icon, a plain square placeholder in its own window over the activity. It rests
 * half past its nearest edge and pops out from there when tapped.
 */
public class IconView extends View implements IconViewInterface {

    private static final int SIZE_DP = 48;

    private final Activity activity;
    private final WindowManager windowManager;
    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    final IPopShowIconViewAnimator popShowAnimator;
    final IHideIconViewAnimator hideAnimator;

    public IconView(Activity activity) {
        super(activity);
        this.activity = activity;
        windowManager = activity.getWindowManager();
        // A square of 48 dp, for example 144 px at density 3.
        layoutParams.width = layoutParams.height = ViewUtils.dip2px(activity, SIZE_DP);
        // Top-left gravity makes x and y offsets from the screen's top-left corner, which
        // nearestEdge's distances assume.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Without this flag the icon window would take key focus from the game's activity.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        setBackgroundColor(Color.rgb(255, 140, 0));
        IconViewTouchStrategy touchStrategy = new IconViewTouchStrategy();
        popShowAnimator = new PopShowIconViewAnimatorImpl(layoutParams, windowManager, touchStrategy);
        hideAnimator = new SmoothHideIconViewAnimatorImpl(touchStrategy, layoutParams, windowManager);
        // The edge is worked out at tap time from the current position.
        setOnClickListener(view -> popShowAnimator.popShow(nearestEdge(), this));
    }

    /** Adds the window where the user's icon was saved (else top-left), then slides it to its edge. */
    public void show() {
        Point saved = IconViewStorageHelper.getIconViewLocation(UserApi.getInstance().getLoginRecord().open_id);
        // With nothing saved the icon starts at 0,0. There left and top tie and left wins, so the
        // slide goes to the left edge.
        layoutParams.x = saved == null ? 0 : saved.x;
        layoutParams.y = saved == null ? 0 : saved.y;
        windowManager.addView(this, layoutParams);
        // Runs once the window is laid out, since the slide reads the measured size.
        post(() -> hideAnimator.startValueAnimatorByEdge(nearestEdge(), this));
    }

    /** 0 left, 1 right, 2 top, 3 bottom: the edge closest to the icon, the first on a tie. */
    private int nearestEdge() {
        // Example: screen 1080 by 1920, icon 96 at x -48, y 300 gives distances -48, 1032, 300,
        // 1524, so edge 0. A distance turns negative once the icon is past that edge.
        int[] distances = {
                layoutParams.x,
                ViewUtils.getScreenWindowWidth(activity) - layoutParams.x - layoutParams.width,
                layoutParams.y,
                ViewUtils.getScreenWindowHeightByActivity(activity) - layoutParams.y - layoutParams.height};
        int edge = 0;
        for (int i = 1; i < distances.length; i++) {
            if (distances[i] < distances[edge]) {
                edge = i;
            }
        }
        return edge;
    }

    @Override
    public View getIconView() {
        return this;
    }

    @Override
    public int getLayoutViewWidth() {
        // This is the size set in the params, which is known before layout, unlike getWidth.
        return layoutParams.width;
    }

    @Override
    public int getLayoutViewHeight() {
        return layoutParams.height;
    }
}
