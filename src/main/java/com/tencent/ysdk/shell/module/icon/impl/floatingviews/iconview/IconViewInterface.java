/*
 * Gives animators the icon view and its window size in pixels.
 */
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

import android.view.View;

public interface IconViewInterface {

    View getIconView();

    int getLayoutViewWidth();

    int getLayoutViewHeight();
}
