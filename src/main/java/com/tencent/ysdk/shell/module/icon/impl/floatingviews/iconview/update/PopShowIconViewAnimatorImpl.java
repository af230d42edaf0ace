/*
 * Plays a short peek animation for a floating icon docked at a screen edge: the icon slides inward
 * while fading in, waits, then slides back while fading to partial opacity. popShow picks start
 * and end coordinates from the edge code and passes them to generatePopShowAnimatorSet, which
 * builds the sequence; popShow then starts it. cancel stops whichever sequence is current.
 * Position changes go through the layoutParams and windowManager given to the constructor, so the
 * icon window's own parameters are rewritten frame by frame. Screen size and the margin in pixels
 * are read once, at construction.
 */
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.update;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import com.tencent.ysdk.shell.framework.YSDKSystem;
import com.tencent.ysdk.shell.libware.ui.ViewUtils;
import com.tencent.ysdk.shell.libware.util.FloatingWindowAnimatorUtils;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IPopShowIconViewAnimator;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IconViewInterface;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IconViewTouchStrategy;

/**
 * 图标弹出动画
 */
public class PopShowIconViewAnimatorImpl implements IPopShowIconViewAnimator {

    private static final String TAG = "YSDK.PopShowIconViewAnimatorImpl";

    // 屏幕宽度
    private final int screenWindowWidth;
    // 屏幕高度
    private final int screenWindowHeight;
    /**
     * Supplied by the caller; the move animators write x or y into these params and push them to
     * this window manager.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private IconViewTouchStrategy touchStrategy;
    // 悬浮窗弹出动画时长
    private static final long START_POP_DURATION = 300L;
    // 悬浮窗弹出后停留时长
    private static final long FLOATING_PAUSE_DURATION = 500L;
    // 悬浮窗回退动画时长
    private static final long FADE_POP_DURATION = 300L;
    // 悬浮窗弹出停留时，离贴边位置的偏移距离
    private final static int POP_MARGIN_DP = 8;
    /**
     * POP_MARGIN_DP converted with the plugin context's density; at density 2.0 it is 16 px.
     */
    private int popMarginPx;
    private AnimatorSet popShowIconViewAnimatorSet;

    /**
     * Scratch point reused by the left-edge case so the touch strategy can adjust it in place
     * without a new allocation each call.
     */
    private Point location = new Point();

    public PopShowIconViewAnimatorImpl(WindowManager.LayoutParams layoutParams, WindowManager windowManager, IconViewTouchStrategy touchStrategy) {
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
        this.touchStrategy = touchStrategy;
        popMarginPx = ViewUtils.dip2px(YSDKSystem.getInstance().getPluginContext(), POP_MARGIN_DP);
        screenWindowWidth = ViewUtils.getScreenWindowWidth(YSDKSystem.getInstance().getActivity());
        screenWindowHeight = ViewUtils.getScreenWindowHeightByActivity(YSDKSystem.getInstance().getActivity());
    }

    /**
     * 悬浮圆点贴边后的悬浮窗弹出与隐藏
     *
     * @param orientation 贴边方向
     */
    @Override
    public void popShow(int orientation, IconViewInterface iconViewInterface) {
        // 停止之前的动画序列并复位，重新生成动画序列
        cancel();
        // Clearing the reference means an edge code that matches no case leaves no set, so the
        // check before start skips it; cancel alone does not clear it.
        popShowIconViewAnimatorSet = null;
        // 定义动画执行时播放的大圆点的起始点及终点的数值和拖拽偏移量
        switch (orientation) {
            case 0:
                // Start is the current x, which can be negative when the icon is tucked past the
                // left edge.
                int startLeft = layoutParams.x;
                {
                    location.x = layoutParams.x;
                    location.y = layoutParams.y;
                    if (null != touchStrategy) {
                        // 校准 location
                        touchStrategy.correctLocation(iconViewInterface.getIconView(), location);
                    }
                    // Clamp keeps the peek target on screen: an x of -40 that correction leaves at
                    // -40 becomes 0, and with a 16 px margin the icon slides from -40 to 16.
                    if (location.x < 0) {
                        location.x = 0;
                    }
                }

                int offsetLeft = location.x + popMarginPx;
                // 创建弹出及隐藏动画序列
                popShowIconViewAnimatorSet = generatePopShowAnimatorSet(startLeft, offsetLeft, true, iconViewInterface.getIconView());
                break;
            case 1:
                // The right edge works from the screen width rather than the current x: width
                // 1080, layout width 100 and margin 16 give start 1030 and target 1030 - 50 - 16 =
                // 964.
                int startRight = screenWindowWidth - iconViewInterface.getLayoutViewWidth() / 2;
                int offsetRight = startRight - iconViewInterface.getLayoutViewWidth() / 2 - popMarginPx;
                // 创建弹出及隐藏动画序列
                popShowIconViewAnimatorSet = generatePopShowAnimatorSet(startRight, offsetRight, true, iconViewInterface.getIconView());
                break;
            case 2:
                // The top edge slides y from its current value down to the margin, with no
                // correction or clamp.
                int startTop = layoutParams.y;
                int offsetTop = popMarginPx;

                // 创建弹出及隐藏动画序列
                popShowIconViewAnimatorSet = generatePopShowAnimatorSet(startTop, offsetTop, false, iconViewInterface.getIconView());
                break;
            case 3:
                // Same arithmetic as the right edge, on the vertical axis, using screen height and
                // layout height.
                int startBottom = screenWindowHeight - iconViewInterface.getLayoutViewHeight() / 2;
                int offsetBottom = startBottom - iconViewInterface.getLayoutViewHeight() / 2 - popMarginPx;
                // 创建弹出及隐藏动画序列
                popShowIconViewAnimatorSet = generatePopShowAnimatorSet(startBottom, offsetBottom, false, iconViewInterface.getIconView());
                break;
            default:
                break;
        }

        // Still null here only when the edge code matched no case.
        if (popShowIconViewAnimatorSet != null) {
            popShowIconViewAnimatorSet.start();
        }
    }

    @Override
    public void cancel() {
        if (null != popShowIconViewAnimatorSet) {
            popShowIconViewAnimatorSet.cancel();
        }
    }

    /**
     * 创建弹出及隐藏动画序列
     *
     * @param from     动画起始值
     * @param dest     动画结束值
     * @param isX      拖动用哪个坐标轴,true: x轴, false: y轴
     * @param bigPoint 显示的大圆点
     * @return 动画序列
     */
    private AnimatorSet generatePopShowAnimatorSet(int from, int dest, boolean isX, View bigPoint) {
        // Moves along one axis only; isX chooses whether layoutParams.x or layoutParams.y changes.
        Animator move = FloatingWindowAnimatorUtils.getSmoothMoveAnimator(bigPoint, layoutParams, windowManager, isX, from, dest);

        // 大圆点从透明变为可见
        Animator fadein = FloatingWindowAnimatorUtils.getAlphaAnimator(bigPoint, 0.0f, 1.0f);

        AnimatorSet popInAnimatorSet = new AnimatorSet();
        // An AnimatorSet duration is applied to each child, so the move and the fade-in both run
        // 300 ms whatever their own durations were.
        popInAnimatorSet.setDuration(START_POP_DURATION);

        popInAnimatorSet.playTogether(move, fadein);

        // 悬浮窗停留
        Animator pause = FloatingWindowAnimatorUtils.getPauseAnimator(FLOATING_PAUSE_DURATION);

        // 大圆点从不透明变为半透明
        Animator fadeout = FloatingWindowAnimatorUtils.getAlphaAnimator(bigPoint, 1.0f,
                0.35f);

        // Same endpoints swapped, so the icon ends exactly where it started.
        Animator moveBack = FloatingWindowAnimatorUtils.getSmoothMoveAnimator(bigPoint, layoutParams, windowManager, isX, dest, from);

        AnimatorSet popOutAnimatorSet = new AnimatorSet();
        popOutAnimatorSet.setDuration(FADE_POP_DURATION);

        popOutAnimatorSet.playTogether(moveBack, fadeout);

        // 弹出显示并缩回动画序列
        AnimatorSet animatorSet = new AnimatorSet();

        // Total run is 300 + 500 + 300 = 1100 ms, and the icon finishes at 0.35 alpha rather than
        // 1.
        animatorSet.playSequentially(popInAnimatorSet, pause, popOutAnimatorSet);

        return animatorSet;
    }
}
