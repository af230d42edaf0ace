/*
 * Builds unstarted animators for the floating window: a move that rewrites its layout params every
 * frame, a fade, and an idle spacer for sequences. Callers start them.
 */
package com.tencent.ysdk.shell.libware.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

public class FloatingWindowAnimatorUtils {

    /** Moves the floating window from from to dest on x (isX) or y. */
    public static Animator getSmoothMoveAnimator(View view, WindowManager.LayoutParams layoutParams,
                                                 WindowManager windowManager, boolean isX, int from, int dest) {
        // With no duration set, the ValueAnimator default of 300 ms applies. The view must stay
        // added to the window manager while this runs, since every frame calls updateViewLayout.
        ValueAnimator animator = ValueAnimator.ofInt(from, dest);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (isX) {
                layoutParams.x = value;
            } else {
                layoutParams.y = value;
            }
            windowManager.updateViewLayout(view, layoutParams);
        });
        return animator;
    }

    public static Animator getAlphaAnimator(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
    }

    /** Changes nothing for duration ms, to hold a sequence still. */
    public static Animator getPauseAnimator(long duration) {
        return ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
    }
}
