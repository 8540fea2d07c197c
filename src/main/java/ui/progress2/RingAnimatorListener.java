/*
 * At each repeat of the drawable's animator, finishes the cycle, carries its end values forward as
 * the next cycle's start values and moves to the next color. It then either switches a finished
 * wind-down over to the normal 1332 ms cycle or counts one more group rotation. At animation start
 * it zeroes the group rotation.
 */
package ui.progress2;

import android.animation.Animator;

/**
 * 圆环动画监听器类实现类
 */
public final class RingAnimatorListener implements Animator.AnimatorListener {

    /**
     * 圆环绘制的目标 Drawable
     */
    public final CircularProgressDrawable drawable;
    
    /**
     * 圆环状态对象
     */
    public final RingState state;

    public RingAnimatorListener(CircularProgressDrawable drawable, RingState state) {
        this.drawable = drawable;
        this.state = state;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        CircularProgressDrawable drawable = this.drawable;
        RingState state = this.state;
        
        // 应用最终变换
        CircularProgressDrawable.applyTransformation(drawable, 1.0f, state, true);
        
        // 更新前一状态
        state.previousStartTrim = state.currentStartTrim;
        state.previousEndTrim = state.currentEndTrim;
        state.previousRotation = state.currentRotation;
        
        // 更新颜色索引
        int colorIndex = (state.colorIndex + 1) % state.colors.length;
        state.colorIndex = colorIndex;
        state.currentColor = state.colors[colorIndex];
        
        // Restarting fires onAnimationStart, which zeroes groupRotation, so the normal cycle's
        // group angle starts again from 0.
        if (drawable.pendingRestart) {
            // 如果有待处理的重启请求，取消当前动画并以正常时长重新开始
            drawable.pendingRestart = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
        } else {
            // 否则累积旋转圈数
            drawable.groupRotation += 1.0f;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // 将组旋转重置为初始值
        drawable.groupRotation = 0.0f;
    }
}
