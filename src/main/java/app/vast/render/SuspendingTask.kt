/*
 * SuspendingTask is one suspend function object whose behaviour is picked by the integer case
 * index fixed at construction, with the four value slots (receiver, argument, state, extra)
 * holding captured objects that each case casts back to the type it needs. The runtime input of
 * invoke is a CoroutineScope, a Boolean or a SharingCommand, depending on the case. Several cases
 * load ad assets and report a Result to a callback. Others lock a mutex, track clicks, show an ad,
 * run video playback or a database transaction, or drive a byte channel. The last two cases share
 * an upstream flow into a MutableSharedFlow, and the else branch starts a fresh case-17 task for
 * each distinct sharing command.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.vast.render

import android.content.Context
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import app.message.model.AdErrorMessage
import app.message.model.MediaFileRequest
import app.message.model.VisibilityState
import assets.AdAssetLoader
import bitmap.BitmapCallback
import blocks.CoroutineScopeBlock
import blocks.RepeatOnLifecycleBlock
import com.moloco.sdk.acm.db.MetricsDb_Impl
import com.moloco.sdk.acm.http.MetricsFunction
import com.moloco.sdk.acm.recorder.MetricRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.UrlTrackerProvider
import com.moloco.sdk.internal.publisher.InternalShowListener
import com.moloco.sdk.internal.publisher.StaticBannerController
import com.moloco.sdk.internal.services.bidtoken.VastAdLoadTask
import com.moloco.sdk.internal.services.events.AdEventSink
import com.moloco.sdk.internal.services.init.InitResponseFetcher
import com.moloco.sdk.internal.services.init.VideoPlaybackBlock
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.service_locator.LocatorFunction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdShowOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.CountdownCollector
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.CountdownTicker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExposureForwarder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ShowListenerCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StaticAdEventWatcher
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StaticAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewExposureTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.ClickPosition
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdContainerView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ComposeDispatchers
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.TransactionBlock
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer
import display.AdViewSpec
import adrender.DispatcherHolder
import display.ViewCallbacks
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.WriterScope
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mediafile.MediaUriCallback
import app.session.AnimationViewRegistry

/**
 * Suspend block whose body is selected by [caseIndex]; the remaining fields hold the captured values.
 */
class SuspendingTask private constructor(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val argument: Any?,
    private val state: Any?,
    private val extra: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Selects case 14, the reader branch: the block goes in argument and the channel in extra.
     */
    constructor(block: ScopedBlock, channel: ByteChannel) : this(14, null, block, null, channel)

    /**
     * Selects case 2: the cache key is kept in state and the source list in extra, which the fetch
     * reads.
     */
    constructor(request: AdRenderRequest, sources: List<*>, cacheKey: Any?) : this(2, request, null, cacheKey, sources)

    /**
     * Selects case 7, which runs the block under the mutex and returns its value to the caller.
     */
    constructor(mutex: Mutex, block: suspend () -> Any?) : this(7, null, null, mutex, block)

    /**
     * Selects case 3, which runs the block inside coroutineScope while the mutex is held.
     */
    constructor(mutex: Mutex, block: ScopedBlock) : this(3, null, null, mutex, block)

    /**
     * Selects case 15, the writer branch, with the same slot layout as the reader constructor.
     */
    constructor(block: suspend WriterScope.() -> Unit, channel: ByteChannel) : this(15, null, block, null, channel)

    /**
     * General form for cases that need three values; state stays null, so a case reading state
     * sees null.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) : this(caseIndex, first, second, null, third)

    /**
     * General form filling all four slots in order receiver, argument, state, extra.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseIndex: Int) :
        this(caseIndex, first, second, third, fourth)

    /**
     * Selects case 17, the per-command branch; the initial value sits in extra so a reset can
     * re-emit it.
     */
    constructor(upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(17, upstream, shared, null, initialValue)

    /**
     * Uses index 18, which has no branch of its own and so runs the else branch; the initial value
     * is kept in state and later handed to the case-17 tasks.
     */
    constructor(started: SharingStarted, upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(18, started, upstream, initialValue, shared)

    /**
     * Every branch ends at the final return of Unit except the early returns in case 2, case 7 and
     * the null-view path of case 16, so only those hand a value back.
     */
    override suspend fun invoke(input: Any?): Any? {
        // Used when an error carries no message, so the callback always receives a non-null text.
        val unknownError = "Unknown error"
        when (caseIndex) {
            // A successful Result holding null still counts as a failure. In that case
            // exceptionOrNull is null and the request supplies its own missing-result error.
            0 -> {
                val callback = extra as BitmapCallback
                val request = receiver as AdRenderRequest
                val result = request.loadBitmap(argument as AdAssetLoader, state)
                val bitmap = result.getOrNull()
                if (bitmap != null) {
                    request.deliverResult(callback, bitmap)
                } else {
                    val error = result.exceptionOrNull() ?: request.missingResultError()
                    request.deliverError(callback, AdErrorMessage(error.message ?: unknownError))
                }
            }
            // Same flow as case 0, but it loads a media URI from a MediaFileRequest and reports to
            // a MediaUriCallback.
            1 -> {
                val callback = extra as MediaUriCallback
                val request = receiver as AdRenderRequest
                val result = request.loadMediaUri(argument as MediaFileRequest, state)
                val uri = result.getOrNull()
                if (uri != null) {
                    request.deliverResult(callback, uri)
                } else {
                    val error = result.exceptionOrNull() ?: request.missingResultError()
                    request.deliverError(callback, AdErrorMessage(error.message ?: unknownError))
                }
            }
            // Returns the Result directly instead of using a callback. A missing cache manager is
            // reported as a failure, not thrown.
            2 -> {
                val request = receiver as AdRenderRequest
                val cacheManager = request.mediaCacheManager.value
                    ?: return Result.failure<Uri>(Exception("`MediaFileCacheManager` not found, check initialization"))
                val result = cacheManager.fetchFile(extra as List<*>)
                val file = result.getOrNull()
                val uri: Uri? = if (file != null) {
                    try {
                        // A conversion error is caught and turned into a null URI, so it becomes a
                        // failure Result below.
                        Uri.fromFile(file)
                    } catch (e: Throwable) {
                        null
                    }
                } else {
                    null
                }
                // If the file came back but the URI conversion failed, the fetch result has no
                // exception, so the request's missing-result error is used instead.
                return if (file != null && uri != null) {
                    // A holder is registered for the file only on success, with the cache key
                    // captured in state.
                    cacheManager.addHolder(file, state)
                    Result.success(uri)
                } else {
                    Result.failure(result.exceptionOrNull() ?: request.missingResultError())
                }
            }
            // The lock stays held until coroutineScope returns, and that waits for every child the
            // block launched.
            3 -> (state as Mutex).withLock {
                coroutineScope(CoroutineScopeBlock(extra as ScopedBlock, null, 16))
            }
            // Main.immediate skips the redispatch when the caller is already on the main thread,
            // then the lifecycle block runs there with the caller's scope.
            4 -> withContext(
                Dispatchers.Main.immediate,
                RepeatOnLifecycleBlock(
                    receiver as Lifecycle,
                    argument as Lifecycle.State,
                    input as CoroutineScope,
                    extra as ScopedBlock,
                    null,
                ),
            )
            // A null event does nothing. Only ACTION_DOWN fires tracking and the click, so later
            // move or up events of the same gesture are ignored.
            5 -> {
                val event = receiver as MotionEvent?
                if (event != null) {
                    val view = argument as AdContainerView
                    val controller = state as StaticBannerController
                    val clickFlow = extra as MutableStateFlow<*>
                    val clickHandler = controller.clickHandler
                    val trackingInfo = controller.clickTrackingInfo
                    val clickTrackerUrl = trackingInfo.clickTrackerUrl as String?
                    val clickUrl = trackingInfo.clickUrl as String?
                    val buttonTracker = controller.buttonTracker
                    // The tracker is read before the action check, so it is fetched even for
                    // events that are then ignored.
                    val tracker = UrlTrackerProvider.tracker.value
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        val location = IntArray(2)
                        // The view's screen origin turns the view-relative touch coordinates into
                        // screen coordinates.
                        view.getLocationOnScreen(location)
                        // For example, a view at screen (100, 300) touched at local (20, 40)
                        // records a click at (120, 340), along with the view origin and its height
                        // and width.
                        val position = ClickPosition(
                            location.first(),
                            location.last(),
                            view.height,
                            view.width,
                            (event.x + location.first()).toInt(),
                            (event.y + location.last()).toInt(),
                        )
                        // Each URL is optional on its own. The tracker URL is hit before the click
                        // handler runs, with the current wall-clock time.
                        if (clickTrackerUrl != null) {
                            tracker.track(clickTrackerUrl, System.currentTimeMillis(), null)
                        }
                        if (clickUrl != null) {
                            clickHandler.handleClick(clickUrl, position, buttonTracker, clickFlow)
                        }
                    }
                }
            }
            // Logs first, then runs the fetch with the captured ad-unit string, mediation info and
            // metric recorder, passing true as the last flag.
            6 -> {
                MolocoLogger.info("InitService", "Async fetching init response")
                (receiver as InitResponseFetcher).fetch(
                    argument as String,
                    state as MediationInfo,
                    extra as MetricRecorder,
                    true,
                )
            }
            // Unlike case 3, the block's result is returned through the mutex instead of being
            // discarded.
            7 -> return (state as Mutex).withLock {
                (extra as suspend () -> Any?)()
            }
            // Two event watchers are started as async children of the caller's scope before the
            // show call, so they are already collecting while the ad is shown.
            8 -> {
                val listener = extra as InternalShowListener
                val renderer = receiver as StaticAdRenderer
                val isShowing = renderer.isShowing
                val scope = input as CoroutineScope
                val watchers = listOf(
                    scope.async(block = StaticAdEventWatcher(renderer, listener, null, 0)),
                    scope.async(block = StaticAdEventWatcher(renderer, listener, null, 1)),
                )
                try {
                    // isShowing is true only while the show call runs. The finally block clears it
                    // and cancels both watchers even when show throws or is cancelled.
                    isShowing.value = true
                    StaticAdActivity.launcher.show(
                        renderer.context,
                        renderer.content,
                        renderer::onClose,
                        ShowListenerCallback(listener, 2),
                        argument as AdShowOptions,
                        renderer.options,
                    )
                } finally {
                    for (watcher in watchers) {
                        watcher.cancel()
                    }
                    isShowing.value = false
                }
            }
            // A null or true input forwards the view's exposure flow, and collectLatest drops
            // forwarding of a stale value when a newer one arrives. A false input sends a single
            // false and does not observe the view.
            9 -> {
                val producer = extra as ProducerScope<Boolean>
                if ((input as Boolean?) != false) {
                    (receiver as ViewExposureTracker).exposureFlow(argument as View)
                        .collectLatest(ExposureForwarder(producer, null))
                } else {
                    producer.send(false)
                }
            }
            // Counts down from the value in counter, with the collector updating both integer refs
            // and emitting into the producer.
            10 -> {
                val resultRef = argument as Ref.ObjectRef<Any?>
                val counter = receiver as Ref.IntRef
                try {
                    flow(CountdownTicker(counter.element, null))
                        .collect(CountdownCollector(counter, state as Ref.IntRef, extra as ProducerScope<*>, 0))
                } finally {
                    // The result reference is cleared on every exit, including cancellation, so
                    // the holder keeps no object after the countdown.
                    resultRef.element = null
                }
            }
            // Playback runs on the player's dispatcher, not the caller's, and the two listeners
            // are passed through in their captured order.
            11 -> withContext(
                ComposeDispatchers.playerDispatcher,
                VideoPlaybackBlock(
                    receiver as VideoPlayer,
                    argument as String,
                    state as PlaybackListener,
                    extra as PlaybackListener,
                    null,
                    2,
                ),
            )
            // The loaded renderer, or null when the task has no ad, is published through the
            // task's rendererState flow.
            12 -> {
                val task = receiver as VastAdLoadTask
                var renderer: VastRenderer? = null
                try {
                    val ad = task.vastAd as VastAd?
                    if (ad != null) {
                        val context = argument as Context
                        val eventSink = task.eventSink as AdEventSink
                        val viewOptions = task.viewOptions as AdViewOptions
                        // Missing numbers default to 0 before they are passed to the loader.
                        val primaryNumber = (state as Int?) ?: 0
                        val secondaryNumber = (extra as Int?) ?: 0
                        renderer = AdAssetLoader.loadVastRenderer(
                            ad,
                            context,
                            eventSink,
                            viewOptions,
                            primaryNumber,
                            secondaryNumber,
                            LocatorFunction(8),
                            MetricsFunction(22),
                            false,
                            null,
                        ) as VastRenderer?
                    }
                    (task.rendererState as MutableStateFlow<VastRenderer?>).value = renderer
                } catch (e: Exception) {
                    // CancellationException is an Exception, so cancellation also lands here. That
                    // destroys the renderer if it was created and destroys the task, and
                    // rendererState is not set.
                    renderer?.destroy()
                    task.destroy()
                }
            }
            // The transaction context is built from the caller's dispatcher, and the double-bang
            // throws if the scope has no ContinuationInterceptor.
            13 -> {
                val dispatcher = (input as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val database: RoomDatabase = receiver as MetricsDb_Impl
                val transactionElement = TransactionElement(dispatcher)
                // The thread-local transaction id is set to the identity hash of this transaction
                // element, so code running in this context can recognise the active transaction.
                val transactionId = database.suspendingTransactionId
                    .asContextElement(System.identityHashCode(transactionElement))
                val context = dispatcher + transactionElement + transactionId
                val continuation = argument as CancellableContinuation<Any?>
                // The block's result resumes the waiting continuation. If the block throws, the
                // continuation is not resumed here and the exception leaves invoke.
                continuation.resume(withContext(context, extra as TransactionBlock))
            }
            14 -> {
                // Runs the reader block in a nested job and cancels the channel on failure.
                val channel = extra as ByteChannel
                val scope = input as CoroutineScope
                // The nested job is a child of the caller's job, so the caller's scope does not
                // finish until it completes.
                val nestedJob = Job(scope.coroutineContext.job)
                try {
                    (argument as ScopedBlock)(ReaderScope(channel, scope.coroutineContext + nestedJob))
                    // After the block succeeds, the channel is cancelled only if the outer job was
                    // cancelled meanwhile, using that job's cancellation cause.
                    nestedJob.complete()
                    if (scope.coroutineContext.job.isCancelled) {
                        channel.cancel(scope.coroutineContext.job.getCancellationException())
                    }
                } catch (cause: Throwable) {
                    // Any failure, including cancellation, cancels both the nested job and the
                    // channel with the same cause.
                    nestedJob.cancel("Exception thrown while reading from channel", cause)
                    channel.cancel(cause)
                } finally {
                    // Join waits for any coroutines the reader started in its scope before invoke
                    // returns.
                    nestedJob.join()
                }
            }
            15 -> {
                // Runs the writer block in a nested job, then always tries to flush and close the channel.
                val channel = extra as ByteChannel
                val scope = input as CoroutineScope
                val nestedJob = Job(scope.coroutineContext.job)
                try {
                    (argument as suspend WriterScope.() -> Unit)(WriterScope(channel, scope.coroutineContext + nestedJob))
                    nestedJob.complete()
                    if (scope.coroutineContext.job.isCancelled) {
                        channel.cancel(scope.coroutineContext.job.getCancellationException())
                    }
                } catch (cause: Throwable) {
                    nestedJob.cancel("Exception thrown while writing to channel", cause)
                    channel.cancel(cause)
                } finally {
                    nestedJob.join()
                    // runCatching swallows errors from closing, such as a channel already
                    // cancelled above.
                    runCatching { channel.flushAndClose() }
                }
            }
            16 -> {
                val presenter = receiver as AnimationViewRegistry
                // The view is built on the dispatcher taken from the registry's context. A null
                // view ends the task with Unit and dispatches no event.
                val view = withContext(
                    (presenter.context as DispatcherHolder).dispatcher(),
                    ViewBuildBlock(argument as AdViewSpec, null, 20),
                ) as View? ?: return Unit
                // The visibility state and callbacks captured in state and extra go with the new
                // view, along with the two fixed flags false and true.
                presenter.dispatchViewEvent(view, state as VisibilityState, false, true, null, extra as ViewCallbacks)
            }
            17 -> {
                val shared = argument as MutableSharedFlow<Any?>
                // Each command runs in its own case-17 task, and collectLatest in the else branch
                // cancels the previous one. STOP therefore needs no action, because that
                // cancellation already stops an active START.
                when (input as SharingCommand) {
                    SharingCommand.START -> (receiver as Flow<Any?>).collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // NO_VALUE marks a missing initial value. In that case the replay cache is
                        // cleared; otherwise the initial value is emitted again in place of the
                        // old cache.
                        if (extra === NO_VALUE) {
                            shared.resetReplayCache()
                        } else {
                            shared.tryEmit(extra)
                        }
                    }
                }
            }
            else -> {
                // The strategy is matched by identity, so only the shared Eagerly and Lazily
                // instances take the two fast paths.
                val started = receiver as SharingStarted
                val upstream = argument as Flow<Any?>
                val shared = extra as MutableSharedFlow<Any?>
                when {
                    // Collection starts at once and continues for as long as this coroutine runs,
                    // whether or not anyone subscribes.
                    started === SharingStarted.Eagerly -> upstream.collect(shared)
                    started === SharingStarted.Lazily -> {
                        // Waits for the first subscriber before collecting.
                        shared.subscriptionCount.first { it > 0 }
                        // After the first subscriber arrives, collection never stops, even if
                        // every subscriber leaves.
                        upstream.collect(shared)
                    }
                    else -> started.command(shared.subscriptionCount)
                        .distinctUntilChanged()
                        .collectLatest(SuspendingTask(upstream, shared, state) as suspend (SharingCommand) -> Unit)
                }
            }
        }
        return Unit
    }
}
