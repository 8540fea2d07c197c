/*
 * Runs a single suspend function object whose behaviour is picked by an integer kind, so one class
 * serves as many coroutine bodies: media fetching and caching, state collection, ad showing,
 * gesture detection, visibility polling and bridge calls. Each instance keeps up to three captured
 * values and casts them, and often the receiver given to invoke, to the types its kind expects. A
 * kind paired with the wrong payload fails with ClassCastException at the first cast. The cache
 * path centres on kind 15, which reuses a cached file, joins a running download or starts a new
 * one and gives that download a kind 14 instance that settles the stored MIME type. Kind 22 shows
 * a VAST ad and, if its media file is gone, records storage and download diagnostics through
 * handleMissingVastFile.
 */
package app.vast.render

import adtasks.AdJobsBlock
import adtasks.MediaLoadBlock
import adtasks.VastShowBlock
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.StatFs
import android.view.InputEvent
import android.view.View
import androidx.work.CoroutineWorker
import attribution.AttributionClient
import blocks.CacheHitMessage
import blocks.PickMediaBlock
import blocks.PressBlock
import blocks.UrlMapping
import callbacks.PointerCallback
import codec.ChannelCodec
import com.moloco.sdk.internal.A_2
import com.moloco.sdk.internal.B_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.K_2
import com.moloco.sdk.internal.publisher.Y_2
import com.moloco.sdk.internal.publisher.b0_2
import com.moloco.sdk.internal.publisher.h0_2
import com.moloco.sdk.publisher.MolocoAdKt
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.x_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q_2
import download.DownloadKey
import download.DownloadManager
import download.DownloadTask
import download.DownloadedFile
import events.EventSource
import events.TrackedItem
import files.FileChecks
import filetype.MagicBytes
import flowops.FlowOps
import geometry.PackedOffset
import gesture.Gestures
import handlers.EventHandler
import interaction.EventForwarder
import interaction.InteractionState
import interaction.PendingTask
import io.ktor.utils.io.L
import io.ktor.utils.io.V_2
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import listeners.ShowListenerBridge
import mediacache.CacheMessages
import media.cache.MediaFileCacheManager
import mediacache.PendingMedia
import mediarequest.MediaRequest
import mraidbridge.BridgeChannel
import org.json.JSONObject
import pointer.PointerChange
import pointer.PointerScope
import press.PressScope
import state.ActionTarget
import state.ScopedAction
import state.StateHolder
import state.StateProducerScope
import statecollect.CollectIntoState
import statecollect.StateCollector
import tasks.MetadataTaskBlock

/** Returns the part of a MIME type before '/', or null when there is no '/'. */
private fun String.category(): String? {
    // For example, "video/mp4" gives "video" and "/x" gives an empty string, since only the first
    // '/' is looked for.
    val index = indexOf('/')
    return if (index == -1) null else substring(0, index)
}

/**
 * Coroutine bodies selected by [kind]; the captured values are held in
 * [first], [second] and [third], and some bodies also use the receiver.
 */
@Suppress("UNCHECKED_CAST")
class VastMediaCoroutine(
        private val first: Any?,
        private val second: Any?,
        private val third: Any?,
        private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Puts the tracker in third because kind 19 reads it from there; kind is fixed at 19.
     */
    constructor(tracker: com.moloco.sdk.internal.ilrd.j_2) : this(null, null, tracker, 19)

    /**
     * Stores the single value in second, which is where most kinds read their main argument.
     */
    constructor(value: Any?, kind: Int) : this(null, value, null, kind)

    constructor(first: Any?, second: Any?, kind: Int) : this(first, second, null, kind)

    /**
     * The Boolean only gives this constructor a signature distinct from (first, second, kind); its
     * value is ignored and first stays null.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(second: Any?, third: Any?, kind: Int, secondAndThird: Boolean) : this(null, second, third, kind)

    /**
     * Dispatches on kind; each branch returns Unit, a Result, or whatever the delegated call
     * returns, so callers must know which kind they built.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val fetcher = first as MediaFetcher
                val result = fetcher.fetch(second as MediaRequest)
                val file = result.getOrNull()
                if (file != null) {
                    fetcher.cacheManager.value?.addHolder(file, third)
                    Result.success(Uri.fromFile(file))
                } else {
                    // Keeps the fetch's own exception when there is one; missingFileError is used
                    // only when the result carries neither file nor exception.
                    Result.failure(result.exceptionOrNull() ?: fetcher.missingFileError())
                }
            }
            1 -> {
                val fetcher = first as MediaFetcher
                // The load block runs on the compute dispatcher, and this branch suspends until it
                // finishes; its return value is discarded.
                withContext(
                        fetcher.dispatchers.compute(),
                        MediaLoadBlock(
                                second as MediaRequest,
                                fetcher,
                                third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m,
                                null,
                                2,
                        ),
                )
                Unit
            }
            2 -> {
                val scope = receiver as io.ktor.utils.io.a0_2
                io.ktor.utils.io.q_2(second as V_2, first as ChannelCodec, scope.b, 8193L).d(true)
                // Runs only after the q_2 call above has returned, on the same receiver field b.
                scope.b.d()
                Unit
            }
            3 -> {
                val position = PackedOffset((third as PointerChange).position)
                (first as PressBlock).invoke(second as PressScope, position)
                Unit
            }
            4 -> {
                val scope = receiver as io.ktor.utils.io.Y_2
                // Mode "rw" creates the file when it is absent, and use closes it even if the copy
                // throws.
                RandomAccessFile(second as File, "rw").use { file ->
                    val length = L.f(scope.b, file.channel, Long.MAX_VALUE)
                    // Resizing to the returned value truncates the file when older content was
                    // longer than what was just written.
                    file.setLength(length)
                }
                Unit
            }
            5 -> {
                val scope = third as StateProducerScope
                val flow = second as Flow<Any?>
                val context = first as CoroutineContext
                // With an empty context the flow is collected directly in the caller's context,
                // which avoids a context switch; any other context is applied through withContext.
                // Kind 12 follows the same rule but takes the scope from the receiver and uses
                // other collector variants.
                if (context == EmptyCoroutineContext) {
                    flow.collect(StateCollector(scope, 0))
                } else {
                    withContext(context, CollectIntoState(flow, scope, null, 0))
                }
                Unit
            }
            6 -> {
                val item = third as TrackedItem
                val entries = (second as InteractionState).entries
                // The finally step removes the item even when the await throws or the coroutine is
                // cancelled, so entries never keep a finished or abandoned task.
                try {
                    (first as PendingTask).await()
                } finally {
                    entries.remove(item)
                }
                Unit
            }
            7 -> {
                val scope = receiver as CoroutineScope
                (first as EventSource).events.collect(EventForwarder(0, second as EventHandler, scope))
            }
            8 -> (first as ScopedAction).invoke(receiver as CoroutineScope, second as ActionTarget)
            9 -> {
                val scope = receiver as CoroutineScope
                val producer = first as suspend (StateProducerScope) -> Unit
                // Wraps the holder with the receiver's coroutine context so the producer runs
                // against the caller's job and dispatcher.
                producer.invoke(StateProducerScope(second as StateHolder, scope.coroutineContext))
                Unit
            }
            10 -> {
                val scope = receiver as CoroutineScope
                (first as VastMediaCoroutine).invoke(StateProducerScope(second as StateHolder, scope.coroutineContext))
                Unit
            }
            11 -> {
                val scope = receiver as CoroutineScope
                (first as VastShowBlock).invoke(StateProducerScope(second as StateHolder, scope.coroutineContext))
                Unit
            }
            12 -> {
                val flow = second as Flow<Any?>
                val context = first as CoroutineContext
                val scope = receiver as StateProducerScope
                if (context == EmptyCoroutineContext) {
                    flow.collect(StateCollector(scope, 2))
                } else {
                    withContext(context, CollectIntoState(flow, scope, null, 1))
                }
                Unit
            }
            13 -> {
                val manager = first as MediaFileCacheManager
                // The Result from loadMedia is returned unchanged; the metadata update below is a
                // side effect only on success.
                val result = manager.loadMedia(second as List<String>)
                val file = result.getOrNull()
                if (file != null) {
                    // Files that need no offloading have their metadata touched inline. The rest
                    // run a metadata task on the store's IO dispatcher, and this branch waits for
                    // that task before returning.
                    if (!FileChecks.shouldOffload(file)) {
                        manager.metadata.value.touch(file)
                    } else {
                        val store = manager.metadata.value
                        withContext(store.dispatchers.io(), MetadataTaskBlock(store, file, null, 11))
                    }
                }
                result
            }
            14 -> {
                val manager = first as MediaFileCacheManager
                val pending = second as PendingMedia
                val declaredType = pending.mimeType
                val downloaded = receiver as DownloadedFile
                // With no metadata record for the downloaded file, nothing is saved and the branch
                // just returns Unit.
                val record = manager.metadata.value.read(downloaded.file)
                if (record != null) {
                    var resolvedType = record.mimeType
                    val category = resolvedType.category()
                    // Only records whose type is neither video nor image are corrected. For
                    // example, a stored "application/octet-stream" with a declared "video/mp4"
                    // becomes "video/mp4", while a declared "text/html" or a null declared type
                    // falls back to sniffing the file header.
                    if (category != "video" && category != "image") {
                        // Prefer the declared type; otherwise inspect the file header
                        val declaredCategory = declaredType?.category()
                        resolvedType = if (declaredType != null && (declaredCategory == "video" || declaredCategory == "image")) {
                            declaredType
                        } else {
                            sniffMimeType(downloaded.file)
                        }
                    }
                    // The saved copy also carries the pending media's source and the download
                    // info, even when the MIME type is left unchanged.
                    manager.metadata.value.save(
                            record.copy(mimeType = resolvedType, source = pending.source, downloadInfo = downloaded.info)
                    )
                }
                Unit
            }
            15 -> {
                val urls = second as List<String>
                val manager = third as MediaFileCacheManager
                // An empty list fails at once, before any lookup, cleanup or download.
                if (urls.isEmpty()) {
                    return Result.failure<File>(Exception("Url list is empty"))
                }
                val settings = manager.settings
                // URLs are tried in list order, and the first one whose mapped file exists with a
                // nonzero length wins. A zero-length file counts as not cached.
                val cached = urls.asSequence().map(UrlMapping(manager, 6)).firstOrNull {
                    val file = it.third as File
                    file.exists() && file.length() > 0L
                }
                if (cached != null) {
                    manager.logger.log("MediaFileCacheManager", CacheHitMessage(cached, 20))
                    return Result.success(cached.third as File)
                }
                // Looks for a download already running for any URL, keyed by URL plus cache-file
                // path. URLs with no cache file are skipped, and the map is read under the
                // download lock.
                var task: DownloadTask? = null
                for (url in urls) {
                    val file = manager.getCacheFile(url) ?: continue
                    val downloads = manager.downloads
                    synchronized(downloads.lock) {
                        task = downloads.tasks[DownloadKey(url, file.path)]
                    }
                    if (task != null) {
                        break
                    }
                }
                val running = task
                if (running != null) {
                    // An existing task is awaited rather than starting a second download of the
                    // same file; no kind 14 callback is attached in that case.
                    return manager.downloadFile(running, null)
                }
                val current = manager.settings
                // Cleanup runs only when enabled in the current settings and always before a new
                // media file is picked.
                if (current.cleanup.enabled) {
                    manager.logger.log("MediaFileCacheManager", CacheMessages.cleanup)
                    manager.cleanUp(current)
                }
                // Picks one URL from the list on the IO dispatcher using the settings read at the
                // start of this branch.
                val picked = withContext(manager.dispatchers.io(), PickMediaBlock(manager, settings, urls, null))
                val url = picked.url
                val file = manager.getCacheFile(url)
                // Creates the parent directories before the null check, using safe calls, so a
                // null file simply skips this step.
                file?.parentFile?.mkdirs()
                if (file == null) {
                    return Result.failure<File>(Exception("Can't create file for media file by url ($url)"))
                }
                // Starts the download with the configured timeout. The kind 14 instance passed
                // along then fixes the record's MIME type for the picked media.
                val newTask = manager.downloads.start(url, file, settings.download.timeout)
                manager.downloadFile(newTask, VastMediaCoroutine(manager, picked, 14))
            }
            16 -> {
                val downloads = first as DownloadManager
                (downloads.ready as Job).join()
                downloads.downloader.value.download(second as String, third as Duration)
            }
            17 -> {
                (first as AttributionClient).manager.G(second as Uri, third as InputEvent)
                Unit
            }
            18 -> {
                val future = second as androidx.work.i_2
                val foregroundInfo = (third as CoroutineWorker).getForegroundInfo()
                future.b.h(foregroundInfo)
                Unit
            }
            19 -> {
                val tracker = third as com.moloco.sdk.internal.ilrd.j_2
                // withLock makes concurrent kind 19 runs on the same tracker take turns on its q
                // lock.
                tracker.q.withLock {
                    com.moloco.sdk.internal.ilrd.j_2.b(tracker)
                }
                Unit
            }
            20 -> {
                val adUnitId = (third as b0_2).e
                val listener = second as h0_2?
                val renderer = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2
                // The two waits run in order: the listener's h call happens after the first
                // matching value from l(), and onAdHidden only after a later match for the second
                // predicate. A null listener still goes through both waits.
                renderer.l().first(K_2(2, null, 2))
                listener?.h(MolocoAdKt.createAdInfo(adUnitId), null)
                renderer.l().first(K_2(2, null, 3))
                listener?.onAdHidden(MolocoAdKt.createAdInfo(adUnitId))
                Unit
            }
            21 -> {
                val processor = second as com.moloco.sdk.acm.eventprocessing.c_2
                val ad = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j_2
                val scope = receiver as CoroutineScope
                // Three i_2 variants (0, 1 and 2) start in the receiver scope before collection
                // begins, so they run alongside it.
                val jobs = listOf(
                        scope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i_2(ad, processor, null, 0)),
                        scope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i_2(ad, processor, null, 1)),
                        scope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i_2(ad, processor, null, 2)),
                )
                // collectLatest cancels the block for the previous value when a new one arrives;
                // the launched jobs list is handed to each block.
                ad.f.d.collectLatest(AdJobsBlock(jobs, ad, null, 19))
                Unit
            }
            22 -> showVast()
            23 -> {
                val view = second as View
                val collector = receiver as FlowCollector<Boolean>
                // One Rect is reused on every pass to avoid allocating per tick.
                val rect = Rect(0, 0, 0, 0)
                // Reports whether the view is on screen, every 500 ms
                while (true) {
                    // Because of &&, getGlobalVisibleRect is skipped when the view is not shown.
                    // The loop never ends by itself and stops only when the collecting coroutine
                    // is cancelled.
                    collector.emit(view.isShown && view.getGlobalVisibleRect(rect))
                    delay(500L)
                }
            }
            24 -> {
                val view = first as View
                val scope = receiver as ProducerScope<Any?>
                val visibility = FlowOps.prepare(
                        flow(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s_2(view, null, 0))
                )
                // collectLatest drops work for an outdated visibility value as soon as a new one
                // is emitted.
                visibility.collectLatest(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q_2(
                                view,
                                scope,
                                second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r_2,
                                null,
                        )
                )
                Unit
            }
            25 -> {
                val bridge = third as BridgeChannel
                val call = (second as B_2).a as x_2
                (bridge.calls as MutableSharedFlow<x_2>).emit(call)
                // JSONObject.quote wraps and escapes the call's a value as a string literal, so
                // quotes or backslashes in it cannot break the script.
                bridge.runScript("mraidbridge.nativeCallComplete(" + JSONObject.quote(call.a) + ")")
                Unit
            }
            26 -> {
                val renderer = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.d_2
                renderer.c.a(
                        second as String,
                        third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.a_2,
                        renderer.d,
                        renderer.k,
                )
                Unit
            }
            27 -> awaitCompanionTaps(receiver)
            28 -> awaitDecTaps(receiver)
            else -> {
                Gestures.detect(
                        receiver as PointerScope,
                        PointerCallback(
                                5,
                                first as () -> Unit,
                                second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2,
                        ),
                )
                Unit
            }
        }
    }

    /**
     * The load state must hold a B_2 with a rendered VAST ad to continue. An A_2 sends its payload
     * to the listener as an error and the show stops without touching isShowing.
     */
    private suspend fun showVast(): Any? {
        val listener = second as Y_2
        val ad = first as o_2
        val isShowing = ad.i
        val recorder = ad.e
        val context = ad.b
        val loadState = ad.h
        val rendered = when (val loaded = loadState.h) {
            is A_2 -> {
                listener.a(loaded.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2)
                return Unit
            }
            is B_2 -> loaded.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2
        }
        // A missing media file is logged with diagnostics first, then reported to the listener
        // with a file-missing error, and nothing is shown.
        if (!rendered.a.b.exists()) {
            handleMissingVastFile(context, rendered.a.b, loadState, recorder)
            listener.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_EXOPLAYER_SET_MEDIA_FILE_NOT_EXISTS_ERROR)
            return Unit
        }
        try {
            val config = third as q_2
            // These static fields on VastActivity are set before the show block starts on the main
            // thread, so the activity can read them when it opens.
            VastActivity.o = ad.d
            VastActivity.m = ad::onClose
            VastActivity.p = ad.e
            withContext(
                    Dispatchers.Main,
                    VastShowBlock(rendered, config, ShowListenerBridge(5, ad, listener), context, ad.c.f, null, 9),
            )
        } finally {
            // Clears the showing flag after the show block returns, throws or is cancelled.
            isShowing.value = false
        }
        return Unit
    }

    private suspend fun awaitCompanionTaps(receiver: Any?): Any? {
        // Suspends inside gesture detection on the receiver's pointer scope, with callback variant
        // 3 given the companion object and the tap action.
        Gestures.detect(
                receiver as PointerScope,
                PointerCallback(
                        3,
                        first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2,
                        second as () -> Unit,
                ),
        )
        return Unit
    }

    private suspend fun awaitDecTaps(receiver: Any?): Any? {
        // Same as the companion case but with callback variant 4 and the arguments in the opposite
        // order.
        Gestures.detect(
                receiver as PointerScope,
                PointerCallback(
                        4,
                        first as () -> Unit,
                        second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2,
                ),
        )
        return Unit
    }

    /** Guesses the MIME type from the first bytes of the file. */
    private fun sniffMimeType(file: File): String {
        var header = ByteArray(16)
        // A file that cannot be opened or read counts as -1 bytes read.
        val read = try {
            FileInputStream(file).use { it.read(header) }
        } catch (e: Exception) {
            -1
        }
        // Fewer than four bytes cannot match any pattern below with certainty, so such files get
        // the generic binary type.
        if (read < 4) {
            return "application/octet-stream"
        }
        if (read < 16) {
            // The header is cut to the bytes actually read, so unused zero bytes at the end of the
            // buffer cannot take part in a match.
            header = header.copyOf(read)
        }
        // Patterns are checked top to bottom and the first match wins. The two patterns that share
        // a prefix are told apart by their format-tag check, and anything unmatched is generic
        // binary.
        return when {
            MagicBytes.startsWith(header, 255, 216, 255) -> "image/jpeg"
            MagicBytes.startsWith(header, 137, 80, 78, 71) -> "image/png"
            MagicBytes.startsWith(header, 71, 73, 70) -> "image/gif"
            MagicBytes.startsWith(header, 82, 73, 70, 70) && MagicBytes.hasFormatTag(header, 87, 69, 66, 80) -> "image/webp"
            MagicBytes.startsWith(header, 0, 0, 0, 24, 102, 116, 121, 112, 109, 112, 52)
                    || MagicBytes.startsWith(header, 0, 0, 0, 32, 102, 116, 121, 112, 109, 112, 52) -> "video/mp4"
            MagicBytes.startsWith(header, 26, 69, 223, 163) -> "video/webm"
            MagicBytes.startsWith(header, 82, 73, 70, 70) && MagicBytes.hasFormatTag(header, 65, 86, 73, 32) -> "video/avi"
            MagicBytes.startsWith(header, 73, 68, 51) || MagicBytes.startsWith(header, 255, 251)
                    || MagicBytes.startsWith(header, 255, 243) -> "audio/mpeg"
            MagicBytes.startsWith(header, 37, 80, 68, 70) -> "application/pdf"
            MagicBytes.startsWith(header, 80, 75, 3, 4) || MagicBytes.startsWith(header, 80, 75, 5, 6)
                    || MagicBytes.startsWith(header, 80, 75, 7, 8) -> "application/zip"
            else -> "application/octet-stream"
        }
    }

    /**
     * Only gathers and reports diagnostics and does not recover the file. Each value that cannot
     * be worked out is left out of the event rather than failing the call.
     */
    suspend fun handleMissingVastFile(
            context: Context,
            videoFile: File,
            mraidAdContext: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m,
            adAcmRecorder: com.moloco.sdk.acm.recorder.c_2,
    ) {
        val logTag = "VastFullscreenAdImpl"
        MolocoLogger.info(logTag, "VAST ad media file does not exist")

        val storageInfo = try {
            // Calculate internal storage space (not external)
            val internalStorageDir = context.cacheDir
            // Measures the parent of the cache directory, falling back to the cache directory
            // itself when it has no parent. Any exception from StatFs leaves the storage info
            // null.
            val stat = StatFs(internalStorageDir.parent ?: internalStorageDir.absolutePath)
            com.moloco.sdk.internal.utils.c_2(stat.availableBytes, stat.totalBytes)
        } catch (e: Exception) {
            null
        }
        val storageBucketAtShow = storageInfo?.let { info ->
            val total = info.b
            // Used share in percent, by integer division. For example, total 200 and available 60
            // give 140 * 100 / 200 = 70, which is "medium". A total of 0 gives no bucket.
            val percentage = if (total > 0L) ((total - info.a) * 100 / total).toInt() else null
            percentage?.let {
                when {
                    it < 50 -> "low"
                    it < 75 -> "medium"
                    else -> "high"
                }
            }
        }

        val cacheLocationType = videoFile.absolutePath.let { filePath ->
            when {
                // The external cache directory is checked first, by plain path prefix. A file
                // under neither directory gets no location type.
                context.externalCacheDir?.absolutePath?.let { filePath.startsWith(it) } == true -> "external"
                filePath.startsWith(context.cacheDir.absolutePath) -> "internal"
                else -> null
            }
        }
        val cacheDir = videoFile.parentFile
        // Download progress is read only when the load state holds a rendered VAST ad. A complete
        // stream counts as 100, and a failed one or an unknown total gives no value.
        val downloadPercentage = ((mraidAdContext.h as? B_2)?.a
                as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2?)?.let { rendered ->
            when (val state = mraidAdContext.d.c.a(rendered.a.d)) {
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.Complete -> 100
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.InProgress -> {
                    val progress = state.progress
                    if (progress.totalBytes > 0L) (progress.downloadedBytes * 100 / progress.totalBytes).toInt() else null
                }
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.Failure -> null
            }
        }
        // For example, 150 of 200 bytes gives 75, which is "67-99". Integer division means 199 of
        // 200 bytes gives 99, still "67-99", and only a complete stream reaches "100".
        val downloadBucketAtShow = downloadPercentage?.let {
            when {
                it <= 33 -> "0-33"
                it <= 66 -> "34-66"
                it < 100 -> "67-99"
                else -> "100"
            }
        }
        // This bucket comes from the ad context as it was at load time, for comparison with the
        // value measured now.
        val storageBucketAtLoad = mraidAdContext.m
        MolocoLogger.info(
                logTag,
                "\n                    ACM Event: vast_show_file_not_exists\n                    - storage_bucket_at_show: ${storageBucketAtShow}\n                    - storage_bucket_at_load: ${storageBucketAtLoad}\n                    - download_bucket_at_show: ${downloadBucketAtShow}\n                    - cache_location_type: ${cacheLocationType}\n                    - cache_dir_exists: ${cacheDir != null && cacheDir.exists()}\n                ".trimIndent()
        )
        // Passes the ad context's l value to the recorder first, if present, before the event is
        // recorded.
        mraidAdContext.l?.let {
            adAcmRecorder.b(it)
        }

        adAcmRecorder.a(
            com.moloco.sdk.acm.d_2("vast_show_file_not_exists").apply {
                // cache_dir_exists is always attached. The other attributes are added only when
                // non-null, so an event may carry as few as that one.
                a("cache_dir_exists", (cacheDir != null && cacheDir.exists()).toString())
                storageBucketAtShow?.let { a("storage_bucket_at_show", it) }
                storageBucketAtLoad?.let { a("storage_bucket_at_load", it) }
                downloadBucketAtShow?.let { a("download_bucket_at_show", it) }
                cacheLocationType?.let { a("cache_location_type", it) }
            }
        )
    }
}
