package app.message.animation

/**
 * The alpha and translation of a view at one end of a transition.
 */
class ViewTransform(
    @JvmField val alpha: Float,
    @JvmField val translationX: Float,
    @JvmField val translationY: Float,
)
