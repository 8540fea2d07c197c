/*
 * When invoked, finds one child of a PrivacySheetView picked by viewId: 0 the action-button
 * container, 1 the close view, 2 the subtitle, any other value the title; the result is null if
 * that id is absent.
 */
package privacy

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import io.bidmachine.rendering.R

class PrivacySheetViewLookup(private val view: PrivacySheetView, private val viewId: Int) : () -> View? {

    override fun invoke(): View? {
        return when (viewId) {
            0 -> view.findViewById<LinearLayout>(R.id.bmPrivacySheetActionButtonsContainer)
            1 -> view.findViewById(R.id.bmPrivacySheetClose)
            2 -> view.findViewById<TextView>(R.id.bmPrivacySheetSubtitle)
            else -> view.findViewById<TextView>(R.id.bmPrivacySheetTitle)
        }
    }
}
