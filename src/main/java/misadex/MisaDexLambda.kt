/*
 * Runs one of two deferred actions chosen by kind, with the values captured at construction cast
 * to each branch's types. Kind 0 copies the captured task, key, saver, listener and inputs into a
 * RegistryHolder. If an entry already exists and the task instance or the key has changed, it
 * unregisters that entry and registers again. Any other kind passes the captured values to t_2.c
 * in a fixed order. Both branches return Unit.
 */
package misadex

import android.view.View
import app.gradient.GradientStyle
import callbacks.TokenCallback
import com.moloco.sdk.internal.services.bidtoken.t_2
import handles.Registration
import work.StateSaver

class MisaDexLambda(
    @JvmField val state: Any?,
    @JvmField val source: Any?,
    @JvmField val target: Any?,
    @JvmField val key: Any?,
    @JvmField val listener: Any?,
    @JvmField val args: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val holder = state as RegistryHolder
                val saver = source as StateSaver
                val task = target as AdSessionEndTask
                val newKey = key as String
                val inputs = args as Array<Any?>
            var outdated = false
                // This is an identity check, so a different task object counts as a change even if
                // it is equal.
                if (holder.task !== task) {
                    holder.task = task
                    outdated = true
                }
                if (holder.key != newKey) {
                    outdated = true
                    holder.key = newKey
                }
                // These fields are assigned before the re-registration below, so the holder
                // already carries the new values when register runs.
                holder.saver = saver
                holder.value = listener
                holder.inputs = inputs
                // A changed task or key invalidates the current registration.
                if (holder.entry != null && outdated) {
                    (holder.entry as Registration).unregister()
                    holder.entry = null
                    holder.register()
                }
                Unit
            }
            else -> {
                t_2.c(
                    state as View,
                    target as t_2,
                    key as Int?,
                    listener as TokenCallback,
                    args as GradientStyle,
                    source as Registration,
                )
                Unit
            }
        }
}
