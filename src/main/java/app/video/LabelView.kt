/*
 * A FrameLayout that builds ImageViews for label bitmaps, sized from dp values and given
 * LinearLayout parameters.
 */
package app.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import io.bidmachine.LabelData
import ui.progress2.TaskRunner

class LabelView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    fun createLabelImage(data: LabelData, marginStart: Int, marginEnd: Int): ImageView {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER

            setImageBitmap(data.image)

            // Width and height arrive in dp and are converted to pixels. The margins are used as
            // given, so callers pass pixels.
            val width = TaskRunner.dpToPx(data.widthDp, context)
            val height = TaskRunner.dpToPx(data.heightDp, context)

            // The margins go only on the start and end sides, with zero above and below, so the
            // parent must be a LinearLayout.
            layoutParams = LinearLayout.LayoutParams(width, height).apply {
                setMargins(marginStart, 0, marginEnd, 0)
            }
        }
    }
}
