/*
 * Slides the floating icon partly past the edge it is nearing while fading it from full to 0.35
 * opacity over 300 ms, then saves its final position for the current user.
 * startValueAnimatorByEdge cancels any current set, builds a fade and a move animator and plays
 * them together. The move target comes from getDestinationLocation, which places the icon at the
 * edge, lets the touch strategy adjust it, then pushes it half its size beyond the edge. Each
 * frame writes one coordinate into the shared layoutParams and calls updateViewLayout, while the
 * move animator's listener keeps the running flag.
 */
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.update;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tencent.ysdk.shell.framework.YSDKSystem;
import com.tencent.ysdk.shell.libware.ui.ViewUtils;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IHideIconViewAnimator;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IconViewInterface;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IconViewStorageHelper;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IconViewTouchStrategy;
import com.tencent.ysdk.shell.module.user.UserApi;

public class SmoothHideIconViewAnimatorImpl implements IHideIconViewAnimator {

    private static final String TAG = "YSDK.SmoothHideIconViewAnimatorImpl";
    // 大圆点隐藏动画时长
    private static final long SMOOTH_HIDE_ICON_ANIMATOR_DURATION = 300;
    private WindowManager.LayoutParams layoutParams;
    private IconViewTouchStrategy touchStrategy;
    private WindowManager windowManager;
    // 大圆点位移目标位置
    private Point destinationLocation = new Point();
    private AnimatorSet smoothHideAnimatorSet;
    // 标记动画是否在执行
    private boolean isAnimator;

    public SmoothHideIconViewAnimatorImpl(IconViewTouchStrategy touchStrategy, @NonNull WindowManager.LayoutParams layoutParams, @NonNull WindowManager windowManager) {
        this.touchStrategy = touchStrategy;
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
    }

    /**
     * 开始动画，流程
     * 1、初始化大圆点移动目标位置的坐标
     * 2、设置大圆点透明度、坐标变化动画
     *
     * @param neighbouringEdge 正在靠近的侧边栏类型
     */
    @Override
    public void startValueAnimatorByEdge(int neighbouringEdge, IconViewInterface iconViewInterface) {
        // 停止之前的动画序列，再重置为默认状态
        cancel();
        // Reset so the flag is false before the new set starts, whether or not the canceled set
        // reached its end callback.
        isAnimator = false;
        // 创建新的大圆点动画序列，之前的将被舍弃
        smoothHideAnimatorSet = new AnimatorSet();

        // 添加透明度变化动画
        Animator fadeAnimator = getFadeAnimator(iconViewInterface.getIconView());

        Animator smoothMoveAnimator = getSmoothMoveAnimator(iconViewInterface.getIconView(), neighbouringEdge);

        // playTogether with the setDuration below puts the fade and the move on one 300 ms
        // timeline.
        smoothHideAnimatorSet.playTogether(fadeAnimator, smoothMoveAnimator);

        smoothHideAnimatorSet.setDuration(SMOOTH_HIDE_ICON_ANIMATOR_DURATION);
        smoothHideAnimatorSet.start();
    }

    @Override
    public void clearAnimator(View view) {
    }

    /**
     * 判断滑动缩回动画是否已经在执行
     *
     * @return true，正在执行，否则，没有执行
     */
    @Override
    public boolean isAnimatorRunning() {
        return isAnimator;
    }

    /**
     * 取消大圆点动画，之前的动画会被废弃
     */
    @Override
    public void cancel() {
        if (smoothHideAnimatorSet != null) {
            smoothHideAnimatorSet.cancel();
        }
    }

    /**
     * 大圆点透明度变化动画
     *
     * @return 透明度动画
     */
    private Animator getFadeAnimator(View bigPointView) {
        //悬浮窗透明度变化
        return ObjectAnimator.ofFloat(bigPointView, View.ALPHA, 1.0f,
                0.35f);
    }

    /**
     * 大圆点坐标移动动画
     *
     * @param neighbouringEdge 正在靠近的侧边栏类型
     * @return 移动动画
     */
    private Animator getSmoothMoveAnimator(View bigPointView, int neighbouringEdge) {
        //获取悬浮窗的destinationLocation
        Point targetLocation = getDestinationLocation(bigPointView, neighbouringEdge);
        ValueAnimator valueAnimator;
        // Edge codes 0 and 1 animate x; every other value animates y.
        if (isLandscape(neighbouringEdge)) {
            //悬浮窗位置最终值(X)
            valueAnimator = ValueAnimator.ofFloat(layoutParams.x, targetLocation.x);
        } else {
            //悬浮窗位置最终值(y)
            valueAnimator = ValueAnimator.ofFloat(layoutParams.y, targetLocation.y);
        }

        // 动画监听，标记动画开始及结束
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // 标记大圆点消失动画正在执行
                isAnimator = true;
                // Replaces all existing flags with exactly these three, so while half hidden the
                // window takes no focus and may extend beyond the screen; they take effect on the
                // next updateViewLayout from the update listener.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // 标记大圆点消失动画结束
                isAnimator = false;
                // Android calls onAnimationEnd after a cancel too, so an interrupted slide also
                // stores its partial position under the current login record's open_id.
                IconViewStorageHelper.updateIconViewLocation(UserApi.getInstance().getLoginRecord().open_id, layoutParams.x, layoutParams.y);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        // 动画值更新监听，更新大圆点的坐标
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Object value = valueAnimator.getAnimatedValue();
                // ofFloat delivers boxed Float values; anything else is ignored.
                if (value instanceof Float) {
                    updateTargetViewLocation(neighbouringEdge, bigPointView, (Float) value);
                }
            }
        });

        return valueAnimator;
    }

    //更新悬浮窗位置（X||y）
    private void updateTargetViewLocation(int neighbouringEdge, View bigPointView, float value) {
        if (isLandscape(neighbouringEdge)) {
            // The cast truncates toward zero, so -49.7 becomes -49.
            layoutParams.x = (int) value;
            windowManager.updateViewLayout(bigPointView, layoutParams);
        } else {
            layoutParams.y = (int) value;
            windowManager.updateViewLayout(bigPointView, layoutParams);
        }
    }

    //获取悬浮窗的目标位置
    private Point getDestinationLocation(View view, int neighbouringEdge) {
        // Screen size and navigation bar height are read fresh on each call.
        int screenW = ViewUtils.getScreenWindowWidth(YSDKSystem.getInstance().getActivity());
        int screenH = ViewUtils.getScreenWindowHeightByActivity(YSDKSystem.getInstance().getActivity());
        int navigationBar = ViewUtils.getNavigationBarHeight(YSDKSystem.getInstance().getActivity());
        // Start from the current position so the coordinate that is not animated keeps its value.
        destinationLocation.x = layoutParams.x;
        destinationLocation.y = layoutParams.y;
        switch (neighbouringEdge) {
            case 1:
                // Right edge: the icon's right side is placed navigationBar pixels inside the
                // screen width, corrected, then shifted right by half its measured width.
                destinationLocation.x = screenW - view.getWidth() - navigationBar;
                correctLocation(view, destinationLocation);
                destinationLocation.x = (int) (destinationLocation.x + view.getMeasuredWidth() / 2F);
                break;
            case 2:
                // Top edge: y of 0 after correction, minus half the height; a height of 100 ends
                // at -50 if correction leaves 0.
                destinationLocation.y = 0;
                correctLocation(view, destinationLocation);
                destinationLocation.y = (int) (destinationLocation.y - view.getMeasuredHeight() / 2F);
                break;
            case 3:
                // Bottom edge: bottom flush with the screen height, corrected, then half the
                // height lower.
                destinationLocation.y = screenH - view.getMeasuredHeight();
                correctLocation(view, destinationLocation);
                destinationLocation.y = (int) (destinationLocation.y + view.getMeasuredHeight() / 2F);
                break;
            case 0:
            default:
                // 左侧边及其他取值都按左侧边处理
                destinationLocation.x = 0;
                correctLocation(view, destinationLocation);
                destinationLocation.x = (int) (destinationLocation.x - view.getMeasuredWidth() / 2F);
                break;
        }

        return destinationLocation;
    }

    /**
     * 修正大圆点坐标
     *
     * @param bigPointView     大圆点
     * @param destinationPoint 大圆点移动目标位置
     */
    private void correctLocation(View bigPointView, Point destinationPoint) {
        // Without a touch strategy the raw edge coordinate is used unchanged.
        if (touchStrategy != null) {
            touchStrategy.correctLocation(bigPointView, destinationPoint);
        }
    }


    private boolean isLandscape(int neighbouringEdge) {
        return (neighbouringEdge == 0
                || neighbouringEdge == 1);
    }
}
