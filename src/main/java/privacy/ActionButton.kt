/*
 * A button that shows one tinted icon in its right-hand compound drawable slot, first fitting
 * bitmap icons inside a 24dp square.
 */
package privacy

import ui.progress2.TaskRunner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.Button

import io.bidmachine.rendering.R

class ActionButton(context: Context) : Button(context) {

    fun setActionIcon(icon: Drawable?) {
        val iconColor = context.getColor(R.color.bm_privacy_button_icon_color)
        // mutate() gives the icon its own state so the tint does not spread to other drawables
        // that share it.
        val tintedIcon =
            icon?.let { original ->
                val bitmapIcon = (original as? BitmapDrawable) ?: return@let original
                val bitmap = bitmapIcon.bitmap
                val targetSize = TaskRunner.dpToPx(24f, context)

                if (bitmap.width != targetSize || bitmap.height != targetSize) {
                    // The smaller ratio keeps the aspect ratio and fits both sides in the box;
                    // with a 48 px target, a 96x48 bitmap scales by 0.5 to 48x24.
                    val scale = minOf(
                        targetSize.toFloat() / bitmap.width.toFloat(),
                        targetSize.toFloat() / bitmap.height.toFloat()
                    )
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        (bitmap.width * scale).toInt(),
                        (bitmap.height * scale).toInt(),
                        true
                    )
                    val scaledDrawable = BitmapDrawable(context.resources, scaledBitmap)
                    scaledDrawable
                } else {
                    bitmapIcon
                }
            }?.mutate()?.apply { setTint(iconColor) }

        // A null icon clears the right-hand slot.
        setCompoundDrawablesWithIntrinsicBounds(null, null, tintedIcon, null)
    }
}
