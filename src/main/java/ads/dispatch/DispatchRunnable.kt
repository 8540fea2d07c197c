/*
 * Packs many Runnable bodies into one class over a receiver, a payload and an int value, with run
 * casting them per kind. The constructor that takes pi, qa_2 and Int fixes kind 1, and the other
 * two take the kind last, so callers choose the argument order. Kinds 2 to 4 share one loop that
 * delivers an event to listener holders, and kinds 9 and 10 deliver activity results through a
 * registry.
 */
package ads.dispatch

import activity.ActivityRegistry
import activityresult.CallbackEntry
import activityresult.ResultCallback
import activityresult.ResultRegistry
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.browser.customtabs.w_2
import callbacks.CallbackHolder
import callbacks.IndexedCallback
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.a2_2
import com.inmobi.media.pi
import com.inmobi.media.qa_2
import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties
import contract.ImmediateResult
import java.util.concurrent.CopyOnWriteArraySet
import yads.ng1
import yads.pk0
import yads.qg1
import yads.qk0

/** Runnables over a captured receiver, a payload and an int value; [kind] selects the call. */
class DispatchRunnable private constructor(val kind: Int, val payload: Any?, val value: Int, val receiver: Any?) : Runnable {

    constructor(payload: pi, receiver: qa_2, value: Int) : this(1, payload, value, receiver)

    /**
     * Receiver comes first and value second; the next constructor swaps value and payload, which
     * keeps their JVM signatures distinct.
     */
    constructor(receiver: Any?, value: Int, payload: Any?, kind: Int) : this(kind, payload, value, receiver)

    constructor(receiver: Any?, payload: Any?, value: Int, kind: Int) : this(kind, payload, value, receiver)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0 to 11 runs the else branch.
        when (kind) {
            0 -> a2_2.a(receiver as a2_2, payload as pi, value)
            1 -> qa_2.a(payload as pi, receiver as qa_2, value)
            // Delivers the event to every listener that has not been released yet.
            2 -> {
                // A CopyOnWriteArraySet is iterated over a snapshot, so holders added or removed
                // during delivery do not change this pass.
                val entries = receiver as CopyOnWriteArraySet<listenerset.ListenerHolder>
                val event = payload as listenerset.ListenerEvent
                for (holder in entries) {
                    if (!holder.released) {
                        // A value of -1 means there is no flag to record.
                        if (value != -1) {
                            holder.flags.add(value)
                        }
                        // The holder is marked pending before the listener runs.
                        holder.pending = true
                        event.invoke(holder.listener)
                    }
                }
            }
            3 -> {
                val entries = receiver as CopyOnWriteArraySet<playerevents.ListenerHolder>
                val event = payload as playerevents.ListenerEvent
                for (holder in entries) {
                    if (!holder.released) {
                        if (value != -1) {
                            holder.flags.add(value)
                        }
                        holder.pending = true
                        event.invoke(holder.listener)
                    }
                }
            }
            4 -> {
                val entries = receiver as CopyOnWriteArraySet<mediaevents.ListenerHolder>
                val event = payload as mediaevents.ListenerEvent
                for (holder in entries) {
                    if (!holder.released) {
                        if (value != -1) {
                            holder.flags.add(value)
                        }
                        holder.pending = true
                        event.invoke(holder.listener)
                    }
                }
            }
            // The int value is passed as the scroll percentage.
            5 -> (receiver as w_2).onGreatestScrollPercentageIncreased(value, payload as Bundle)
            6 -> MaxAdPlacer.b(receiver as MaxAdPlacer, value, payload as Collection<*>)
            7 -> SdkProperties.d(receiver as InitializationListener, value, payload as String)
            8 -> ((receiver as CallbackHolder).callback as IndexedCallback<Any?>).onItem(value, payload)
            // Hands the result to its registered callback, or keeps it until one is registered.
            9 -> {
                val registry: ResultRegistry = receiver as ActivityRegistry
                val result = (payload as ImmediateResult).value
                // With an unknown request code there is no key, and the result is dropped.
                val key = registry.keysByRequestCode.get(value) as String?
                if (key != null) {
                    val callback = (registry.callbacksByKey.get(key) as CallbackEntry?)?.callback
                    // With no callback yet, the pending entry is removed and the result is stored
                    // under its key for a later registration.
                    if (callback == null) {
                        registry.pendingResults.remove(key)
                        registry.storedResults.put(key, result)
                    } else if (registry.launchedKeys.remove(key)) {
                        (callback as ResultCallback<Any?>).onActivityResult(result)
                    }
                }
            }
            10 -> {
                val registry: ResultRegistry = receiver as ActivityRegistry
                val exception = payload as IntentSender.SendIntentException
                // Result code 0 is Activity.RESULT_CANCELED, and the intent carries the send
                // exception under the intent-sender request action.
                registry.dispatchResult(value, 0, Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception))
            }
            11 -> (receiver as pk0).a(payload as qk0, value)
            else -> qg1.a(receiver as CopyOnWriteArraySet<*>, value, payload as ng1)
        }
    }
}
