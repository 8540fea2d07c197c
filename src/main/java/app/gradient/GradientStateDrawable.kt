/*
 * Builds a GradientDrawable from a GradientConstantState once, in its initializer, copying each
 * set field and leaving the drawable's default wherever a field is unset or out of range.
 */
package app.gradient

import android.graphics.drawable.GradientDrawable

/**
 * The drawable a GradientConstantState makes: a GradientDrawable set up from the state's fields.
 */
class GradientStateDrawable(val fillState: GradientConstantState) : GradientDrawable() {
    init {
        val orientations = Orientation.values()
        // An orientation index outside the enum's range keeps the default orientation instead of
        // throwing.
        if (fillState.orientation in orientations.indices) {
            orientation = orientations[fillState.orientation]
        }
        shape = fillState.shape
        // A negative gradient type keeps the default.
        if (fillState.gradientType >= 0) {
            gradientType = fillState.gradientType
        }
        // A null entry in the colour list becomes 0, which is transparent.
        fillState.gradientColors?.let { lists -> colors = IntArray(lists.size) { lists[it]?.defaultColor ?: 0 } }
        fillState.solidColors?.let { setColor(it) }
        // The stroke width is cut to whole pixels, and the dash gap is always 0.
        fillState.strokeColors?.let { setStroke(fillState.strokeWidth.toInt(), it, fillState.strokeDashWidth, 0f) }
        val radii = fillState.radiusArray
        // A radius array, when present, wins over the single radius.
        if (radii != null) cornerRadii = radii else cornerRadius = fillState.radius
        setSize(fillState.width, fillState.height)
        fillState.tint?.let { setTintList(it) }
    }
}
