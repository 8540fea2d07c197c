/*
 * Adapts one stored pair of values to many callback interfaces, so a single object can be handed
 * to any of several SDKs, media players, stores or injectors as its callback. Each callback casts
 * target and arg to the types it expects. Most callbacks then pass them, with the callback's own
 * parameters, to a static helper elsewhere; a few do the work inline. Callbacks that serve several
 * cases branch on kind. The batched event load, the viewport-based video track flags and the
 * pending-format recording are the main inline logic. The fields are set once in the constructor
 * and never change, so the object holds no mutable state of its own.
 */
package app.dispatch6

import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import analytics.EventTime
import analytics.MetricsListener

import bidanalytics.BidAnalyticsCollector
import bidanalytics.BidAnalyticsListener
import bidanalytics.BidEventTime
import bidanalytics.BidMetricsListener

import bidevents.BidConsumer
import bidevents.BidIterationFinishedEvent
import bidevents.BidListenerEvent

import bidload.DispatchTarget

import bidsource.SourceEventListener

import collect.FrozenList
import collect.ReadOnlyList

import delivery.DeliveryPriority

import exo.PlayerControl

import exoanalytics.ExoAnalyticsCollector
import exoanalytics.ExoAnalyticsListener
import exoanalytics.ExoEventTime
import exoanalytics.ExoMetricsListener

import exoutil.EventFlags
import exoutil.IntMath
import exoutil.IterationCallback
import exoutil.ListenerAction

import gam.AdReservation

import health.DropReason

import inject.ValueSupplier

import loading.LoadInfo

import mapping.Mapper

import media.PlaybackPlayer
import media.PlayerFlags
import media.TrackGroupData

import mediaplayer.BidFlags
import mediaplayer.BidPlayer

import mediautil.CeilMath
import mediautil.IterationFinishedEvent
import mediautil.ListenerEvent

import migration.SchemaVersion

import pending.PendingFormat

import registry.VersionExtractor

import scheduling.Uploader

import selection.SelectionParameters
import selection.TextTrackInfo
import selection.TrackInfoFactory
import selection.VideoTrackInfo

import source.LoadData
import source.TrackGroupInfo

import store.MetadataEntry
import store.SqlEventStore
import store.StoreFunction
import store.StoredEvent

import support.DependencyContainer
import support.EventSet
import support.FlagEvents

import sync.CriticalSection

import tasks.ActionCallback

import trackselect.TextCandidate
import trackselect.TrackInfoListFactory
import trackselect.TrackParameters
import trackselect.VideoCandidate

import transport.DeliveryContext

import versions.VersionEntry

import waterfall.WaterfallRequest

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.os.Build
import android.util.SparseArray
import android.view.MotionEvent

import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.ads.model.ApsInitConfig
import com.amazon.aps.ads.model.ApsInitializationStatus
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.applovin.impl.j5_2
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.applovin.mediation.adapters.UnityAdsMediationAdapter
import com.chartboost.sdk.events.ShowEvent
import com.chartboost.sdk.impl.bl
import com.chartboost.sdk.impl.f2_2
import com.chartboost.sdk.impl.m0_2
import com.chartboost.sdk.impl.x2
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.internal.FetchedAppSettings
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.FirebaseCommonRegistrar
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.F_2
import com.unity3d.ads.IUnityAdsTokenListener
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.StoredValueProvider

import io.bidmachine.NetworkAdUnit

import java.util.concurrent.CountDownLatch

/**
 * Kind, target and arg must match the callback the caller actually invokes. A target or arg of
 * another type makes that callback's cast throw a ClassCastException. A kind outside a method's
 * listed cases falls to that method's else branch.
 */
class TaskDispatcher(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) :
    ValueSupplier,
    TrackInfoFactory,
    IterationFinishedEvent,
    ListenerEvent,
    BidListenerEvent,
    BidIterationFinishedEvent,
    CriticalSection,
    StoreFunction,
    ApsAsyncUtil.ApsReturnRunnable,
    ApsInitializationListener,
    Mapper,
    OnUserEarnedRewardListener,
    MolocoBidTokenListener,
    IUnityAdsTokenListener,
    ViewIndexingTrigger.OnShakeListener,
    com.mbridge.msdk.config.component.load.downloader.database.c_2.a_2,
    IterationCallback,
    ListenerAction,
    StoredValueProvider,
    BidConsumer,
    TrackInfoListFactory,
    bl.b_2,
    ActionCallback {

    /**
     * Passes the reported initialization status, which may be null, to Aps.b together with the
     * stored init config and the stored initialization listener.
     */
    override fun onInitializationCompleted(status: ApsInitializationStatus?) {
        Aps.b(target as ApsInitConfig, arg as ApsInitializationListener, status)
    }

    /**
     * Kind 26 sends the ShowEvent in arg to f2_2.a. Every other kind treats target and arg as an
     * m0_2 and an x2 and sends them to m0_2.a.
     */
    override fun a() {
        when (kind) {
            26 -> f2_2.a(target as f2_2, arg as ShowEvent)
            else -> m0_2.a(target as m0_2, arg as x2)
        }
    }

    /**
     * Resolves the Context from the container each time it is called. It then pairs the stored
     * name with a string chosen by the extractor's kind.
     */
    override fun create(container: DependencyContainer): Any? {
        val name = target as String
        val extractor = arg as VersionExtractor
        val context = container.resolve(Context::class.java) as Context
        // For any extractor kind other than 3, 4 or 5, the value is the installer package name
        // passed through FirebaseCommonRegistrar.b. When the package manager reports no installer
        // (null), the value is an empty string.
        return VersionEntry(
            name,
            when (extractor.kind) {
                // Gives the target SDK version as text, or an empty string when applicationInfo is
                // null.
                3 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
                4 -> FirebaseCommonRegistrar.a(context)
                5 -> {
                    val sdkInt = Build.VERSION.SDK_INT
                    when {
                        // The feature checks run in order: television, watch, automotive,
                        // embedded. The first match wins, so a device that reports both television
                        // and watch gives "tv". The embedded feature is queried only on API 26 or
                        // later. Devices matching none of the checks give an empty string.
                        context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                        context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                        context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                        sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                        else -> ""
                    }
                }
                else -> context.packageManager.getInstallerPackageName(context.packageName)
                    ?.let { FirebaseCommonRegistrar.b(it) } ?: ""
            })
    }

    /**
     * Forwards the dispatch target's window index and period id, plus the stored load info, to the
     * SourceEventListener received as t.
     */
    override fun accept(t: Any?) {
        val dispatchTarget = target as DispatchTarget
        val loadInfo = arg as LoadInfo
        (t as SourceEventListener).onLoadEvent(dispatchTarget.windowIndex, dispatchTarget.periodId, loadInfo)
    }

    override fun apply(o: Any?): Any? {
        // Kind 9 loads a batch of stored events with their metadata from the given database. Any
        // other kind passes target, the MotionEvent in arg and o as a j5_2 to b_2.s and returns
        // that result.
        when (kind) {
            9 -> {
                val store = target as SqlEventStore
                val context = arg as DeliveryContext
                val database = o as SQLiteDatabase
                val config = store.config
                // The first query asks for events of the requested priority only, up to the full
                // batch size.
                val list = store.loadEvents(database, context, config.loadBatchSize)
                // Fill the remaining batch with events of the other priorities.
                for (priority in DeliveryPriority.values()) {
                    if (priority != context.priority) {
                        // The remaining room is recomputed on each pass because list grows. For
                        // example, with a batch size of 50 and 40 events already loaded, the next
                        // priority may add up to 10. Once the batch is full, the loop stops.
                        val remaining = config.loadBatchSize - list.size
                        if (remaining <= 0) {
                            break
                        }
                        // The substitute context copies the backend name and extras, so only the
                        // priority differs from the requested context.
                        val contextBuilder = DeliveryContext.builder()
                        contextBuilder.setBackendName(context.backendName)
                        if (priority == null) {
                            throw NullPointerException("Null priority")
                        }
                        contextBuilder.priority = priority
                        contextBuilder.extras = context.extras
                        list.addAll(store.loadEvents(database, contextBuilder.build(), remaining))
                    }
                }
                val metadataById = HashMap<Long, MutableSet<MetadataEntry>>()
                // Builds the WHERE clause from the loaded ids. For example, ids 3, 7 and 9 give
                // "event_id IN (3,7,9)", with commas between ids but not after the last one.
                val builder = StringBuilder("event_id IN (")
                for (i in 0 until list.size) {
                    builder.append((list[i] as StoredEvent).id)
                    if (i < list.size - 1) {
                        builder.append(',')
                    }
                }
                builder.append(')')
                // Fetches every metadata row for those ids and groups the name/value pairs into a
                // set per event id.
                val cursor = database.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    builder.toString(), null, null, null, null
                )
                try {
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(0)
                        var entries = metadataById[id]
                        if (entries == null) {
                            entries = HashSet()
                            metadataById[id] = entries
                        }
                        entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                    }
                } finally {
                    cursor.close()
                }
                // Rewrites each event that has metadata rows into a copy carrying those pairs,
                // keeping its id and context. ListIterator.set keeps every event at its original
                // position. Events with no metadata rows stay as loaded.
                val iterator = list.listIterator()
                while (iterator.hasNext()) {
                    val stored = iterator.next() as StoredEvent
                    val id = stored.id
                    if (!metadataById.containsKey(id)) {
                        continue
                    }
                    val eventBuilder = stored.event.toBuilder()
                    for (entry in metadataById[id]!!) {
                        eventBuilder.addMetadata(entry.key, entry.value)
                    }
                    val storedContext = stored.context
                    val event = eventBuilder.build()
                    iterator.set(StoredEvent(id, storedContext, event))
                }
                // The list holds the requested priority's events first, then other priorities in
                // DeliveryPriority declaration order.
                return list
            }

            else -> return com.applovin.impl.sdk.ad.b_2.s(
                target as com.applovin.impl.sdk.ad.b_2,
                arg as MotionEvent,
                o as j5_2
            )
        }
    }

    /**
     * Forwards the database entry to g_2.a along with the stored g_2 and the CountDownLatch in
     * arg.
     */
    override fun a(entry: com.mbridge.msdk.config.component.load.downloader.database.b_2) {
        com.mbridge.msdk.config.component.load.downloader.core.g_2.a(
            target as com.mbridge.msdk.config.component.load.downloader.core.g_2,
            arg as CountDownLatch,
            entry
        )
    }

    /**
     * Wraps the flags and the collector's event times in F_2 and passes them with the stored
     * player to onEvents. The listener must also be an ExoMetricsListener, or the cast throws.
     */
    override fun onIterationComplete(listener: Any?, flags: EventFlags) {
        val collector = target as ExoAnalyticsCollector
        val player = arg as PlayerControl
        val analyticsListener = listener as ExoAnalyticsListener
        val events = F_2(flags, collector.eventTimes)
        (analyticsListener as ExoMetricsListener).onEvents(player, events)
    }

    /**
     * Kind 1 builds one VideoTrackInfo per format in the group. Every other kind builds
     * TextTrackInfo entries.
     */
    override fun createTrackInfos(rendererIndex: Int, trackGroup: TrackGroupInfo, formatSupports: IntArray): ReadOnlyList {
        when (kind) {
            1 -> {
                val parameters = target as SelectionParameters
                // Arg holds adaptive support values indexed by renderer, so the array must have an
                // entry at rendererIndex.
                val adaptiveSupport = (arg as IntArray)[rendererIndex]

                var smallestVastResolutionArea = Int.MAX_VALUE
                val deviceResolutionWidth = parameters.viewportWidth
                val deviceResolutionHeight = parameters.viewportHeight
                val flipResolution = parameters.viewportOrientationMayChange
                // A viewport dimension of Int.MAX_VALUE skips the scan, leaving the smallest area
                // at Int.MAX_VALUE.
                if (deviceResolutionWidth != Int.MAX_VALUE && deviceResolutionHeight != Int.MAX_VALUE) {
                    for (i in 0 until trackGroup.length) {
                        val format = trackGroup.formats[i]
                        val width = format.width
                        val height = format.height
                        if (width <= 0 || height <= 0) {
                            continue
                        }
                        val containerWidth: Int
                        val containerHeight: Int
                        // When orientation may change and the format's orientation differs from
                        // the viewport's, the container swaps sides. For example, a 1080x1920
                        // viewport with a 1920x1080 format gives a 1920x1080 container.
                        if (flipResolution && width > height != deviceResolutionWidth > deviceResolutionHeight) {
                            containerWidth = deviceResolutionHeight
                            containerHeight = deviceResolutionWidth
                        } else {
                            containerWidth = deviceResolutionWidth
                            containerHeight = deviceResolutionHeight
                        }
                        // Cross-multiplying compares width/height with
                        // containerWidth/containerHeight without division. For example, a 1280x720
                        // format in a 1920x1080 container gives 1,382,400 on both sides. That
                        // takes the first branch, so the borderless size is (1920,
                        // ceil(1382400/1280)) = (1920, 1080).
                        val aspectRatio = width * containerHeight
                        val aspectRatioTarget = height * containerWidth
                        val borderlessSize: Point
                        if (aspectRatio >= aspectRatioTarget) {
                            borderlessSize = Point(
                                containerWidth,
                                IntMath.divideUp(aspectRatioTarget, width)
                            )
                        } else {
                            borderlessSize = Point(
                                IntMath.divideUp(aspectRatio, height),
                                containerHeight
                            )
                        }

                        val area = format.width * format.height
                        // A format counts as filling the viewport when both of its dimensions
                        // reach 98% of the borderless size, truncated. For a 1920x1080 borderless
                        // size, the thresholds are 1881 and 1058. The smallest area among such
                        // formats is kept.
                        if ((format.width) >= (borderlessSize.x * 0.98f).toInt() &&
                            (format.height) >= (borderlessSize.y * 0.98f).toInt() &&
                            area < smallestVastResolutionArea
                        ) {
                            smallestVastResolutionArea = area
                        }
                    }
                }

                val builder = FrozenList.builder()
                for (i in 0 until trackGroup.length) {
                    val format = trackGroup.formats[i]
                    // Formats with an unknown dimension (-1) get area -1.
                    val area = if (format.width == -1 || format.height == -1) -1 else format.width * format.height
                    // The flag is true for every format when no format filled the viewport.
                    // Otherwise it is true only for a known area no larger than the smallest
                    // filling area. For example, with 2,073,600 as that area, 1280x720 (921,600)
                    // gives true, 3840x2160 gives false, and an unknown size gives false.
                    val excludeFromAutoSelection = smallestVastResolutionArea == Int.MAX_VALUE ||
                        area != -1 && area <= smallestVastResolutionArea
                    builder.add(
                        VideoTrackInfo(
                            rendererIndex, trackGroup, i, parameters, formatSupports[i],
                            adaptiveSupport, excludeFromAutoSelection
                        )
                    )
                }
                return builder.build()
            }

            else -> {
                // Every format gets a TextTrackInfo carrying its support value and the language
                // string from arg.
                val parameters = target as SelectionParameters
                val language = arg as String
                val builder = FrozenList.builder()
                for (i in 0 until trackGroup.length) {
                    builder.add(TextTrackInfo(rendererIndex, trackGroup, i, parameters, formatSupports[i], language))
                }
                return builder.build()
            }
        }
    }

    /**
     * Mirrors onIterationComplete for the bid player types, wrapping the flags and event times in
     * FlagEvents.
     */
    override fun onIterationEnded(listener: Any?, flags: BidFlags) {
        val collector = target as BidAnalyticsCollector
        val player = arg as BidPlayer
        val analyticsListener = listener as BidAnalyticsListener
        val events = FlagEvents(flags, collector.eventTimes)
        (analyticsListener as BidMetricsListener).onEvents(player, events)
    }

    /**
     * Kind 7 deletes stored events by id. Every other kind records dropped-event counts. Both
     * return null.
     */
    override fun execute(): Any? {
        when (kind) {
            7 -> {
                val uploader = target as Uploader
                val ids = arg as Iterable<Long>
                val store = uploader.eventStore as SqlEventStore
                // An empty id collection skips the statement entirely. Otherwise the SQL is
                // "DELETE FROM events WHERE _id in " followed by the text SqlEventStore.joinIds
                // returns.
                if (ids.iterator().hasNext()) {
                    val s = (("DELETE FROM " + "events") + " WHERE " + "_id") + " in " + SqlEventStore.joinIds(ids)
                    store.openDatabase().compileStatement(s).execute()
                }
                return null
            }

            else -> {
                // Each map entry's key is read as a package name and its value as an Int count.
                // Each pair is recorded as dropped with the INVALID_PAYLOD reason. An empty map
                // records nothing.
                val uploader = target as Uploader
                val counts = arg as HashMap<*, *>
                val iterator = counts.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val metricsStore = uploader.metricsStore as SqlEventStore
                    val x = entry.value as Int
                    val pkgName = entry.key as String
                    metricsStore.recordDroppedEvent(
                        x.toLong(),
                        DropReason.INVALID_PAYLOD,
                        pkgName
                    )
                }
                return null
            }
        }
    }

    /**
     * Forwards the requested name to ExpressionsRuntimeProvider.a with the stored provider and
     * error collector, and returns its result.
     */
    override fun f(p0: String): Any? =
        ExpressionsRuntimeProvider.a(target as ExpressionsRuntimeProvider, arg as ErrorCollector, p0)

    /**
     * On a shake, passes the stored app settings and string to CodelessManager.b.
     */
    override fun onShake() {
        CodelessManager.b(target as FetchedAppSettings, arg as String)
    }

    /**
     * Builds the EventSet by hand. It keeps the flags and maps each flag to the collector's
     * EventTime for that flag before calling onEvents.
     */
    override fun onIterationFinished(listener: Any?, flags: PlayerFlags) {
        val collector = target as AnalyticsCollector
        val player = arg as PlaybackPlayer
        val analyticsListener = listener as AnalyticsListener

        val eventTimes = collector.eventTimes
        val events = EventSet()
        events.flags = flags

        val flagArray = flags.flags
        val size = flagArray.size()
        val sparseArray = SparseArray<EventTime>(size)
        for (i in 0 until flagArray.size()) {
            val flag = flags.flagAt(i)
            // If the collector has no event time for a flag, the null fails the cast to EventTime
            // and the method throws before any listener is called.
            val eventTime = eventTimes.get(flag) as EventTime
            sparseArray.append(flag, eventTime)
        }
        events.eventTimes = sparseArray
        (analyticsListener as MetricsListener).onEvents(player, events)
    }

    /**
     * Kinds 4 and 5, and the else branch, each record the format of a finished load as a pending
     * format on the listener, in the slot chosen by track type.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            4 -> {
                val eventTime = target as EventTime
                val loadInfo = arg as LoadInfo
                val listener = o as MetricsListener

                // An event time without a period id ends the call with no slot changed.
                val periodId = eventTime.periodId ?: return
                val format = loadInfo.format as androidx.media3.common.b_2
                val reason = loadInfo.selectionReason
                val sessionManager = listener.sessionManager
                val timeline = eventTime.timeline
                val sessionId = sessionManager.sessionIdFor(timeline, periodId)
                val pending = PendingFormat(reason, sessionId, 7, format)

                // Track types 0 and 2 fill the video slot, 1 the audio slot and 3 the text slot.
                // Any other type leaves all slots unchanged.
                when (loadInfo.trackType) {
                    0, 2 -> listener.pendingVideoFormat = pending
                    1 -> listener.pendingAudioFormat = pending
                    3 -> listener.pendingTextFormat = pending
                }
            }

            // Same steps as kind 4, but with the bid types, a format of io.bidmachine's b_2 class
            // and 8 as the PendingFormat's third argument.
            5 -> {
                val eventTime = target as BidEventTime
                val loadInfo = arg as LoadInfo
                val listener = o as BidMetricsListener

                val periodId = eventTime.periodId ?: return
                val format = loadInfo.format as io.bidmachine.media3.common.b_2
                val reason = loadInfo.selectionReason
                val sessionManager = listener.sessionManager
                val timeline = eventTime.timeline
                val sessionId = sessionManager.sessionIdFor(timeline, periodId)
                val pending = PendingFormat(reason, sessionId, 8, format)

                when (loadInfo.trackType) {
                    0, 2 -> listener.pendingVideoFormat = pending
                    1 -> listener.pendingAudioFormat = pending
                    3 -> listener.pendingTextFormat = pending
                }
            }

            else -> {
                // Uses the Exo types. The load's format must be non-null, or the !! throws a
                // NullPointerException. The pending value is built with c_2.
                val eventTime = target as ExoEventTime
                val loadData = arg as LoadData
                val listener = o as ExoMetricsListener

                val periodId = eventTime.periodId ?: return
                val format = loadData.format!!
                val sessionManager = listener.sessionManager
                val timeline = eventTime.timeline
                val sessionId = sessionManager.sessionIdFor(timeline, periodId)
                val pending = com.moloco.sdk.acm.eventprocessing.c_2(7, format, sessionId)

                when (loadData.trackType) {
                    0, 2 -> listener.pendingVideoFormat = pending
                    1 -> listener.pendingAudioFormat = pending
                    3 -> listener.pendingTextFormat = pending
                }
            }
        }
    }

    /**
     * Kind 14 reports the reward through the Google Ad Manager adapter. Every other kind uses the
     * Google adapter. Both receive arg as a String along with the reward item.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        when (kind) {
            14 -> GoogleAdManagerMediationAdapter.a(target as GoogleAdManagerMediationAdapter, arg as String, rewardItem)
            else -> GoogleMediationAdapter.a(target as GoogleMediationAdapter, arg as String, rewardItem)
        }
    }

    /**
     * Calls Aps.c with the Context in arg and the app key in target, and returns its result.
     */
    override fun run(): Any? {
        val appKey = target as String
        return Aps.c(arg as Context, appKey)
    }

    /**
     * Follows the same viewport rule as createTrackInfos. Here kind 24 selects video, format
     * dimensions come from s and t, rounding up uses CeilMath, and the entries are VideoCandidate
     * and TextCandidate.
     */
    override fun createTrackInfoList(
        rendererIndex: Int,
        trackGroup: TrackGroupData,
        formatSupports: IntArray
    ): ReadOnlyList {
        when (kind) {
            24 -> {
                val parameters = target as TrackParameters
                val adaptiveSupport = (arg as IntArray)[rendererIndex]

                var smallestVastResolutionArea = Int.MAX_VALUE
                val deviceResolutionWidth = parameters.viewportWidth
                val deviceResolutionHeight = parameters.viewportHeight
                val flipResolution = parameters.viewportOrientationMayChange
                if (deviceResolutionWidth != Int.MAX_VALUE && deviceResolutionHeight != Int.MAX_VALUE) {
                    for (i in 0 until trackGroup.length) {
                        val format = trackGroup.formats[i]
                        // In this format type, s is read as the width and t as the height.
                        val width = format.s
                        val height = format.t
                        if (width <= 0 || height <= 0) {
                            continue
                        }
                        val containerWidth: Int
                        val containerHeight: Int
                        if (flipResolution && width > height != deviceResolutionWidth > deviceResolutionHeight) {
                            containerWidth = deviceResolutionHeight
                            containerHeight = deviceResolutionWidth
                        } else {
                            containerWidth = deviceResolutionWidth
                            containerHeight = deviceResolutionHeight
                        }
                        val aspectRatio = width * containerHeight
                        val aspectRatioTarget = height * containerWidth
                        val borderlessSize: Point
                        if (aspectRatio >= aspectRatioTarget) {
                            borderlessSize = Point(
                                containerWidth,
                                CeilMath.ceilDivide(aspectRatioTarget, width)
                            )
                        } else {
                            borderlessSize = Point(
                                CeilMath.ceilDivide(aspectRatio, height),
                                containerHeight
                            )
                        }

                        val area = format.s * format.t
                        if ((format.s) >= (borderlessSize.x * 0.98f).toInt() &&
                            (format.t) >= (borderlessSize.y * 0.98f).toInt() &&
                            area < smallestVastResolutionArea
                        ) {
                            smallestVastResolutionArea = area
                        }
                    }
                }

                val builder = FrozenList.builder()
                for (i in 0 until trackGroup.length) {
                    val format = trackGroup.formats[i]
                    val area = if (format.s == -1 || format.t == -1) -1 else format.s * format.t
                    // True for every format when no format filled the viewport. Otherwise it is
                    // true only for a known area no larger than the smallest filling area, as in
                    // createTrackInfos.
                    val withinViewport = smallestVastResolutionArea == Int.MAX_VALUE ||
                            area != -1 && area <= smallestVastResolutionArea
                    builder.add(
                        VideoCandidate(
                            rendererIndex, trackGroup, i, parameters, formatSupports[i],
                            adaptiveSupport, withinViewport
                        )
                    )
                }
                return builder.build()
            }
            else -> {
                // Every other kind builds one TextCandidate per format, using the language string
                // from arg.
                val parameters = target as TrackParameters
                val language = arg as String
                val builder = FrozenList.builder()
                for (i in 0 until trackGroup.length) {
                    builder.add(TextCandidate(rendererIndex, trackGroup, i, parameters, formatSupports[i], language))
                }
                return builder.build()
            }
        }
    }

    /**
     * Forwards the Unity token, which may be null, with the stored adapter and signal listener to
     * UnityAdsMediationAdapter.a.
     */
    override fun onUnityAdsTokenReady(p0: String?) {
        UnityAdsMediationAdapter.a(target as UnityAdsMediationAdapter, arg as MaxSignalCollectionListener, p0)
    }

    /**
     * Forwards the Moloco bid token and error type, either of which may be null, to
     * MolocoMediationAdapter.h.
     */
    override fun onBidTokenResult(p0: String?, p1: MolocoAdError.ErrorType?) {
        MolocoMediationAdapter.h(target as MolocoMediationAdapter, arg as MaxSignalCollectionListener, p0, p1)
    }

    /**
     * Builds a message string from target and arg. Kind 0 gives a schema downgrade line, kind 10 a
     * GAM reservation line, and any other kind a waterfall failure line.
     */
    override fun get(): Any? {
        val argValue = arg
        val targetValue = target
        when (kind) {
            0 -> {
                val from = targetValue as SchemaVersion
                val to = argValue as SchemaVersion
                // Both versions appear through their toString values, for example "Downgrade
                // detected: A -> B".
                return "Downgrade detected: $from -> $to"
            }

            10 -> {
                val unit = targetValue as NetworkAdUnit
                val reservation = argValue as AdReservation
                // String.format renders the unit id and the reservation's toString value into the
                // two %s slots.
                return String.format("reserveGAMAd (networkAdUnitId - %s, %s)", unit.id, reservation)
            }

            else -> {
                // Wraps the request tag in parentheses ahead of the failure message text.
                val request = targetValue as WaterfallRequest
                val message = argValue as String
                return "(" + request.tag + ") onWaterfallRequestFail - " + message
            }
        }
    }
}
