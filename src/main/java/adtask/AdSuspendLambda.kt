/*
 * Bundles helpers for ad work. They crop and decode images, and subscribe a request task, built
 * from the holder's first URL, to a shared request client. They load or create cached media
 * metadata under the cache lock and write it back as JSON, and build the intent that starts
 * VastActivity. They also read a tag's text from an XML pull parser, route companion render
 * results, run element actions on the UI thread, and dispatch ad events unless a running animation
 * intercepts them. None of these methods keeps state of its own: shared state lives in the
 * arguments, such as the cache's entry map and lock, the task's client and listener, or the
 * installer's listener map.
 */
package adtask

import adbridge.AdElementHost
import adbridge.ElementAction
import adcallback.RequestCallback
import app.gradient.CoroutineDispatchers
import app.gradient.Startable
import adelement.AdElement
import app.vast.render.AdRenderRequest
import app.message.model.AdErrorMessage
import app.message.model.AdEventPayload
import app.message.model.AdResourceHolder
import app.message.model.Base64ImageSource
import adrequest.AdRequestTask
import adrequest.RequestListener
import adrequest.UiThread
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.core.content.edit
import animation.AdAnimationEventInterceptor
import applog.AppLogger
import clickcallback.AdClickCallback
import codec.Base64Codec
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ortb.model.u_2
import com.moloco.sdk.internal.publisher.g0_2
import com.moloco.sdk.internal.publisher.y_2
import com.moloco.sdk.internal.publisher.z_2
import com.moloco.sdk.internal.services.f_2
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.E_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import media.cache.CacheDatabase
import media.cache.MediaFileMetadata
import app.nativead.install.NativeInstallHandler
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import reqclient.DefaultRequestClient
import valueholder.ValueHolder
import ad.vast.VastLoadCallback
import vastload.VastLoadHandler
import java.io.File
import java.util.Date

/**
 * Coroutine bodies for ad rendering, media metadata caching and ad event dispatch.
 */
class AdSuspendLambda {

    /**
     * Delegates to the owner's cropper and returns its integer result unchanged.
     */
    suspend fun cropRegion(owner: ImageCropHost, bitmap: Bitmap, rect: Rect): Int {
        return owner.cropper.cropRegion(bitmap, rect)
    }

    suspend fun decodeBase64Image(source: Base64ImageSource, options: BitmapFactory.Options): Result<Bitmap> {
        // A null byte array and any exception thrown by BitmapFactory both leave bitmap null.
        // Those cases, and a decode that returns no bitmap, all end in the same failure message.
        val bitmap = Base64Codec.decode(2, source.base64)?.let { bytes ->
            runCatching { BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options) }.getOrNull()
        }
        return if (bitmap == null) {
            Result.failure(Exception("Can't decode image from base64"))
        } else {
            Result.success(bitmap)
        }
    }

    suspend fun renderRequest(
        request: AdRenderRequest,
        context: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m,
        holder: AdResourceHolder,
    ) {
        // first() throws NoSuchElementException when holder.urls is empty, so at least one URL is
        // a precondition.
        val mraidScript: String = holder.urls.first()
        val placeholder = RequestCallback(12)
        val errorMessage = AdErrorMessage("Uri is null")
        val emptyMap1 = HashMap<String, String>()
        val emptyMap2 = HashMap<String, String>()
        val scope = request.scope
        val dispatchers = request.dispatchers
        // Slot order matters here: the catch block below casts the callbacks' second slot to
        // CoroutineScope and third slot to CoroutineDispatchers, matching where scope and
        // dispatchers are placed.
        val remoteRequest = ValueHolder().apply {
            fourth = errorMessage
            first = context
            second = scope
            third = dispatchers
        }
        val task = AdRequestTask(mraidScript, emptyMap1, emptyMap2, placeholder, remoteRequest)

        // Detach a previous listener before subscribing to the shared client
        val sharedClient = AdRequestTask.sharedClient
        val previousClient = task.client
        val previousListener = task.listener
        if (previousClient != null && previousListener != null) {
            (previousClient as DefaultRequestClient).removeListener(previousListener)
        }
        // The listener is nulled and the client replaced before the new RequestListener is built,
        // so task.listener never points at a listener that was never registered with the current
        // client.
        task.listener = null
        task.client = sharedClient
        // The listener is built around the task and stored on it before registration, so
        // task.listener names the listener that addListener receives.
        val listener = RequestListener(task)
        task.listener = listener
        // Any Throwable from addListener becomes an AdErrorMessage, with "Unknown error" when the
        // exception has no message. If task.callbacks is null, the error is dropped.
        try {
            sharedClient.addListener(listener)
        } catch (e: Throwable) {
            val error = AdErrorMessage(e.message ?: "Unknown error")
            val callbacks = task.callbacks
            if (callbacks != null) {
                (callbacks.second as CoroutineScope).launch(
                    (callbacks.third as CoroutineDispatchers).callbackContext()
                ) {
                    // notifyError runs in a coroutine launched on the callbacks' scope with the
                    // dispatchers' callback context, not on the thread that caught the exception.
                    callbacks.notifyError(error)
                }
            }
        }
    }

    companion object {
        /**
         * Returns null for a missing media file. Otherwise it looks up the in-memory entry by file
         * name, then the JSON file from CacheDatabase.metadataFile, and finally builds and saves a
         * default record.
         */
        fun loadMetadataFile(scope: CoroutineScope, cache: CacheDatabase, file: File): MediaFileMetadata? {
            if (!file.exists()) return null

            // Every read and write of cache.entries in this method happens while holding
            // cache.lock.
            synchronized(cache.lock) {
                var metadata = cache.entries[file.name]
                if (metadata == null) {
                    metadata = try {
                        val metaFile = CacheDatabase.metadataFile(file)

                        // An absent or zero-length metadata file yields null without parsing.
                        // Malformed JSON or a fromJson error is caught below and also yields null.
                        if (metaFile.exists() && metaFile.length() != 0L) {
                            CacheDatabase.fromJson(JSONObject(metaFile.readText(Charsets.UTF_8)))
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        null
                    }

                    // No stored metadata: create a default entry for the media file
                    if (metadata == null) {
                        val created = try {
                            // Default record: empty cache type, zero download size, zero
                            // expiration and modification TTLs, and both dates from the file's
                            // last-modified time. initialSize is the current length, e.g. 2048 for
                            // a 2048-byte file.
                            MediaFileMetadata(
                                file = file,
                                cacheType = "",
                                initialSize = file.length(),
                                downloadSize = 0L,
                                expirationTTL = 0.toDuration(DurationUnit.MILLISECONDS),
                                modificationTTL = 0.toDuration(DurationUnit.MILLISECONDS),
                                createdAt = Date(file.lastModified()),
                                modificationDate = Date(file.lastModified()),
                            )
                        } catch (e: Throwable) {
                            null
                        }
                        // A constructor failure returns null without saving. A built default is
                        // persisted through cache.save and returned from here, so the entries
                        // assignment below is reached only for metadata read from JSON.
                        if (created != null) {
                            cache.save(created)
                        }
                        return created
                    }
                    // Storing the parsed record under the file name lets later calls skip reading
                    // the JSON file.
                    cache.entries[file.name] = metadata
                }
                return metadata
            }
        }

        fun saveMetadata(cache: CacheDatabase, metadata: MediaFileMetadata) {
            // runCatching swallows any failure in building or writing the JSON. toString(2)
            // indents the output by two spaces.
            runCatching {
                CacheDatabase.metadataFile(metadata.file)
                    .writeText(CacheDatabase.toJSONObject(cache, metadata).toString(2))
            }
        }

        /**
         * Passes the handler itself to its own loader along with the URI and callback.
         */
        fun loadVast(handler: VastLoadHandler, uri: Uri, callback: VastLoadCallback) {
            handler.loader.load(handler, uri, callback)
        }

        fun updateInlineFlag(owner: y_2, listener: z_2, response: u_2) {
            // owner.l is set before the ad info is built and the listener is called, so it is
            // already true when listener.c runs.
            owner.l = true

            val ad: MolocoAd = createAdInfo(owner.c, response.b, response.e)
            // The second argument comes from a null-safe chain on y_2.a's result, so the listener
            // can receive null.
            listener.c(ad, y_2.a(owner, owner.n)?.d?.d)
        }

        /**
         * The sink must be a z_2 at runtime; any other g0_2 makes the cast throw
         * ClassCastException.
         */
        fun forwardResponse(
            sink: g0_2,
            result: com.moloco.sdk.internal.t_2,
            response: com.moloco.sdk.internal.ortb.model.d_2,
        ) {
            (sink as z_2).a(result, response)
        }

        /**
         * Double and Long are stored as strings via toString, e.g. 3.5 as "3.5" and 42L as "42",
         * so readers must parse them back. Null and any other type only log a warning and write
         * nothing. Each branch opens its own androidx edit, which applies rather than commits by
         * default.
         */
        fun storeValue(store: f_2, key: String, value: Any?) {
            when (value) {
                is Int -> store.a.edit { putInt(key, value) }
                is String -> store.a.edit { putString(key, value) }
                is Float -> store.a.edit { putFloat(key, value) }
                is Boolean -> store.a.edit { putBoolean(key, value) }
                is Double -> store.a.edit { putString(key, value.toString()) }
                is Long -> store.a.edit { putString(key, value.toString()) }
                else -> MolocoLogger.warn(
                    "ContentValues",
                    "Unexpected value type: $value for key: $key",
                )
            }
        }

        fun launchVastActivity(context: Context, config: q_2, bundleId: String?) {
            // Builds an explicit intent for VastActivity, with every setting passed as an extra.
            val intent = Intent(context, VastActivity::class.java).apply {
                val androidInlineConfig = config.i
                val androidAutoInlineConfig = config.j

                // START_MUTED, the delay values and the auto-store flags are always put. Skip
                // enabled, the inline and auto-inline groups, click-through, force-fullscreen and
                // the bundle id are added only when non-null, so their absence means unset.
                putExtra("START_MUTED", config.a)
                putExtra("CLOSE_DELAY_SECONDS", config.d)
                putExtra("DEC_DELAY_SECONDS", config.e)
                config.b?.let { putExtra("SKIP_ENABLED", it) }
                putExtra("SKIP_DELAY_SECONDS", config.c)
                putExtra("AUTO_STORE_ON_SKIP", config.f)
                putExtra("AUTO_STORE_ON_COMPLETE", config.g)
                androidInlineConfig?.also {
                    putExtra("ANDROID_INLINE_ENABLED", it.a)
                    putExtra("ANDROID_INLINE_URL", it.b)
                }
                androidAutoInlineConfig?.also {
                    // This flag is true merely because the auto-inline config is present; it is
                    // not read from a field of it.
                    putExtra("ANDROID_AUTOINLINE_ENABLED", true)
                    putExtra("ANDROID_AUTOINLINE_SKIP", it.a)
                    putExtra("ANDROID_AUTOINLINE_EVENTLINK", it.b)
                    it.c?.let { clickThrough ->
                        putExtra("ANDROID_AUTOINLINE_CLICKTHROUGH", clickThrough)
                    }
                    it.d?.let { forceFullscreen ->
                        putExtra("ANDROID_AUTOINLINE_FORCE_FULLSCREEN", forceFullscreen)
                    }
                }
                bundleId?.let { putExtra("BUNDLE_ID", it) }
                // Assigning flags replaces any existing ones. FLAG_ACTIVITY_NEW_TASK lets
                // startActivity succeed from a non-Activity context such as an application
                // context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(intent)
        }

        /**
         * Walks the events of the current tag and stores its trimmed, non-blank text in [result].
         */
        fun iterateTags(scope: CoroutineScope, parser: XmlPullParser, result: Ref.ObjectRef<String?>) {
            // Throws CancellationException if the scope is cancelled, before the parser is
            // touched.
            scope.ensureActive()

            // When k0_2.k holds, nextTag skips whitespace text and moves to the next start or end
            // tag.
            if (k0_2.k(parser)) {
                parser.nextTag()
            }
            // When k0_2.d holds, the method returns with result left untouched.
            if (k0_2.d(parser)) return

            // When k0_2.n rejects the current event, an exception is thrown whose message requires
            // START_TAG.
            if (!k0_2.n(parser)) {
                throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
            }

            // The loop runs while the parser is at the starting depth or deeper, so it stops once
            // next() moves past the tag's end.
            val startDepth = parser.depth

            while (parser.depth >= startDepth) {
                // Only events at the starting depth can set result. With a start depth of 3, text
                // at depth 3 is the tag's own text; text inside a child at depth 4 is never
                // stored.
                when (parser.depth - startDepth) {
                    0 -> {
                        if (!k0_2.n(parser)) {
                            if (k0_2.p(parser) && !parser.text.isNullOrBlank()) {
                                // A later non-blank text event at the same depth overwrites an
                                // earlier one, so the last segment wins.
                                result.element = parser.text.trim()
                            } else if (k0_2.h(parser)) {
                                // When k0_2.h holds at the starting depth, the walk ends without
                                // advancing the parser further.
                                return
                            }
                        }
                    }

                    1 -> {
                        k0_2.n(parser)
                    }
                }
                parser.next()
            }
        }

        fun handleCompanionResult(
            renderAd: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m,
            companion: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e_2,
            holder: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t_2,
        ) {
            // renderAd.c is read here as a value and called below as a function with each mapped
            // result.
            val tracker = renderAd.c
            when (companion) {
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.d_2 -> {
                    // For d_2, a non-null list in the tracker's third slot is passed with the
                    // fourth slot to w_2.g. The result built from companion.a is then forwarded.
                    if (tracker != null) {
                        @Suppress("UNCHECKED_CAST")
                        val urls = tracker.third as List<String>?
                        if (urls != null) {
                            w_2.g(tracker.fourth as m0_2, urls, E_2.Companion, 12)
                        }
                    }
                    renderAd.c(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2(companion.a)
                    )
                }
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a_2 ->
                    renderAd.c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.a)
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2 -> {
                    // For c_2, tracker.trigger runs before b_2.a is forwarded. a_2 forwards a_2.a
                    // without touching the tracker, and b_2 forwards nothing and destroys
                    // holder.a.
                    tracker?.trigger()
                    renderAd.c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.a)
                }
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.b_2 ->
                    holder.a.destroy()
            }
        }

        fun simulateClick(element: AdElementHost, name: String, callback: AdClickCallback) {
            // A missing name and a wrong element type go to separate report helpers, each tagged
            // with the operation name. Only an AdElement queues an ElementAction of kind 0 with
            // the callback on the UI thread.
            when (val target = element.findElement(name)) {
                null -> AdElementHost.reportMissing(element, "simulateClick", name)
                is AdElement -> UiThread.run(ElementAction(0, target, callback))
                else -> AdElementHost.reportWrongType(element, "simulateClick", name, "AdElement")
            }
        }

        fun startElement(element: AdElementHost, name: String, value: String) {
            // Same lookup and reporting as simulateClick, but it requires a Startable and passes
            // the string value with kind 1.
            when (val target = element.findElement(name)) {
                null -> AdElementHost.reportMissing(element, "start", name)
                is Startable -> UiThread.run(ElementAction(1, target, value))
                else -> AdElementHost.reportWrongType(element, "start", name, "Startable")
            }
        }

        fun dispatchTasks(installer: NativeInstallHandler, args: Array<Any?>, payload: AdEventPayload) {
            val interceptor = installer.interceptor as AdAnimationEventInterceptor
            val params = args.asList().toMutableList()
            // Because the payload is prepended, params[1] is the first original argument. For
            // example, args [7, x] gives params [payload, 7, x] and viewId 7.
            params.add(0, payload)
            val registry = interceptor.registry
            var intercepted = false

            val eventType = params.getOrNull(0)
            if (eventType is AdEventPayload) {
                val viewId = params.getOrNull(1)
                // Only payloads in INTERCEPTED_EVENTS whose first argument is an Int can be
                // intercepted; all other events go straight to dispatch.
                if (viewId is Int && AdAnimationEventInterceptor.INTERCEPTED_EVENTS.contains(eventType)) {
                    // Intercept while an animation runs on the active view or on the event's view
                    val activeViewId = interceptor.activeViewId.invoke()?.takeIf { it != -1 }
                    // An active view id of -1 counts as no active view, and a view with no
                    // registry state counts as not animating.
                    val activeAnimating = activeViewId != null &&
                            registry.states[activeViewId]?.running?.get() == true
                    val viewAnimating = registry.states[viewId]?.running?.get() == true
                    intercepted = activeAnimating || viewAnimating
                    AppLogger.log(
                        "AdAnimationEventInterceptor",
                        "Intercept result=$intercepted; eventType=$eventType; viewId=$viewId",
                    )
                }
            }

            // A non-intercepted event goes to the listeners registered for this payload. dispatch
            // receives the original args, without the prepended payload, and nothing happens when
            // no list is registered.
            if (!intercepted) {
                @Suppress("UNCHECKED_CAST")
                val listeners = (installer.listeners as Map<Any?, Any?>)[payload] as List<Any?>?
                if (listeners != null) {
                    NativeInstallHandler.dispatch(installer, listeners, payload, *args)
                }
            }
        }
    }
}
