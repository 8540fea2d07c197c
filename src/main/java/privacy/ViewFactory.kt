/*
 * Builds a view object on each call, chosen by type: 0 a new PrivacySheetView with its own click
 * listener, 1 a new PrivacyView, 2 ViewCreator's result unchanged, and any other value that result
 * passed through Guard.wrap.
 */
package privacy

import guard.Guard
import views.ViewCreator

import android.content.Context

import java.util.concurrent.atomic.AtomicBoolean

class ViewFactory(private val context: Context, private val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> PrivacySheetView(context).apply {
                setOnClickListener(PrivacySheetClickListener(0))
            }

            1 -> PrivacyView(context)

            2 -> ViewCreator.create(context)

            else -> {
                val flag: AtomicBoolean = Guard.flag
                Guard.wrap(ViewCreator.create(context))
            }
        }
    }
}
