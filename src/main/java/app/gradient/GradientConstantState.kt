/*
 * Holds the settings of a gradient shape drawable as a Drawable.ConstantState, from which
 * newDrawable builds drawables. The primary constructor wraps raw ARGB ints as single-color
 * ColorStateLists, applies fixed defaults in init and recomputes the two flag fields. The copy
 * constructor runs that path with null colors and then overwrites every field from the source.
 */
package app.gradient

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Rect
import android.graphics.drawable.Drawable

class GradientConstantState(
    val orientation: Int,
    colors: IntArray?
) : Drawable.ConstantState() {
    /**
     * Own configuration-change mask, which getChangingConfigurations ORs with the masks of the
     * stroke, solid and tint color lists.
     */
    private var changingConfigurations = 0
    var shape: Int

    var solidColors: ColorStateList? = null
        set(value) {
            field = value
        }
    var strokeColors: ColorStateList? = null
        set(value) {
            field = value
        }

    var gradientColors: Array<ColorStateList?>? = null
        set(value) {
            field = value
        }
    var tint: ColorStateList? = null
    var tintBlendMode: BlendMode?
    var gradientPositions: FloatArray? = null
    var gradientType: Int
    var radius: Float
    var radiusArray: FloatArray? = null
    var padding: Rect? = null
    var width: Int
    var height: Int
    var strokeWidth: Float
    var strokeDashWidth: Float
    var innerRadius: Int
    var thickness: Int
    var useLevel: Boolean
    var centerX: Float
    var centerY: Float
    var gradientRadiusRatio: Float
    var alpha: Int = 0
    var noCornerRadius: Boolean = false
    var translucent: Boolean = false

    /**
     * Array clones are shallow, so the copied gradientColors still holds the same ColorStateList
     * objects. Padding gets a fresh Rect, so edits to it do not reach the source. Color lists and
     * the blend mode are shared by reference.
     */
    constructor(originalGradientState: GradientConstantState) : this(originalGradientState.orientation, null) {
        changingConfigurations = originalGradientState.changingConfigurations
        shape = originalGradientState.shape
        solidColors = originalGradientState.solidColors
        strokeColors = originalGradientState.strokeColors
        if (originalGradientState.gradientColors != null) {
            gradientColors = originalGradientState.gradientColors!!.clone()
        }
        if (originalGradientState.gradientPositions != null) {
            gradientPositions = originalGradientState.gradientPositions!!.clone()
        }
        gradientType = originalGradientState.gradientType
        radius = originalGradientState.radius
        if (originalGradientState.radiusArray != null) {
            radiusArray = originalGradientState.radiusArray!!.clone()
        }
        if (originalGradientState.padding != null) {
            padding = Rect(originalGradientState.padding)
        }
        width = originalGradientState.width
        height = originalGradientState.height
        strokeWidth = originalGradientState.strokeWidth
        strokeDashWidth = originalGradientState.strokeDashWidth
        innerRadius = originalGradientState.innerRadius
        thickness = originalGradientState.thickness
        useLevel = originalGradientState.useLevel
        centerX = originalGradientState.centerX
        centerY = originalGradientState.centerY
        gradientRadiusRatio = originalGradientState.gradientRadiusRatio
        alpha = originalGradientState.alpha
        noCornerRadius = originalGradientState.noCornerRadius
        translucent = originalGradientState.translucent
        tint = originalGradientState.tint
        tintBlendMode = originalGradientState.tintBlendMode
    }

    init {
        // Size the gradient colors array to match the given colors
        var gradientColors =
            this.gradientColors
        if (colors != null) {
            // The property initializer has just set gradientColors to null, so this always
            // allocates colors.size slots; for example, three ints yield three single-color lists.
            if (gradientColors == null || gradientColors.size != colors.size) {
                gradientColors = arrayOfNulls(colors.size)
            }
            for (i in colors.indices) {
                gradientColors[i] = ColorStateList.valueOf(colors[i])
            }
        } else {
            gradientColors = null
        }

        this.gradientColors = gradientColors
        this.solidColors = null
        shape = 0
        gradientType = -1
        radius = 0f
        width = -1
        height = -1
        strokeWidth = 3F
        strokeDashWidth = 9F
        innerRadius = -1
        thickness = -1
        useLevel = false
        centerX = 0.5F
        centerY = 0.5F
        gradientRadiusRatio = 0.5F
        // BlendMode exists only from API 29 (Q), so older devices get null instead of touching the
        // class.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            tintBlendMode = BlendMode.SRC_IN
        } else {
            tintBlendMode = null
        }
        // At this point solidColors is null, radius is 0 and radiusArray is null, so only
        // gradientColors affects the result.
        updateTranslucency()
    }

    // Recomputes both flags from the current colors and corner radii.
    private fun updateTranslucency() {
        noCornerRadius = false
        translucent = false

        if (gradientColors != null || solidColors != null) {
            val hasTranslucentColor: Boolean?

            if (gradientColors != null) {
                // Alpha is the top byte: 0x80FF0000 shr 24 and 0xff gives 128, which is not 255
                // and so matches. Null entries are skipped.
                hasTranslucentColor =
                    gradientColors!!.any { c -> c != null && (c.defaultColor shr 24 and 0xff) != 255 }
            } else {
                hasTranslucentColor = null
            }

            // hasTranslucentColor stays null when only solidColors is set, which also takes this
            // branch. noCornerRadius becomes true only when there is no positive scalar radius and
            // no per-corner array.
            if (hasTranslucentColor != true) {
                translucent = true
                noCornerRadius = (radius <= 0) && (radiusArray == null)
            }
        }
    }

    override fun getChangingConfigurations(): Int {
        // Combines the bits of this state and the three color lists; a null list contributes 0.
        return (changingConfigurations
                or (strokeColors?.changingConfigurations ?: 0)
                or (solidColors?.changingConfigurations ?: 0)
                or (tint?.changingConfigurations ?: 0))
    }

    override fun newDrawable(): Drawable {
        // Passes this instance itself, not a copy, to the new drawable.
        return GradientStateDrawable(this)
    }
}
