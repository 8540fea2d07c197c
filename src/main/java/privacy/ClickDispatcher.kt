/*
 * Handles a click by type: 0 calls a callback that must not be null, 1 calls it only if present, 2
 * hands callback and view to hl.a, and any other value to ld.a.
 */
package privacy

import android.view.View

import com.chartboost.sdk.impl.hl
import com.chartboost.sdk.impl.ld

class ClickDispatcher(private val type: Int, private val callback: (() -> Unit)?) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> callback!!.invoke()
            1 -> callback?.invoke()
            2 -> hl.a(callback, v)
            else -> ld.a(callback, v)
        }
    }
}
