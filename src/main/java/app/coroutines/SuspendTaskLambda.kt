/*
 * Runs one of twenty-three small suspend bodies, chosen by the integer label fixed at
 * construction, against a single captured object. A caller invokes the lambda with a scope or
 * collector and a continuation. invoke builds a fresh copy through create, which keeps the label
 * and casts the capture to the type that label expects. It then runs invokeSuspend on that copy
 * with a successful Unit result. Most bodies do their work synchronously and return Unit, while a
 * few return a computed value straight to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import app.adparts.AdPartHolder
import app.adparts.ResolvedAdPart
import app.ads.AdElementHost
import app.ads.AdPartFilter
import app.base.CapturingFunction
import app.core3.AdElement
import app.files.AppContextHolder
import app.holders.ServiceState
import adtask.MultiCaseSuspendLambda
import app.log.TaggedLogger
import app.media.MediaDownloader
import app.message.model.AdErrorMessage
import app.messages.MessageSupplier
import app.nativead.install.NativeInstallHandler
import app.observer.StringUtils
import app.session.AnimationViewRegistry
import app.scheduling.TaskScheduler
import app.scopes.ServiceScope
import app.sink.DiscardingSink
import app.state.StateHolder
import app.stream.Sinks
import app.views.RegisteredView
import app.work.AdSessionEndTask
import app.work.TaskRunner
import app.work.VastLoadHandler
import android.util.Base64
import androidx.lifecycle.Lifecycle
import com.moloco.sdk.internal.MolocoLogger
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Suspend lambda of arity two whose body is selected by [label]; [capture] is the captured receiver. */
class SuspendTaskLambda(
    val capture: Any?,
    completion: kotlin.coroutines.Continuation<Any?>?,
    val label: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Builds a new instance with the same capture and label for each call, so no state carries
     * over between invocations. The value argument is not stored. A capture whose runtime type
     * does not match its label fails here with a ClassCastException, before any body runs.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return when (label) {
            // Labels 0 through 21 each name their capture type. Any other label, including
            // out-of-range ones, falls to the else branch and is rebuilt as label 22 with an
            // AdElementHost capture.
            0 -> SuspendTaskLambda(capture as EventDispatchTask, completion as kotlin.coroutines.Continuation<Any?>, 0)
            1 -> SuspendTaskLambda(capture as java.io.File, completion as kotlin.coroutines.Continuation<Any?>, 1)
            2 -> SuspendTaskLambda(capture as MediaDownloader, completion as kotlin.coroutines.Continuation<Any?>, 2)
            3 -> SuspendTaskLambda(capture as AdSessionEndTask, completion as kotlin.coroutines.Continuation<Any?>, 3)
            4 -> SuspendTaskLambda(capture as VastLoadHandler, completion as kotlin.coroutines.Continuation<Any?>, 4)
            5 -> SuspendTaskLambda(capture as AdSessionEndTask, completion as kotlin.coroutines.Continuation<Any?>, 5)
            6 -> SuspendTaskLambda(capture as StateHolder, completion as kotlin.coroutines.Continuation<Any?>, 6)
            7 -> SuspendTaskLambda(capture as com.moloco.sdk.acm.services.a_2, completion as kotlin.coroutines.Continuation<Any?>, 7)
            8 -> SuspendTaskLambda(capture as StringUtils, completion as kotlin.coroutines.Continuation<Any?>, 8)
            9 -> SuspendTaskLambda(capture as String, completion as kotlin.coroutines.Continuation<Any?>, 9)
            10 -> SuspendTaskLambda(capture as com.moloco.sdk.internal.error.crash.b_2, completion as kotlin.coroutines.Continuation<Any?>, 10)
            11 -> SuspendTaskLambda(capture as ServiceState, completion as kotlin.coroutines.Continuation<Any?>, 11)
            12 -> SuspendTaskLambda(capture as com.moloco.sdk.internal.services.init.h_2, completion as kotlin.coroutines.Continuation<Any?>, 12)
            13 -> SuspendTaskLambda(capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.I_2, completion as kotlin.coroutines.Continuation<Any?>, 13)
            14 -> SuspendTaskLambda(capture as com.moloco.sdk.internal.A_2, completion as kotlin.coroutines.Continuation<Any?>, 14)
            15 -> SuspendTaskLambda(capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2, completion as kotlin.coroutines.Continuation<Any?>, 15)
            16 -> SuspendTaskLambda(capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2, completion as kotlin.coroutines.Continuation<Any?>, 16)
            17 -> SuspendTaskLambda(capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2, completion as kotlin.coroutines.Continuation<Any?>, 17)
            18 -> SuspendTaskLambda(capture as java.util.concurrent.Callable<*>, completion as kotlin.coroutines.Continuation<Any?>, 18)
            19 -> SuspendTaskLambda(capture as AdElement, completion as kotlin.coroutines.Continuation<Any?>, 19)
            20 -> SuspendTaskLambda(capture as AdPartHolder, completion as kotlin.coroutines.Continuation<Any?>, 20)
            21 -> SuspendTaskLambda(capture as AnimationViewRegistry, completion as kotlin.coroutines.Continuation<Any?>, 21)
            else -> SuspendTaskLambda(capture as AdElementHost, completion as kotlin.coroutines.Continuation<Any?>, 22)
        } as kotlin.coroutines.Continuation<Unit>
    }

    /**
     * Labels 0, 9, 13, 18, 19 and 20 pass on whatever invokeSuspend returns. Every other label
     * discards the result and returns Unit, so their callers never see a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (label) {
            0, 9, 13, 18, 19, 20 -> (create(p1 as CoroutineScope?, p2 as kotlin.coroutines.Continuation<*>) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            // Label 14 is the only one whose first argument is cast to FlowCollector rather than
            // CoroutineScope.
            14 -> {
                (create(p1 as FlowCollector<*>?, p2 as kotlin.coroutines.Continuation<*>) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                (create(p1 as CoroutineScope?, p2 as kotlin.coroutines.Continuation<*>) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    /**
     * The result argument is never read; each branch uses only the capture.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                val t = capture as EventDispatchTask
                // Works under the task's own monitor and does nothing once it is uninitialised or
                // closed. A failed trim only sets trimFailed and still lets the rebuild check run.
                // For example, with operationCount at 2000 or more the task is rebuilt. If that
                // rebuild throws, rebuildFailed is set and writer is replaced with a buffered
                // DiscardingSink.
                synchronized(t) { if (!t.initialized || t.closed) return Unit; try { t.trim() } catch (e: java.io.IOException) { t.trimFailed = true }; try { if (t.operationCount >= 2000) { t.rebuild() } } catch (e2: java.io.IOException) { t.rebuildFailed = true; t.writer = Sinks.buffer(DiscardingSink()) } }
                return Unit
            }
            1 -> {
                AppContextHolder.delete(capture as java.io.File)
                return Unit
            }
            2 -> {
                // The G_2 object is shared by the file filter and the log message supplier, so the
                // message is built from whatever the filter recorded. A missing directory or a
                // null listFiles result skips deletion, and any Throwable during the scan is
                // swallowed. The log line is written in every case.
                val g = kotlin.jvm.internal.G_2(); val t = capture as MediaDownloader; val b1 = t.cacheDir as java.io.File?; val filter = CapturingFunction(g, 8); if (b1 != null && AppContextHolder.exists(b1)) { try { b1.listFiles()?.forEach { file -> if (file != null && (filter.invoke(file) as Boolean)) { AppContextHolder.delete(file) } } } catch (e: Throwable) {} }
                (t.logger as TaggedLogger).log("DownloadManager", MessageSupplier(g, 1))
                return Unit
            }
            3 -> {
                // The task removes itself from the handler's list before refresh is called, so
                // refresh sees the list without it.
                val t = capture as AdSessionEndTask; val c2 = (t.owner as TaskScheduler).handler as NativeInstallHandler; (c2.tasks as java.util.concurrent.CopyOnWriteArrayList<Any?>).remove(t); c2.refresh()
                return Unit
            }
            4 -> {
                val t = capture as VastLoadHandler
                // Hands the handler back to its own runner so the runner can close it out.
                t.runner.finish(t)
                return Unit
            }
            5 -> {
                val t = capture as AdSessionEndTask
                (t.owner as TaskRunner).finish(t)
                return Unit
            }
            6 -> {
                ((capture as StateHolder).processor as com.moloco.sdk.acm.eventprocessing.c_2).a()
                return Unit
            }
            7 -> {
                (capture as com.moloco.sdk.acm.services.a_2).b.a()
                return Unit
            }
            8 -> {
                val t = capture as StringUtils
                // compareAndSet lets only the first call through, so the observer is added to the
                // lifecycle at most once however often this body runs.
                if ((t.started as java.util.concurrent.atomic.AtomicBoolean).compareAndSet(false, true)) { com.moloco.sdk.acm.services.b_2.b("ApplicationLifecycleObserver", "Start observing application lifecycle events"); (t.lifecycle as Lifecycle).addObserver(t.observer as com.moloco.sdk.acm.services.a_2) }
                return Unit
            }
            9 -> {
                // Reads the "exp" claim from the second dot-separated segment after the first ':'
                return try { val bs = android.util.Base64.decode((capture as String).split(':')[1].split(".")[1], 0); val s2 = bs.decodeToString(); val exp = org.json.JSONObject(s2).getLong("exp"); com.moloco.sdk.internal.B_2(com.moloco.sdk.internal.bidtoken.a_2(exp)) } catch (e: Exception) { com.moloco.sdk.internal.A_2(com.moloco.sdk.internal.o_2(e.toString(), -1)) }
            }
            10 -> {
                val t = capture as com.moloco.sdk.internal.error.crash.b_2
                // The current default handler is saved in b before the new one is installed, and
                // only while b is still null. Later runs therefore neither replace it again nor
                // overwrite the saved handler.
                if (t.b == null) { t.b = Thread.getDefaultUncaughtExceptionHandler(); Thread.setDefaultUncaughtExceptionHandler(com.moloco.sdk.internal.error.crash.a_2(t, 0)) }
                return Unit
            }
            11 -> {
                val t = capture as ServiceState
                // Forces the lazy source list and branches on each source's current state. An n_2
                // state only logs its payload. A p_2 state calls b(), logs any failure, and on
                // success adds the source to store and launches collection of its c() flow in the
                // service scope. An o_2 state is skipped.
                for (m1 in (t.sources as Lazy<List<com.moloco.sdk.internal.ilrd.m>>).value) { when (val state = m1.state.value as com.moloco.sdk.internal.ilrd.q_2) { is com.moloco.sdk.internal.ilrd.n_2 -> MolocoLogger.warn("IlrdService", "Failed to subscribe to " + m1.a() + " ILRD: " + state.a); is com.moloco.sdk.internal.ilrd.p_2 -> { val o1 = m1.b(); val e2 = o1.exceptionOrNull(); if (e2 != null) MolocoLogger.warn("IlrdService", "Failed to subscribe to " + m1.a() + " ILRD: " + e2); if (o1.isSuccess) { (t.store as MutableSet<Any?>).add(m1); val z = m1.c(); val n = MultiCaseSuspendLambda(t, null, 15); com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.j_2(z, n, 2).launchIn(t.scope as ServiceScope) } }; is com.moloco.sdk.internal.ilrd.o_2 -> {} } }
                return Unit
            }
            12 -> {
                (capture as com.moloco.sdk.internal.services.init.h_2).a.edit().clear().commit()
                return Unit
            }
            13 -> {
                val t = capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.I_2
                // The resolved value is cached in h and also returned, so invoke hands it to the
                // caller.
                val k = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.P_2.a(t.d.a)
                t.h = k
                MolocoLogger.debug("AggregatedFullscreenAd", "Native ad resolved creativeType: $k")
                return k
            }
            14 -> {
                return Unit
            }
            15 -> {
                // Pending items are sent through w_2.g and then set to null, so a second run does
                // not send them again. t.a is called whether or not items existed.
                val t = capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2; (t.k.items as ArrayList<*>?)?.let { c -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2.g(t.k.store as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m0_2, c, null, 14); t.k.items = null }; t.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2.a)
                return Unit
            }
            16 -> {
                // Flushes pending events once and clears them in the same way as label 15, then
                // launches a separate coroutine in t.d carrying DisplayStarted. That coroutine's
                // work is not awaited here.
                val t = capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2; (t.f.pendingEvents as List<*>?)?.let { progressEvents -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2.g(t.f.tracker as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m0_2, progressEvents, null, 14); t.f.pendingEvents = null }; val a1 = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a_2.DisplayStarted; t.d.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.c_2(t, a1, null, 17) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            17 -> {
                (capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2).a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.b_2.c)
                return Unit
            }
            18 -> {
                // Runs the Callable on the calling thread. Its return value, or any exception it
                // throws, goes straight to the caller.
                return (capture as java.util.concurrent.Callable<*>).call()
            }
            19 -> {
                return (capture as AdElement).compute()
            }
            20 -> {
                return (capture as AdPartHolder).value
            }
            21 -> {
                val t = capture as AnimationViewRegistry
                (t.state as java.util.concurrent.ConcurrentHashMap<*, *>).forEach { entry -> (entry.value as RegisteredView).release() }
                (t.state as java.util.concurrent.ConcurrentHashMap<*, *>).clear()
                return Unit
            }
            else -> {
                val t = capture as AdElementHost
                val p = t.supportedAds
                val c1 = t.phaseState
                val d1 = t.currentPhase().content.ads
                // The checks run in order. An empty ads list fails at once. A ready phase notifies
                // onLoaded only when complete(true) returns true, so the listener is not called
                // again once complete(true) returns false. A loadable phase gathers the filtered
                // ads, fails if none are supported, and otherwise adds the filtered companions and
                // one ResolvedAdPart per part, each resolved by its id. A phase that is neither
                // ready nor loadable is left unchanged.
                if (d1.isEmpty()) { t.fail(AdErrorMessage("AdPhase does not contain any ads part")) } else if (c1.isReady()) { if (c1.complete(true)) { t.listener.onLoaded(t) } } else if (c1.canLoad()) { p.addAll(t.collect(d1, AdPartFilter(t, 0))); if (p.isEmpty()) { t.fail(AdErrorMessage("No supported ads found for the given parameters")) } else { val e1 = t.currentPhase().content.companions; t.supportedCompanions.addAll(t.collect(e1, AdPartFilter(t, 1))); val f1 = t.currentPhase().content.parts; val r3 = t.resolvedParts; val list = f1.map { o -> ResolvedAdPart(o, t.resolve(o.id)) }; r3.addAll(list) } }
                return Unit
            }
        }
    }
}
