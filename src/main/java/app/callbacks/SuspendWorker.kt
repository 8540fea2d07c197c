/*
 * Packs many unrelated coroutine bodies into one suspend function object, and the integer case
 * index picks which body runs. The receiver and argument fields hold the values captured when the
 * object was built. The input passed to invoke is whatever the caller supplies, such as a scope, a
 * producer, a request or a collector, and each branch casts it to the type it expects. Some
 * branches build further instances of this class: the image branch runs the request branch on the
 * main dispatcher, and the flow-switching branch hands each inner flow to the forwarding branch.
 * Branches return Unit, null, a Result or a painter state, depending on the case.
 */
package app.callbacks

import actions.ObserverCleanup
import actions.ProducerCallback
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import capture.BitmapCaptureRequest
import capture.CancelHandlers
import capture.EditAction
import capture.PointerGestureAction
import capture.PrepareViewAction
import capture.ViewCaptureRequest
import clocks.TimeProvider
import collectors.ForwardingCollector
import com.moloco.sdk.acm.db.MetricsDb
import com.moloco.sdk.internal.MolocoLogger
import datastorage.JavaDataStorage
import deeplink.UriHandler
import downloads.DownloadStats
import frames.FrameClocks
import gestures.DensityHolder
import imageloading.ImageLoaderCore
import imagepainter.ErrorState
import imagepainter.ImagePainter
import imagepainter.SuccessState
import imagerequest.ErrorResult
import imagerequest.ImageRequest
import imagerequest.SuccessResult
import imagesize.Precision
import imagesize.Scale
import indication.InteractionState
import interaction.Interaction
import interaction.InteractionSource
import java.io.File
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import layout.ContentScales
import listeners.ContextProvider
import listeners.DelegatingCallback
import mediacache.FileLogMessage
import media.cache.MediaFileCacheManager
import mediacache.MediaFileMetadataManager
import mediaservices.MediaServices
import metrics.MetricsComponent
import metrictags.MetricTags
import motion.AnimationHost
import nodes.DeferredBlock
import nodes.PointerCallback
import nodes.PointerNode
import nodes.PointerStartBlock
import pointer.PointerScope
import polling.PeriodicTask
import scaling.ScaleMath
import scheduling.RequestScheduler
import sizing.PainterSizeResolver
import snapshot.ViewSnapshot
import tasks.ScheduledTask
import transforms.UpdateTransform
import units.Density
import vastcache.CacheControl
import vastlog.VastLog
import vastmedia.MediaFilesRequest
import vastrequest.VastAdRequest
import vastvideo.VastVideoDownloader
import vastvideo.VastVideoLoader

/**
 * Suspend block whose body is chosen by [caseIndex]; [receiver] and [argument] carry the captured values.
 */
class SuspendWorker(val receiver: Any?, val argument: Any?, val caseIndex: Int) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, so it fits only branches that read just argument and input, such as
     * the forwarding branch built inside the flow-switching branch.
     */
    constructor(argument: Any?, caseIndex: Int) : this(null, argument, caseIndex)

    /**
     * Fixes the case index at 21, whose branch logs the task name and then runs the block.
     */
    constructor(task: ScheduledTask, block: suspend () -> Unit) : this(task, block, 21)

    /**
     * The branch is picked only by caseIndex. If receiver, argument or input does not match the
     * types that branch casts to, the call fails with ClassCastException before any work is done.
     */
    override suspend fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = input as CoroutineScope
                // The loop has no exit condition and ends only when a call inside it throws. The
                // duration scale is reread each pass, so a change in the scope's context affects
                // the next frame.
                while (true) {
                    val durationScale = MotionScales.durationScale(scope.coroutineContext)
                    val runner = argument as AnimationRunner
                    FrameClocks.frameClockOf(coroutineContext)
                        .withFrameNanos(AnimationFrameCallback(runner, durationScale))
                }
            }

            1 -> {
                val request = receiver as ViewCaptureRequest
                // When the reference yields no view, nothing is captured and the branch returns
                // null.
                val view = request.viewRef.get() ?: return null
                return request.capturer.capture(argument as CoroutineContext, view)
            }

            2 -> {
                val view = argument as View
                val request = receiver as BitmapCaptureRequest
                val config = request.config
                // Runs the view preparation on the capture dispatcher and waits for it to finish
                // before taking the snapshot. Its result is discarded.
                withContext(request.dispatcherProvider.captureDispatcher(), PrepareViewAction(view, null, 0))
                // Turns the callback-based snapshot into a suspension: the delegating callback
                // holds the continuation and resumes it with the bitmap. A null bitmap ends the
                // branch with null.
                val bitmap = suspendCancellableCoroutine<Bitmap?> { continuation ->
                    ViewSnapshot.capture(view, request.captureSource, config.format, DelegatingCallback(continuation))
                    continuation.invokeOnCancellation(CancelHandlers.ignore)
                } ?: return null
                val width = view.width
                val height = view.height
                val maxSize = config.maxSize.toFloat()
                // The ratio is maxSize divided by the longer view side; for example, maxSize 1024
                // and a 2048x1024 view give 0.5. A view whose sides are both zero makes the ratio
                // infinite, and it is passed on as is.
                val targetSize = ScaleMath.targetSize(config.baseSize, maxSize, maxSize / maxOf(width, height))
                // A negative target becomes 0, and the fraction is truncated, so 511.9 gives a
                // limit of 511 pixels.
                val maxPixels = targetSize.coerceAtLeast(0f).toInt()
                // Downscale so neither side exceeds maxPixels; fall back to the original on failure.
                return runCatching {
                    val bitmapWidth = bitmap.width
                    val bitmapHeight = bitmap.height
                    // A bitmap that already fits inside the limit on both sides is returned
                    // unchanged, and no copy is made.
                    if (bitmapWidth <= maxPixels && bitmapHeight <= maxPixels) {
                        bitmap
                    } else {
                        val maxDimension = maxPixels.toFloat()
                        // Takes the tighter of the two ratios so that the aspect ratio is kept.
                        // With a limit of 500 and a 1000x400 bitmap, scale = min(0.5, 1.25) = 0.5,
                        // giving 500x200.
                        val scale = min(maxDimension / bitmapWidth, maxDimension / bitmapHeight)
                        // Truncation can give a side of 0, for example when the limit is 0.
                        // createScaledBitmap then throws, and the outer runCatching falls back to
                        // the original bitmap.
                        val scaledWidth = (bitmapWidth * scale).toInt()
                        val scaledHeight = (bitmapHeight * scale).toInt()
                        val scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
                        // The source is recycled only when a distinct bitmap came back, so a
                        // returned bitmap is never recycled. Failures while recycling are ignored.
                        if (scaled !== bitmap) {
                            runCatching { bitmap.recycle() }
                        }
                        scaled
                    }
                }.getOrNull() ?: bitmap
            }

            3 -> {
                val scope = input as PointerScope
                val node = argument as PointerNode
                val state = node.state
                // The size packs width into the high 32 bits and height into the low 32 bits. A
                // 200x100 area gives halves 100 and 50, and integer division drops an odd
                // remainder.
                val size = scope.size
                val center = com.moloco.sdk.internal.publisher.E_2.b(
                    (size shr 32).toInt() / 2,
                    (size and 0xffffffffL).toInt() / 2
                )
                // Unpacks the packed center with the same high and low layout before storing it as
                // the node state's offset.
                state.offset = android.support.v4.media.session.b_2.b(
                    (center shr 32).toInt(),
                    (center and 0xffffffffL).toInt()
                )
                // coroutineScope suspends until the gesture block and every child it launches
                // finish, so Unit is returned only after gesture handling ends.
                coroutineScope(
                    PointerGestureAction(
                        scope,
                        PointerStartBlock(node, null),
                        PointerCallback(node, 1),
                        DensityHolder(scope as Density),
                        null,
                        1
                    )
                )
                return Unit
            }

            // Emits the captured interaction into the source and returns once the emit call
            // returns.
            4 -> {
                (receiver as InteractionSource).emit(argument as Interaction)
                return Unit
            }

            5 -> {
                // A missing cache manager is reported as a failed Result instead of being thrown,
                // so callers must check the Result.
                val cacheManager = (receiver as MediaServices).cacheManager.value as MediaFileCacheManager?
                return if (cacheManager == null) {
                    Result.failure<Any?>(IllegalStateException("`MediaFileCacheManager` not found, check initialization"))
                } else {
                    cacheManager.cacheMediaFiles((argument as MediaFilesRequest).mediaFiles)
                }
            }

            // Executes the request through the loader core. The image-painter branch runs this
            // branch inside withContext on the main dispatcher.
            6 -> return ImageLoaderCore.executeRequest(receiver as ImageLoaderCore, argument as ImageRequest, 1)

            7 -> {
                val painter = argument as ImagePainter
                val request = input as ImageRequest
                val imageLoader = painter.imageLoader.value
                // Copies the incoming request and redirects its target to the painter. The three
                // cached fields are nulled after each change to target or size resolver, so the
                // built request does not keep what the source request held there.
                val builder = ImageRequest.newBuilder(request)
                builder.target = DelegatingCallback(painter)
                builder.cachedLifecycle = null
                builder.cachedSizeResolver = null
                builder.cachedScale = null
                val defined = request.defined
                // Only a request without its own size resolver gets the painter-based one; an
                // explicit resolver is kept.
                if (defined.sizeResolver == null) {
                    builder.sizeResolver = PainterSizeResolver(painter, 8)
                    builder.cachedLifecycle = null
                    builder.cachedSizeResolver = null
                    builder.cachedScale = null
                }
                if (defined.scale == null) {
                    val contentScale = painter.contentScale
                    // Fit and inside content scales map to Scale.FIT, and every other content
                    // scale, such as crop, maps to Scale.FILL.
                    builder.scale = if (contentScale != ContentScales.fit && contentScale != ContentScales.inside) {
                        Scale.FILL
                    } else {
                        Scale.FIT
                    }
                }
                // Only an explicitly EXACT precision survives; any other value is replaced by
                // INEXACT.
                if (defined.precision != Precision.EXACT) {
                    builder.precision = Precision.INEXACT
                }
                val newRequest = builder.build()
                // Dispatchers.Main.immediate runs the request branch right away when the caller is
                // already on the main thread and dispatches to it otherwise.
                val result = withContext(Dispatchers.Main.immediate, SuspendWorker(imageLoader, newRequest, 6))
                // A result that is neither success nor error throws NoWhenBranchMatchedException.
                // An error without a drawable yields an error state with a null painter.
                return when (result) {
                    is SuccessResult -> SuccessState(painter.toPainter(result.drawable), result)
                    is ErrorResult -> {
                        val drawable = result.drawable
                        ErrorState(if (drawable != null) painter.toPainter(drawable) else null, result)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            8 -> {
                (receiver as InteractionSource).interactions.collect(ForwardingCollector(argument as InteractionState, 0))
                return Unit
            }

            9 -> {
                // Animates the host's value to 0 with the given spec, and returns after animateTo
                // returns.
                FloatAnimator.animateTo(
                    (receiver as AnimationHost).animator as FloatAnimator,
                    0f,
                    argument as FloatAnimationSpec
                )
                return Unit
            }

            // Returns whatever the metadata manager reads for the file, with no access
            // bookkeeping.
            10 -> return (receiver as MediaFileCacheManager).metadataManager.readMetadata(argument as File)

            11 -> {
                val file = argument as File
                val manager = receiver as MediaFileMetadataManager
                manager.logger.log("MediaFileMetadataManager", FileLogMessage(file, 1))
                // Missing metadata returns null and nothing is written. Otherwise the access count
                // goes up by one, for example from 3 to 4, and the last access time is set to now.
                val metadata = manager.readMetadata(file) ?: return null
                manager.writeMetadata(metadata.copy(accessCount = metadata.accessCount + 1, lastAccessed = Date()))
                return Unit
            }

            12 -> {
                val task = argument as PeriodicTask
                val scope = input as CoroutineScope
                // Checks the scope before each run. Exceptions from a single run are caught, so
                // one failing run does not stop the polling, and the delay spaces the runs apart.
                while (scope.isActive) {
                    runCatching { PeriodicTask.runOnce(task) }
                    delay(task.intervalMillis)
                }
                return Unit
            }

            13 -> {
                val storage = receiver as JavaDataStorage
                val editInProgress = storage.editInProgress
                // Comparing with true also covers a null flag, so only an explicit true rejects a
                // nested edit.
                if (editInProgress.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                // The flag is set before the update and cleared in finally, so it resets even when
                // updateData throws.
                editInProgress.set(true)
                try {
                    return storage.dataStore.updateData(
                        UpdateTransform(EditAction(argument as Function1<*, *>, null, 7), null, 6)
                    )
                } finally {
                    editInProgress.set(false)
                }
            }

            14 -> {
                (receiver as UriHandler).opener.H(argument as Uri)
                return Unit
            }

            15 -> {
                val loader = argument as VastVideoLoader
                val context = loader.contextRef.get()
                // A null context fails at once. Otherwise the ad markup is loaded with streaming
                // cache control, and a missing or empty video URL is turned into a failure.
                val requestResult: Result<Pair<String, VastAdRequest>> = if (context == null) {
                    Result.failure(Exception("Context is detached"))
                } else {
                    try {
                        val request = VastAdRequest()
                        request.cacheControl = CacheControl.Stream
                        request.load(context, loader.adMarkup, null)
                        val videoUrl = request.vastAd?.c?.url?.takeIf { it.isNotEmpty() }
                        if (videoUrl != null) {
                            Result.success(Pair(videoUrl, request))
                        } else {
                            Result.failure(Exception("Vast video url is empty"))
                        }
                    } catch (e: Exception) {
                        // Any exception from loading is logged and then wrapped as a failure
                        // rather than rethrown.
                        VastLog.error(e)
                        Result.failure(e)
                    }
                }
                // A failed load returns its own exception. "Unknown error" is used only when the
                // failure carries none.
                val urlAndRequest = requestResult.getOrNull()
                    ?: return Result.failure<Any?>(requestResult.exceptionOrNull() ?: Exception("Unknown error"))
                // Downloads from the resolved URL. On success the branch returns the downloaded
                // URI paired with the loaded request.
                val downloader = VastVideoDownloader(
                    loader.source,
                    loader.client,
                    DownloadStats(),
                    urlAndRequest.first,
                    loader.options
                )
                val downloadResult = downloader.download()
                val uri = downloadResult.getOrNull()
                return if (uri != null) {
                    Result.success(Pair(uri, urlAndRequest.second))
                } else {
                    Result.failure<Any?>(downloadResult.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }

            16 -> {
                (argument as suspend (CoroutineScope) -> Any?).invoke(input as CoroutineScope)
                return Unit
            }

            17 -> {
                // Initializes the metrics stack from the captured context. k and c are assigned
                // first because the final MetricsComponent reads both back from those fields.
                val context = (argument as com.moloco.sdk.acm.f_2).c
                try {
                    val metricsDao = MetricsDb.m.m(context).p()
                    val timeProvider = TimeProvider(0)
                    val eventProcessor = com.moloco.sdk.acm.eventprocessing.c_2(com.moloco.sdk.acm.b_2.d, context)
                    val opsConfig = com.moloco.sdk.acm.b_2.d
                    val metricsScope = com.moloco.sdk.acm.b_2.g
                    com.moloco.sdk.acm.b_2.k = RequestScheduler(eventProcessor, opsConfig, metricsScope)
                    val contextProvider = ContextProvider(context)
                    val processLifecycle = androidx.lifecycle.I_2.j.g
                    val lifecycleService = com.moloco.sdk.acm.services.a_2(eventProcessor, metricsScope, contextProvider)
                    com.moloco.sdk.acm.b_2.c = MetricsComponent(processLifecycle, lifecycleService)
                    com.moloco.sdk.acm.b_2.b = MetricsComponent(
                        metricsDao,
                        timeProvider,
                        com.moloco.sdk.acm.b_2.k,
                        com.moloco.sdk.acm.b_2.c
                    )
                    // h becomes INITIALIZED only after every component is assigned, and before the
                    // pending config is applied.
                    com.moloco.sdk.acm.b_2.h.set(com.moloco.sdk.acm.k_2.INITIALIZED)
                    // The pending config e is taken and cleared under lock f before d is called
                    // with it, so a config stored while the setup ran is applied here once.
                    com.moloco.sdk.acm.b_2.f.withLock {
                        val pendingConfig = com.moloco.sdk.acm.b_2.e
                        if (pendingConfig != null) {
                            com.moloco.sdk.acm.b_2.e = null
                            com.moloco.sdk.acm.services.b_2.b("AndroidClientMetrics", "Updating config with pending config")
                            com.moloco.sdk.acm.b_2.d(pendingConfig)
                        }
                    }
                    com.moloco.sdk.acm.b_2.g.launch(block = DeferredBlock(2, null, 8))
                } catch (e: IllegalStateException) {
                    // A database creation failure surfaces as IllegalStateException and other
                    // errors take the generic branch. Both reset h to UNINITIALIZED, and the
                    // branch returns Unit either way.
                    com.moloco.sdk.acm.services.b_2.c("MetricsDb", "Unable to create metrics db", 8)
                    com.moloco.sdk.acm.b_2.h.set(com.moloco.sdk.acm.k_2.UNINITIALIZED)
                } catch (e: Exception) {
                    com.moloco.sdk.acm.services.b_2.c("AndroidClientMetrics", "Initialization error", 8)
                    com.moloco.sdk.acm.b_2.h.set(com.moloco.sdk.acm.k_2.UNINITIALIZED)
                }
                return Unit
            }

            18 -> {
                val component = receiver as MetricsComponent
                val event = argument as com.moloco.sdk.acm.d_2
                // Records the event as a COUNT metric, converting each tag to its database form
                // first.
                MetricsComponent.record(
                    component,
                    event.b,
                    com.moloco.sdk.acm.db.c_2.COUNT,
                    event.c,
                    event.a.map { MetricTags.toDbTag(it as com.moloco.sdk.acm.e_2) }
                )
                return Unit
            }

            19 -> {
                val component = argument as MetricsComponent
                val timer = receiver as com.moloco.sdk.acm.h_2
                val elapsed = timer.b
                val tags = timer.c
                // Only a positive elapsed time is recorded under the timer's own name. Zero or
                // negative values go under a prefixed name: d "load" with b -5 records -5 as
                // "negative_time_load".
                if (elapsed > 0L) {
                    MetricsComponent.record(
                        component,
                        timer.d,
                        com.moloco.sdk.acm.db.c_2.TIMER,
                        elapsed,
                        tags.map { MetricTags.toDbTag(it as com.moloco.sdk.acm.e_2) }
                    )
                } else {
                    val name = "negative_time_" + timer.d
                    MetricsComponent.record(
                        component,
                        name,
                        com.moloco.sdk.acm.db.c_2.TIMER,
                        timer.b,
                        tags.map { MetricTags.toDbTag(it as com.moloco.sdk.acm.e_2) }
                    )
                }
                return Unit
            }

            20 -> {
                val tracker = receiver as com.moloco.sdk.internal.ilrd.e_2
                // Snapshots the tracker into a session, serializes it to JSON, logs it and stores
                // it under the key "ilrd_session_store".
                val session = com.moloco.sdk.internal.ilrd.d_2(tracker.c(), tracker.b(), tracker.f, tracker.d)
                val json = Json.encodeToString(com.moloco.sdk.internal.ilrd.d_2.Companion.serializer(), session)
                MolocoLogger.info("IlrdEventsRepository", "Storing current session: ".concat(json))
                (argument as com.moloco.sdk.internal.ilrd.j_2).m.b("ilrd_session_store", json)
                return Unit
            }

            21 -> {
                // Logs the task name before running the block. The cast to String throws if the
                // name is not a String.
                MolocoLogger.info("IlrdScheduler", "Task " + ((receiver as ScheduledTask).name as String) + " invoked")
                (argument as suspend () -> Any?).invoke()
                return Unit
            }

            22 -> {
                (receiver as com.moloco.sdk.internal.ilrd.provider.c_2).g
                    .emit(argument as com.moloco.sdk.internal.ilrd.l_2)
                return Unit
            }

            23 -> {
                (receiver as MutableSharedFlow<Any?>)
                    .collect(ForwardingCollector(argument as com.moloco.sdk.internal.publisher.O_2, 1))
            }

            24 -> {
                com.moloco.sdk.internal.services.bidtoken.y_2.d(
                    "[Thread: " + Thread.currentThread().name + "] Fetching token from server"
                )
                (receiver as com.moloco.sdk.internal.services.bidtoken.y_2).a(
                    argument as com.moloco.sdk.acm.recorder.c_2,
                    com.moloco.sdk.internal.services.bidtoken.f_2.b,
                    true,
                    true
                )
                com.moloco.sdk.internal.services.bidtoken.y_2.d(
                    "[Thread: " + Thread.currentThread().name + "] Finished fetching token from server"
                )
                return Unit
            }

            25 -> {
                // Forwards every value of the input shared flow into the captured producer. Like
                // the branch above, it never returns normally.
                val flow = input as SharedFlow<Any?>
                flow.collect(ForwardingCollector(argument as ProducerScope<Any?>, 2))
            }

            26 -> {
                val producer = input as ProducerScope<Any?>
                val flows = (argument as MetricsComponent).sourceFlow as StateFlow<Any?>
                // Re-subscribes to the latest inner flow whenever the outer one changes.
                flows.collectLatest(SuspendWorker(producer, 25) as suspend (Any?) -> Unit)
                return Unit
            }

            27 -> {
                val lifecycle = argument as androidx.lifecycle.p_2
                val producer = input as ProducerScope<Any?>
                // The observer is bound to the producer. awaitClose keeps the producer open until
                // its channel closes or the coroutine is cancelled, and only then runs the cleanup
                // built from the lifecycle and the observer.
                val observer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t_2(producer, 0)
                lifecycle.addObserver(observer)
                producer.awaitClose(ObserverCleanup(11, lifecycle, observer))
                return Unit
            }

            28 -> {
                (input as FlowCollector<Any?>).emit(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.Complete(argument as File)
                )
                return Unit
            }

            else -> {
                // Any caseIndex above 28, or a negative one, lands here. The stream's three
                // callbacks are pointed at the producer, and the branch then waits in awaitClose
                // until the channel closes before running its cleanup.
                val stream = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2
                val producer = input as ProducerScope<Any?>
                stream.c = ProducerCallback(producer, 6)
                stream.d = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.a_2(producer, 0)
                stream.e = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.a_2(producer, 1)
                producer.awaitClose(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.M_2(stream, 1))
                return Unit
            }
        }
    }
}
