/*
 * Runs one deferred action, chosen by an integer kind, with up to three untyped arguments, so that
 * many different jobs can be passed around as one Runnable. run() switches on kind. Most branches
 * cast the three arguments and forward them to a static method elsewhere. The rest do the work
 * inline: delivering a period event, clearing a batch and posting a follow-up, rebuilding a period
 * queue tracker, scheduling a transport event, caching the WebView user agent, finishing a bid
 * request, and loading or showing an ad with failure reporting. Casts are unchecked, so the
 * arguments stored with a kind must match the types its branch expects.
 */
package dispatch

import ads.ErrorLogger
import ads.dispatch.MixedRunnable
import ads.dispatch.ValidatorLogger
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ImageView
import app.ads.AdSdkHolder
import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.C3_2
import com.inmobi.media.Ca_2
import com.inmobi.media.Kj
import com.inmobi.media.Mo
import com.inmobi.media.Nj
import com.inmobi.media.Uk
import com.inmobi.media.core.config.models.AdConfig
import com.inmobi.media.fl
import com.inmobi.media.g1_2
import com.inmobi.media.l1_2
import com.inmobi.media.pi
import com.inmobi.media.qa_2
import com.inmobi.media.to
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import config.RemoteConfigHolder
import io.appmetrica.analytics.idsync.internal.model.RequestConfig
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdsFormat
import net.pubnative.lite.sdk.viewability.baseom.BaseViewabilityManager
import org.json.JSONObject

/**
 * Runs one of several deferred actions; [kind] selects the action and
 * [first], [second] and [third] hold its arguments.
 */
class DispatchTask private constructor(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Runnable {

    /**
     * Builds the event-scheduling action, kind 17, with the scheduler as first, the target as
     * second and the event as third.
     */
    constructor(
        scheduler: scheduling.EventScheduler?,
        target: transport.EventTarget?,
        validator: ValidatorLogger?,
        event: transport.EventRecord?
    ) : this(17, scheduler, target, event)

    /**
     * Takes kind last and keeps the argument order, so (a, b, c, 5) gives kind 5 with first a,
     * second b and third c.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    // Takes the third argument before the second.
    constructor(first: Any?, flag: Boolean, third: Any?, second: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Each branch returns right after its action, so one call runs exactly one action; a mismatch
     * between kind and argument types ends in a ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 takes the index and period id from the pending event and hands them, with
                // the data, to the listener.
                val event = first as PendingPeriodEvent
                val listener = second
                val data = third as PeriodEventData
                (listener as PeriodEventListener).onPeriodEvent(event.index, event.periodId, data)
                return
            }
            1 -> {
                // Kind 1 empties the batch's items before posting next, so the posted runnable is
                // queued only after the clear has happened.
                val pending = first as batch.PendingBatch
                val handler = second as Handler
                val next = third as Runnable
                pending.items.clear()
                handler.post(next)
                return
            }
            2 -> {
                // Kinds 2 to 11 only cast their arguments and pass them, in the same order, to a
                // static method.
                C3_2.a(first as C3_2, second as ViewGroup, third as Mo)
                return
            }
            3 -> {
                Ca_2.a(first as pi, second as Ca_2, third as String)
                return
            }
            4 -> {
                Kj.a(first as Nj, second as ImageView, third as icons.IconEntry)
                return
            }
            5 -> {
                Uk.a(first as l1_2, second as Uk, third as InMobiAdRequestStatus)
                return
            }
            6 -> {
                fl.b(first as InMobiUnifiedIdInterface, second as JSONObject, third as Error)
                return
            }
            7 -> {
                l1_2.a(first as l1_2, second as handlers.Action, third as handlers.ResultHandler)
                return
            }
            8 -> {
                l1_2.a(first as l1_2, second as pi, third as String)
                return
            }
            9 -> {
                qa_2.a(first as qa_2, second as g1_2, third as Context)
                return
            }
            10 -> {
                qa_2.a(first as qa_2, second as pi, third as Context)
                return
            }
            11 -> {
                to.a(first as AdConfig.WebAssetCacheConfig, second as to, third as Context)
                return
            }
            12 -> {
                // Kind 12 runs the check on the calling thread against the config value resolved
                // for key, then posts the callback and the result through checks.MainThread.
                val context = first as Context
                val key = second as String
                val callback = third as checks.CheckCallback
                val passed = checks.Checker.check(context, RemoteConfigHolder.resolve(key))
                checks.MainThread.post(MixedRunnable(1, callback, passed))
                return
            }
            13 -> {
                BaseViewabilityManager.a(first as BaseViewabilityManager, second as Application, third as String)
                return
            }
            14 -> {
                // Kinds 14, 15 and 25 rebuild a period queue tracker in the same way, each for its
                // own engine and period types.
                val holder = first as player.PlaybackHolder
                val builder = second as collect.ListBuilder
                val readingId = third as playersource.PeriodId?
                val collector = holder.events
                val periods = builder.build()
                val tracker = collector.queueTracker
                val engine = collector.engine
                // The engine must be set; checkNotNull throws IllegalStateException before the
                // tracker is changed.
                checkNotNull(engine)
                tracker.queue = collect.FrozenList.copyOf(periods)
                // With a non-empty list the first period becomes head, and readingId must then be
                // non-null to become selected; with an empty list, head and selected keep their
                // old values.
                if (!periods.isEmpty()) {
                    tracker.head = periods.get(0) as playersource.PeriodId
                    checkNotNull(readingId)
                    tracker.selected = readingId
                }
                // current is computed only when it is unset, from the engine, the new queue, head
                // and period; a current that is already set is left as it is.
                if ((tracker.current as playersource.PeriodId?) == null) {
                    tracker.current = tracking.PeriodQueueTracker.findPlaybackCurrent(
                        engine,
                        tracker.queue as collect.FrozenList,
                        tracker.head as playersource.PeriodId?,
                        tracker.period as playercore.PeriodInfo?
                    )
                }
                // The refresh runs last, so it sees the queue, head and current that were just
                // set.
                tracker.refreshPlayback((engine as player.EngineImpl).currentState())
                return
            }
            15 -> {
                // Follows the same steps as kind 14, using the media types, findMediaCurrent and
                // refreshMedia.
                val holder = first as media.MediaHolder
                val builder = second as collect.ListBuilder
                val readingId = third as mediasource.PeriodId?
                val collector = holder.events
                val periods = builder.build()
                val tracker = collector.queueTracker
                val engine = collector.engine
                checkNotNull(engine)
                tracker.queue = collect.FrozenList.copyOf(periods)
                if (!periods.isEmpty()) {
                    tracker.head = periods.get(0) as mediasource.PeriodId
                    checkNotNull(readingId)
                    tracker.selected = readingId
                }
                if ((tracker.current as mediasource.PeriodId?) == null) {
                    tracker.current = tracking.PeriodQueueTracker.findMediaCurrent(
                        engine,
                        tracker.queue as collect.FrozenList,
                        tracker.head as mediasource.PeriodId?,
                        tracker.period as mediacore.PeriodInfo?
                    )
                }
                tracker.refreshMedia((engine as media.EngineImpl).currentState())
                return
            }
            16 -> {
                video.SurfaceHelper.runWhenReady(first as video.SurfaceHelper, second as SurfaceView, third as Runnable)
                return
            }
            17 -> {
                // Kind 17 looks up the backend registered under the target's backend name.
                val scheduler = first as scheduling.EventScheduler
                val target = second as transport.EventTarget
                val backendName = target.backendName
                val event = third as transport.EventRecord?
                val logger = scheduling.EventScheduler.logger
                // An exception raised inside this try is logged as a warning and not rethrown; the
                // casts above it are outside the try.
                try {
                    val backend = scheduler.backends.get(backendName)
                    // If no backend has that name, a warning is logged and nothing is stored.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        // The backend decorates the event, and a StoreTask of kind 1 is run
                        // through the store's runCritical.
                        val decorated = (backend as remote.RemoteBackend).decorate(event)
                        val store = scheduler.store
                        val task = jobs.StoreTask(scheduler, target, decorated, 1)
                        (store as persistence.LocalEventStore).runCritical(task)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event ${e.message}")
                }
                return
            }
            18 -> {
                io.appmetrica.analytics.idsync.impl.n_2.a(
                    first as io.appmetrica.analytics.idsync.impl.D_2,
                    second as io.appmetrica.analytics.idsync.impl.n_2,
                    third as RequestConfig
                )
                return
            }
            19 -> {
                // Kind 19 passes third before second, unlike the surrounding branches.
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.c(
                    first as com.mbridge.msdk.config.dynamic.binddata.wrapper.d_2,
                    third as String,
                    second
                )
                return
            }
            20 -> {
                render.SurfaceBinder.attach(first as render.SurfaceBinder, second as SurfaceView, third as video.SurfaceCallback)
                return
            }
            21 -> {
                // Kind 21 builds a WebView only to read its default user agent, then stores it in
                // the box and reports it to the box.
                val box = first as work.StateBox
                val context = second as Context
                val prefs = third as SharedPreferences
                try {
                    val userAgentString = WebView(context).settings.userAgentString
                    box.value = userAgentString
                    box.onUserAgent(userAgentString)
                    // Only a non-empty user agent is saved; the SDK level is stored with it, and
                    // apply() writes the preferences asynchronously.
                    if (!TextUtils.isEmpty(box.value as String?)) {
                        val editor = prefs.edit()
                        editor.putString("nextgen_user_agent", box.value as String?)
                        editor.putInt("nextgen_user_agent_last_version", Build.VERSION.SDK_INT)
                        editor.apply()
                    }
                } catch (e: RuntimeException) {
                    // On a RuntimeException the box is told there is no user agent (null), and
                    // AdSdkHolder.flushPool() is called.
                    box.onUserAgent(null)
                    e.message
                    AdSdkHolder.flushPool()
                }
                return
            }
            22 -> {
                // Kind 22 runs the request task on the calling thread before removing its entry.
                val requests = first as bidding.PendingRequests
                val task = second as bidding.RequestTask
                val format = third as AdsFormat
                task.run()
                // requestId is read after run(), so the id that is removed is the one the task
                // holds once it has finished.
                val requestId = task.requestId
                // The removal runs under requests.lock; a format that has no map is skipped, and a
                // missing id leaves the map unchanged.
                synchronized(requests.lock) {
                    val map = requests.requestsByFormat.get(format) as MutableMap<String, Any?>?
                    if (map != null) {
                        map.remove(requestId)
                    }
                }
                return
            }
            23 -> {
                val loader = first as bidding.InternalGamLoader
                val context = second as Context
                val callback = third as app.callback.CallbackAdapter
                try {
                    // Kind 23 sets the loader's state to 2 before loading; any Throwable from the
                    // load is logged and callback.signalDone() is still called.
                    loader.state = 2
                    loader.load(context, callback)
                } catch (e: Throwable) {
                    ErrorLogger.log(e)
                    errors.AdFailure.of("Exception loading InternalGAM object", e)
                    callback.signalDone()
                }
                return
            }
            24 -> {
                val presenter = first as bidding.InternalGamPresenter
                val activity = second as Activity
                val listener = third as bidding.ShowListener
                try {
                    // Kind 24 sets the presenter's state to 4 before showing.
                    presenter.state = 4
                    presenter.show(activity, listener)
                } catch (e: Throwable) {
                    ErrorLogger.log(e)
                    val failure = errors.AdFailure.of("Exception showing InternalGAM object", e)
                    // On failure the listener must be a ForwardingShowListener whose target is a
                    // CallbackHolder; its AdProcessCallback receives the failure through
                    // processShowFail.
                    val callback = ((listener as bidding.ForwardingShowListener).target as wrappers.CallbackHolder).callback as AdProcessCallback
                    callback.processShowFail(failure)
                }
                return
            }
            25 -> {
                // Follows the same steps as kind 14, using the app.ads2 types, findAdsCurrent and
                // refreshAds.
                val holder = first as app.ads2.AdsHolder
                val builder = second as collect.ListBuilder
                val readingId = third as PeriodId?
                val collector = holder.events
                val periods = builder.build()
                val tracker = collector.queueTracker
                val engine = collector.engine
                checkNotNull(engine)
                tracker.queue = collect.FrozenList.copyOf(periods)
                if (!periods.isEmpty()) {
                    tracker.head = periods.get(0) as PeriodId
                    checkNotNull(readingId)
                    tracker.selected = readingId
                }
                if ((tracker.current as PeriodId?) == null) {
                    tracker.current = tracking.PeriodQueueTracker.findAdsCurrent(
                        engine,
                        tracker.queue as collect.FrozenList,
                        tracker.head as PeriodId?,
                        tracker.period as app.ads2.PeriodInfo?
                    )
                }
                tracker.refreshAds((engine as app.ads2.EngineImpl).currentState())
                return
            }
            26 -> {
                val box = first as work.StateBox
                // Kind 26 unpacks the pair as an Int index (first) and a PeriodId (second) and
                // sends them, with the data, to the event collector reached through the box's
                // owner.
                val entry = second as Pair<*, *>
                val data = third as PeriodEventData
                ((box.owner as player.ListenerHub).collector as adevents.EventCollector).onPeriodEvent(entry.first as Int, entry.second as PeriodId, data)
                return
            }
            27 -> {
                ApsAdViewImpl.f(first as ApsAdViewImpl, second as String, third as ValueCallback<*>)
                return
            }
            28 -> {
                // Kind 28 passes third before second.
                ApsAsyncUtil.a(first as ApsAsyncUtil.ApsExecutionListener, third as ApsResult<*>, second)
                return
            }
            else -> {
                // Every kind without its own branch, including negative values and values above
                // 28, ends up here.
                DtbOmSdkSessionManager.c(first as DtbOmSdkSessionManager, second as View, third as FriendlyObstructionPurpose)
                return
            }
        }
    }
}
