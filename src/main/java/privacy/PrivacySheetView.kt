package privacy

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import io.bidmachine.rendering.R

/**
 * The privacy sheet: a close view, a title, a subtitle and a container for the action buttons,
 * which PrivacySheetViewLookup finds by id.
 */
class PrivacySheetView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        // The inflated children attach to this layout and stack vertically, as set above.
        View.inflate(context, R.layout.bm_privacy_sheet, this)
    }
}
