/*
 * Passes each animation frame to one of several targets, chosen by the integer type given at
 * construction. Types 1 to 3 store the animator's float value as the view's fraction and redraw
 * only that view's dirty rectangle. Type 4 turns the value into drawable alpha, and every type
 * other than 0 to 4 sets the alpha of the fade controller's view.
 */
package ui.indicator

import progress.ProgressView
import loading.LoadingView
import spinner.SpinnerView
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout
import fade.FadeController
import fade.BaseFadeController

class AnimatorUpdateDispatcher(
    val target: Any,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    @Override
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Every branch except 0 casts the animated value to Float, so an animator producing other
        // values throws here.
        when (type) {
            0 -> BaseIndicatorTabLayout.a(target as BaseIndicatorTabLayout, animator)
            1 -> {
                val view = target as ProgressView
                view.fraction = animator.getAnimatedValue() as Float
                view.invalidate(view.dirtyRect)
            }
            2 -> {
                val view = target as LoadingView
                view.fraction = animator.getAnimatedValue() as Float
                view.invalidate(view.dirtyRect)
            }
            3 -> {
                val view = target as SpinnerView
                view.fraction = animator.getAnimatedValue() as Float
                view.invalidate(view.dirtyRect)
            }
            4 -> {
                val drawable = target as Drawable
                val animatedValue = animator.getAnimatedValue()
                // Maps a fraction in 0..1 to an alpha in 0..255 with rounding: 0.5 gives 255 * 0.5
                // + 0.5 = 128.0, so the alpha is 128.
                drawable.setAlpha((255.0f * (animatedValue as Float) + 0.5f).toInt())
            }
            else -> {
                val controller: BaseFadeController = target as FadeController
                val floatValue = animator.getAnimatedValue() as Float
                controller.view.setAlpha(floatValue)
            }
        }
    }
}
