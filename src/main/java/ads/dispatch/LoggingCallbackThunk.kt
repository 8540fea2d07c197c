/*
 * Wraps a zero-argument block under a kind code. Kind 0 hands the block to d_2.b and returns that
 * result, kinds 1 to 3 just run it and return Unit, and any other kind logs an info line first.
 */
package ads.dispatch

import com.inmobi.media.d_2
import com.moloco.sdk.internal.MolocoLogger

/** Zero-argument wrappers around [block]; the last kind logs before running it. */
class LoggingCallbackThunk(val kind: Int, val block: Function0<*>) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> d_2.b(block)
        1 -> {
            block.invoke()
            Unit
        }
        2 -> {
            block.invoke()
            Unit
        }
        3 -> {
            block.invoke()
            Unit
        }
        else -> {
            // The log line is written before the block runs, so it appears even if the block
            // throws.
            MolocoLogger.info(
                "AdWebViewRenderer",
                "Skip button shown callback triggered in MraidAdContainerScreen",
            )
            block.invoke()
            Unit
        }
    }
}
