/*
 * Makes the touched view take focus on a press or release, plus per-host work chosen by kind:
 * adding the view to the f_2 host's O, marking the MraidWebView as touched, or feeding the event
 * to a GestureContainer's detector. It always returns false, so the view still handles the event
 * itself.
 */
package ui

import gestures.GestureContainer
import io.bidmachine.iab.vast.activity.f_2
import ad.mraid.MraidWebView

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Touch listener that requests focus on press or release; [kind] selects what [host] is.
 */
class ViewTouchListener(
    val host: ViewGroup,
    val kind: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                val action = event.action
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP, so moves and cancels are ignored.
                // Here the view is added to O even when it already has focus.
                if (action == 0 || action == 1) {
                    (host as f_2).O.add(view)
                    if (!view.hasFocus()) {
                        view.requestFocus()
                    }
                }
                false
            }
            1 -> {
                (host as MraidWebView).wasTouched = true
                val action = event.action
                if ((action == 0 || action == 1) && !view.hasFocus()) {
                    view.requestFocus()
                }
                false
            }
            else -> {
                (host as GestureContainer).gestureDetector.onTouchEvent(event)
                val action = event.action
                if ((action == 0 || action == 1) && !view.hasFocus()) {
                    view.requestFocus()
                }
                false
            }
        }
    }
}
