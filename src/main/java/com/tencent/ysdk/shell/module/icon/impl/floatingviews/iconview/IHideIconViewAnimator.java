/*
 * IconView passes its nearestEdge code as neighbouringEdge: 0 left, 1 right, 2 top, 3 bottom.
 */
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

import android.view.View;

/** Slides the icon half past an edge. */
public interface IHideIconViewAnimator {

    void startValueAnimatorByEdge(int neighbouringEdge, IconViewInterface iconViewInterface);

    void clearAnimator(View view);

    boolean isAnimatorRunning();

    void cancel();
}
