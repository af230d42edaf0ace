/*
 * Pixel helpers for the floating icon: dp conversion, the current window's size and the navigation
 * bar dimen.
 */
package com.tencent.ysdk.shell.libware.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

public class ViewUtils {

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel: 5 dp at density 0.75 is 3.75, giving 4.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWindowWidth(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
    }

    public static int getScreenWindowHeightByActivity(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds().height();
    }

    /** The system's navigation bar height, 0 where the system defines none. */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // getIdentifier returns 0 for a missing resource, hence the check; the result is the
        // defined size, not whether a bar is showing.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
