/*
 * IconView's tap passes its nearestEdge code as orientation, and itself.
 */
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

/** Pops the icon out from the edge it rests on, then back. */
public interface IPopShowIconViewAnimator {

    void popShow(int orientation, IconViewInterface iconViewInterface);

    void cancel();
}
