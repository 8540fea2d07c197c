/*
 * A view that never takes clicks or focus and applies its watermark drawable later, through a task
 * posted to the main thread.
 */
package ui.watermark

import tasks.ViewTask
import threading.MainThread
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

class WatermarkView(context: Context) : View(context) {

    init {
        isClickable = false
        isFocusable = false
    }

    fun setWatermark(drawable: Drawable?) {
        MainThread.post(ViewTask(1, this, drawable))
    }
}
