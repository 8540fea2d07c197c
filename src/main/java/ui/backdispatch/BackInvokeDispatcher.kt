/*
 * Sends a platform back-invocation to one of several handlers, chosen by the integer type fixed at
 * construction. The target is cast to the type its branch expects, so a mismatched target and type
 * throws ClassCastException only when back is invoked.
 */
package ui.backdispatch

import android.window.OnBackInvokedCallback
import compat.CompatDelegate
import navigation.BackTarget
import com.inmobi.ads.rendering.InMobiAdActivity
import ff.a_2
import yads.ib2

class BackInvokeDispatcher(
    val target: Any,
    val type: Int
) : OnBackInvokedCallback {

    @Override
    override fun onBackInvoked() {
        // Types 0 to 5 have their own branches; any other value, including a negative one, goes to
        // the ib2 branch.
        when (type) {
            0 -> InMobiAdActivity.a(target as InMobiAdActivity)
            1 -> (target as com.mbridge.msdk.config.activity.backdispatcher.b_2).a()
            2 -> run {
                val onBackInvoked = target as a_2
                onBackInvoked.invoke()
            }
            3 -> run {
                val host = target as BackTarget
                host.onBack()
            }
            4 -> (target as CompatDelegate).handleBack()
            5 -> (target as Runnable).run()
            else -> ib2.a(target as ib2)
        }
    }
}
