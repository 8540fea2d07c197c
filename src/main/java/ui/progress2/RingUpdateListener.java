/*
 * On each animator frame, takes the animated value from 0 to 1, updates the blended color and the
 * arc geometry in the shared RingState, and invalidates the drawable so its next draw uses the new
 * values.
 */
package ui.progress2;

import android.animation.ValueAnimator;

public final class RingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 圆环绘制的目标 Drawable
     */
    public final CircularProgressDrawable drawable;
    
    /**
     * 圆环状态对象
     */
    public final RingState state;

    public RingUpdateListener(CircularProgressDrawable drawable, RingState state) {
        this.drawable = drawable;
        this.state = state;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // 获取当前动画进度
        float animatedFraction = (Float) valueAnimator.getAnimatedValue();
        RingState state = this.state;
        
        // 更新颜色
        CircularProgressDrawable.updateArgb(animatedFraction, state);
        
        // 应用变换
        CircularProgressDrawable.applyTransformation(this.drawable, animatedFraction, state, false);
        
        // 请求重绘
        this.drawable.invalidateSelf();
    }
}
