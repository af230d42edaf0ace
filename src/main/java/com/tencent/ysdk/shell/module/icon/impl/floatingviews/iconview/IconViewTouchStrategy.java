/*
 * Clamps a proposed icon position so the view fits inside the window of the activity that
 * YSDKSystem holds.
 */
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import com.tencent.ysdk.shell.framework.YSDKSystem;
import com.tencent.ysdk.shell.libware.ui.ViewUtils;

public class IconViewTouchStrategy {

    /** Keeps the point where the whole view stays on screen. */
    public void correctLocation(View view, Point point) {
        Activity activity = YSDKSystem.getInstance().getActivity();
        int maxX = ViewUtils.getScreenWindowWidth(activity) - view.getWidth();
        int maxY = ViewUtils.getScreenWindowHeightByActivity(activity) - view.getHeight();
        // Example: window 1080 and view 96 give maxX 984, so 1000 becomes 984 and -48 becomes 0. A
        // view wider than the window gets 0.
        point.x = Math.max(0, Math.min(point.x, maxX));
        point.y = Math.max(0, Math.min(point.y, maxY));
    }
}
