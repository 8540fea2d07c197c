package app.ui.units

import android.content.Context
import android.util.TypedValue

/**
 * Converts this length from density-independent pixels to pixels on the screen of [context].
 */
fun Float.toPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
