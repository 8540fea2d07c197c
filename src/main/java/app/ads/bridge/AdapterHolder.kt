/*
 * Routes callbacks and helper calls from ads, image loading, media playback, billing and browser
 * engagement through one untyped `delegate` object. Each method casts `delegate` to the type it
 * needs, so a holder only answers calls that match the object it was built with; any other call
 * throws ClassCastException. The constructors fix that type: Resources for the track-label
 * helpers, a JSONObject for the synchronized field setters, an array of SequenceLoader for the
 * composite loading methods, a FlagCollector for lifecycle flags, and so on. Companion functions
 * hold a lazily created shared holder, build image results from memory-cache entries, and post
 * analytics events.
 */
package app.ads.bridge

import ad.MediaLoadCallback
import ad.VastLoadHandler
import ad.vast.TaskRunnable
import ad.vast.VastLoadCallback
import adcache.AdStore
import ads.AdsMethod
import ads.ErrorLogger
import adservice.ServiceCallback
import adtask.MultiCaseSuspendLambda
import adtimer.AdSessionEndTask
import adtimer.AppContextHolder
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.SparseArray
import androidx.browser.customtabs.EngagementSignalsCallback
import androidx.media3.common.Format
import androidx.media3.ui.R
import app.core5.CoreDispatch
import app.init.InitState
import app.log.LoadRetryPolicy
import app.log.LogEvent
import app.log.LogHolder
import app.log.LogRequest
import app.media.LoadEventInfo
import app.video.VideoPlayer
import async.CoroutineLauncher
import bitmaps.SizeUtils
import coil.memory.MemoryCache
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.installreferrer.api.InstallReferrerStateListener
import com.explorestack.protobuf.StringValue
import com.explorestack.protobuf.Struct
import core.IconEntry
import dispatch.SequenceLoader
import dispatchers.MainDispatch
import engagement.EngagementSignalsStub
import errors.ErrorFactory
import errors.ErrorMetrics
import eventlog.TrackingErrorLog
import eventlog.TrackingEventLog
import gfx.BitmapChecks
import handlers.HandlerRunnable
import imaging.OmidAdSession
import interceptors.InterceptorChain
import interstitial.AdRequestKey
import interstitial.InterstitialEvents
import io.bidmachine.AdsType
import io.bidmachine.ApiRequest
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.analytics.events.SDKEvent
import keys.KeyProvider
import loader.ImageEventListener
import loader.ImageLoaderCore
import loading.RetryDecision
import manifest.TrackHolder
import manifestio.ManifestErrorSource
import maps.EmptyMapImpl
import maps.MapFactory
import media.FlagCollector
import media.MimeTypeHelper
import memory.CacheEntry
import memory.MemoryCacheStore
import memory.WeakEntry
import metrics.ScreenMetrics
import mraid.EventDispatchTask
import mraid.MraidView
import nativead.NativeAdProcessor
import network.NetworkHolder
import org.json.JSONException
import org.json.JSONObject
import platform.DeviceUtil
import playback.VastAdInfo
import request.BoundExecutor
import request.ImageLoadRequest
import request.ImageOptions
import segments.AdRequestCall
import sessions.SessionHook
import shared.IndexedItem
import shared.IndexedProvider
import sizes.PixelDimension
import sizes.ScaleMode
import sizes.TargetSize
import streaming.ComparatorCallback
import streaming.ComparatorHolder
import tracking.ImpressionTracker
import ui.progress.ProgressCallback
import ui.progress.ProgressHolder
import utils.DecodeMath
import views.ImageViewTask
import views.UiThread
import views.ViewUtils
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * `delegate` is the only state, and nothing here reassigns it after construction, so the
 * constructor used decides which methods can run without a cast failure.
 */
@Suppress("UNCHECKED_CAST")
class AdapterHolder(var delegate: Any?) : IndexedProvider, PurchaseHistoryResponseListener, ProgressCallback, InstallReferrerStateListener, SequenceLoader, EventDispatchTask, AdSessionEndTask, InterstitialEvents, AdRequestCall, VastAdInfo, LogHolder, ComparatorCallback, EngagementSignalsCallback, MediaLoadCallback {

    /**
     * The second argument is ignored, so this behaves exactly like the one-argument constructor.
     */
    constructor(delegate: Any?, extra: Any?) : this(delegate)

    // The kind selects which delegate object is created.
    constructor(kind: Int) : this(
        when (kind) {
            // Kinds other than the two listed, including negative ones, get an empty JSONObject
            // that putJsonString and the setters below write into.
            24 -> SparseArray<Any>()
            // dispatchLifecycleEvent later adds flags to this collector.
            27 -> FlagCollector(2)
            else -> JSONObject()
        } as Any?
    )

    /**
     * A configuration equal to the protobuf default instance is stored as null, so a holder built
     * from an unset configuration carries no delegate.
     */
    constructor(configuration: AdExtension.EventConfiguration?) : this(
        (if (configuration == AdExtension.EventConfiguration.getDefaultInstance()) null else configuration) as Any?
    )

    /**
     * The track-label methods cast `delegate` to Resources to look up their format strings.
     */
    constructor(resources: Resources) : this(resources as Any?)

    /**
     * getInstance uses this form, so the shared holder has a null delegate.
     */
    constructor() : this(null as Any?)

    companion object {
        // Public and mutable, so code outside getInstance can replace or clear the shared holder.
        var instance: AdapterHolder? = null

        // Synchronized on the companion, so concurrent first calls create only one holder; later
        // calls return the stored one.
        @Synchronized
        fun getInstance(): AdapterHolder {
            var adapterHolder = instance
            if (adapterHolder == null) {
                adapterHolder = AdapterHolder()
                instance = adapterHolder
            }
            return adapterHolder
        }

        // Wraps the cached bitmap in a BitmapDrawable and marks the result as served from the
        // memory cache. The disk-cache key is used only when the stored extra is a String, a
        // missing sampled flag counts as false, and a null chain counts as no cached placeholder.
        fun createImageResult(chain: InterceptorChain?, request: ImageLoadRequest, key: MemoryCache.Key, cacheEntry: CacheEntry): BoundExecutor {
            val drawable = BitmapDrawable(request.context.resources, cacheEntry.bitmap)
            val cVar = OmidAdSession.MEMORY_CACHE
            val map = cacheEntry.extras
            val path = map["coil#disk_cache_key"]
            val sampled = map["coil#is_sampled"] as? Boolean
            return BoundExecutor(
                drawable,
                request,
                cVar,
                key,
                if (path is String) path else null,
                sampled ?: false,
                chain != null && chain.placeholderCached
            )
        }

        // Returns true only when the configuration lists `action`, its url is non-empty and the
        // request is built and issued without throwing. For example, with actions [1, 3] and
        // action 2 it returns false and logs nothing. Any Throwable is logged and turns into
        // false.
        fun sendAdEvent(
            configuration: AdExtension.EventConfiguration?,
            action: Int,
            billable: Boolean,
            startTime: Long,
            finishTime: Long,
            adsType: AdsType?,
            network: String?,
            price: Double?,
            struct: Struct?,
            errorFactory: ErrorFactory?
        ): Boolean {
            try {
                // A null configuration skips everything and falls through to return false.
                if (configuration != null && configuration.actionsList.contains(action)) {
                    val url = configuration.url
                    if (!TextUtils.isEmpty(url)) {
                        // A local tracking record is logged before the network event is built: an
                        // error record when an error factory is given, otherwise a plain event
                        // record.
                        if (errorFactory == null) {
                            ErrorLogger.log(TrackingEventLog(action, 0))
                        } else {
                            ErrorLogger.log(TrackingErrorLog(action, errorFactory, 0))
                        }
                        val newBuilder = SDKEvent.newBuilder()
                        val context = newBuilder.setAction(action).setBillable(billable).setContext(configuration.context)
                        context.setStartTime(ErrorMetrics.toTimestamp(startTime))
                        context.setFinishTime(ErrorMetrics.toTimestamp(finishTime))
                        // Optional fields are set only when present. A null or empty network name
                        // is left unset rather than sent as an empty string.
                        if (adsType != null) {
                            val value = StringValue.newBuilder().setValue(adsType.name)
                            context.setAdType(value.build())
                        }
                        if (!TextUtils.isEmpty(network)) {
                            val value2 = StringValue.newBuilder().setValue(network)
                            context.setNetwork(value2.build())
                        }
                        if (price != null) {
                            context.setPrice(price)
                        }
                        if (struct != null) {
                            context.setCustomParams(struct)
                        }
                        // The error is sent as code and description, and the nested reason is
                        // added only when the factory supplies one.
                        if (errorFactory != null) {
                            val newBuilder2 = io.bidmachine.protobuf.sdk.Error.newBuilder()
                            newBuilder2.setError(io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
                                .setCode(errorFactory.code)
                                .setDescription(errorFactory.description)
                                .build())
                            val reason = errorFactory.reason
                            if (reason != null) {
                                newBuilder2.setReason(io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
                                    .setCode(reason.code)
                                    .setDescription(reason.description)
                                    .build())
                            }
                            context.setError(newBuilder2)
                        }
                        // The SDK event is sent as the body of a POST to the configured url
                        // through the event data binder.
                        ApiRequest.Builder<Any, Any>()
                            .url(url)
                            .setMethod(AdsMethod.Post)
                            .setDataBinder(ApiRequest.ApiEventDataBinder())
                            .setRequestData(context.build())
                            .request()
                        return true
                    }
                }
            } catch (th: Throwable) {
                ErrorLogger.logError(th)
            }
            return false
        }

        // Gives left, top, width and height separated by commas. For example, Rect(10, 20, 110,
        // 70) becomes "10,20,100,50".
        fun formatRect(rect: Rect): String {
            return "${rect.left},${rect.top},${rect.width()},${rect.height()}"
        }

        // Gives only width and height, so the same Rect becomes "100,50".
        fun formatSize(rect: Rect): String {
            return "${rect.width()},${rect.height()}"
        }
    }

    /**
     * Needs an ImageLoaderCore delegate. The keyers are tried in registration order, and the
     * string comes from the first one whose registered class accepts the data's class and that
     * returns a non-null key. If no keyer qualifies, null is returned and the request gets no
     * memory-cache key.
     */
    fun buildCacheKey(request: ImageLoadRequest, data: Any, options: ImageOptions, eventListener: ImageEventListener): MemoryCache.Key? {
        val transformations = request.transformations
        val keyers = (delegate as ImageLoaderCore).components.keyers
        val count = keyers.size
        var index = 0
        var str: String? = null
        while (true) {
            if (index >= count) {
                str = null
                break
            }
            // Each keyer entry pairs the keyer with the class it handles.
            val pair = keyers[index] as IconEntry
            val keyer = pair.first as KeyProvider
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                str = keyer.key(data, options)
                // A matching keyer that returns null does not end the search; the loop moves on to
                // the next matching keyer.
                if (str != null) {
                    break
                }
            }
            index++
        }
        if (str == null) {
            return null
        }
        val extras = request.parameters.entryMap
        val emptyMap = EmptyMapImpl.INSTANCE
        val map: Map<*, *>
        if (extras.isEmpty()) {
            map = emptyMap
        } else {
            map = LinkedHashMap<Any?, Any?>()
            val iterator = extras.entries.iterator()
            if (iterator.hasNext()) {
                // present parameters are rejected
                throw ClassCastException()
            }
        }
        // With no transformations and no parameters, the key carries the shared empty map rather
        // than a new one.
        if (transformations.isEmpty() && map.isEmpty()) {
            return MemoryCache.Key(str, emptyMap as Map<String, String>)
        }
        val lazyMapped = MapFactory.toMutableMap(map) as MutableMap<String, String>
        if (!transformations.isEmpty()) {
            if (transformations.size > 0) {
                // present transformations are rejected
                throw ClassCastException()
            }
            // Storing the requested size in the key lets findCachedBitmap require a string-equal
            // size for transformed images instead of comparing pixels.
            lazyMapped.put("coil#transformation_size", options.size.toString())
        }
        return MemoryCache.Key(str, lazyMapped)
    }

    // Returns the cached entry for the key when it still fits the requested size.
    fun findCachedBitmap(request: ImageLoadRequest, key: MemoryCache.Key, size: TargetSize, scale: ScaleMode): CacheEntry? {
        // When memory-cache reads are disabled for the request, the method returns null without
        // touching either cache.
        if (request.memoryCachePolicy.readEnabled) {
            // A null cache store means nothing can be found, and the method ends with null.
            val store = (delegate as ImageLoaderCore).memoryCache.value as MemoryCacheStore?
            val cacheEntry: CacheEntry?
            if (store != null) {
                // The strong cache is checked first; the weak cache is consulted only on a
                // strong-cache miss.
                var found: CacheEntry? = store.strongCache.get(key)
                if (found == null) {
                    val weakCache = store.weakCache
                    // The weak-cache lookup holds the cache's lock because it also bumps the
                    // operation counter and may prune the cache.
                    found = synchronized(weakCache) {
                        val entries = (weakCache.cache as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        var weakHit: CacheEntry? = null
                        if (entries != null) {
                            val entryCount = entries.size
                            // Entries whose bitmap has already been garbage-collected are skipped,
                            // and the first entry with a live bitmap wins.
                            for (i in 0 until entryCount) {
                                val entry = entries[i] as WeakEntry
                                val bitmap = entry.bitmapRef.get() as Bitmap?
                                val candidate = if (bitmap != null) CacheEntry(bitmap, entry.extras) else null
                                if (candidate != null) {
                                    weakHit = candidate
                                    break
                                }
                            }
                            // The count is compared before it is incremented, so cleanUp runs once
                            // at least 10 operations have been counted. Lookups of keys with no
                            // entry list do not count.
                            if (weakCache.operationCount++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                        weakHit
                    }
                }
                cacheEntry = found
            } else {
                cacheEntry = null
            }
            if (cacheEntry != null) {
                val bitmap = cacheEntry.bitmap
                val bitmapConfig = bitmap.config
                val valid: Boolean
                // A hardware bitmap is reused only when the request allows hardware bitmaps. A
                // null config is treated as ARGB_8888, which passes this check.
                if (!BitmapChecks.isHardware(bitmapConfig ?: Bitmap.Config.ARGB_8888) || request.allowHardware) {
                    val sampled = cacheEntry.extras["coil#is_sampled"] as? Boolean
                    val isSampled = sampled ?: false
                    // A request for the original size accepts only a bitmap that was not
                    // downsampled.
                    if (size == TargetSize.ORIGINAL) {
                        valid = !isSampled
                    } else {
                        val transformationSize = key.extras["coil#transformation_size"]
                        if (transformationSize != null) {
                            valid = transformationSize == size.toString()
                        } else {
                            val width = bitmap.width
                            val height = bitmap.height
                            val widthDimension = size.width
                            // A non-pixel dimension becomes Int.MAX_VALUE, which the checks below
                            // treat as unbounded.
                            val targetWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                            val heightDimension = size.height
                            val targetHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                            val multiplier = DecodeMath.computeSizeMultiplier(width, height, targetWidth, targetHeight, scale)
                            val allowInexact = SizeUtils.allowInexactSize(request)
                            // In inexact mode the multiplier is capped at 1, so upscaling never
                            // counts. A match needs only one dimension within one pixel: a 200x100
                            // bitmap with multiplier 0.5 and target width 100 gives |100 -
                            // 0.5*200| = 0, which matches.
                            val matches = if (allowInexact) {
                                val clamped = if (multiplier > 1.0) 1.0 else multiplier
                                Math.abs(targetWidth - clamped * width) <= 1.0 || Math.abs(targetHeight - clamped * height) <= 1.0
                            } else {
                                (targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || Math.abs(targetWidth - width) <= 1) &&
                                    (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || Math.abs(targetHeight - height) <= 1)
                            }
                            if (matches) {
                                valid = true
                            } else if (multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled) {
                                valid = false
                            } else {
                                valid = true
                            }
                        }
                    }
                } else {
                    valid = false
                }
                if (valid) {
                    return cacheEntry
                }
            }
        }
        return null
    }

    /**
     * Builds a label for a track from Resources strings. Known pieces are joined with joinLabels,
     * and when nothing is known the label falls back to an unknown name.
     */
    fun buildTrackLabel(format: Format): String {
        val resources = delegate as Resources
        val mimeType = format.sampleMimeType
        val bitrate = format.bitrate
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        val codecs = format.codecs
        var trackType = MimeTypeHelper.getTrackType(mimeType)
        // -1 means the sample MIME type gave no track type. The codecs string is tried next for
        // video and then audio, then any dimensions (video) or audio fields (audio).
        if (trackType == -1) {
            if (MimeTypeHelper.getVideoMediaMimeType(codecs) != null) {
                trackType = 2
            } else if (MimeTypeHelper.getAudioMediaMimeType(codecs) != null) {
                trackType = 1
            } else if (width != -1 || height != -1) {
                trackType = 2
            } else if (channelCount != -1 || format.sampleRate != -1) {
                trackType = 1
            }
        }
        // An empty piece is dropped by joinLabels, so a missing field simply leaves no text.
        val str3 = ""
        val trackName = if (trackType == 2) {
            // Video labels join role flags, "width x height" when both are known, and the bitrate
            // in megabits. For example, a bitrate of 2,500,000 passes 2.5 to the format string.
            joinLabels(
                buildRoleFlags(format),
                if (width == -1 || height == -1) str3 else resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height)),
                if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1000000.0f) else str3
            )
        } else if (trackType == 1) {
            joinLabels(
                buildTrackDescription(format),
                if (channelCount != -1 && channelCount >= 1) {
                    resources.getString(when (channelCount) {
                        8 -> R.string.exo_track_surround_7_point_1
                        7, 6 -> R.string.exo_track_surround_5_point_1
                        2 -> R.string.exo_track_stereo
                        1 -> R.string.exo_track_mono
                        else -> R.string.exo_track_surround
                    })
                } else str3,
                if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1000000.0f) else str3
            )
        } else {
            // Tracks that are neither video nor audio get only language, roles or the explicit
            // label.
            buildTrackDescription(format)
        }
        // With no pieces at all, a non-blank language goes into the unknown-name string; otherwise
        // the plain unknown string is used.
        return if (trackName.isNotEmpty()) {
            trackName
        } else {
            val language = format.language
            if (language != null && !language.trim().isEmpty()) {
                resources.getString(R.string.exo_track_unknown_name, language)
            } else resources.getString(R.string.exo_track_unknown)
        }
    }

    fun buildTrackDescription(format: Format): String {
        val language = format.language
        val label = format.label
        // An empty language or "und" contributes no language name.
        val languageName = if (!language.isNullOrEmpty() && "und" != language) {
            // On API 21 and later the code is parsed as a BCP 47 tag; older versions use the
            // legacy Locale constructor.
            val locale = if (DeviceUtil.sdkInt >= 21) Locale.forLanguageTag(language) else Locale(language)
            val displayLocale = DeviceUtil.getDisplayLocale()
            val displayName = locale.getDisplayName(displayLocale)
            if (TextUtils.isEmpty(displayName)) "" else try {
                // Only the first code point is upper-cased, using the display locale, so a name
                // starting with a surrogate pair stays intact; "français" becomes "Français".
                val offsetByCodePoints = displayName.offsetByCodePoints(0, 1)
                displayName.substring(0, offsetByCodePoints).uppercase(displayLocale) + displayName.substring(offsetByCodePoints)
            } catch (e: IndexOutOfBoundsException) {
                displayName
            }
        } else ""
        val roleLabel = buildRoleFlags(format)
        val combined = joinLabels(languageName, roleLabel)
        // The format's own label is used only when neither a language name nor a role string was
        // produced.
        return if (TextUtils.isEmpty(combined)) {
            if (label.isNullOrEmpty()) "" else label
        } else combined
    }

    /**
     * Role strings are added in a fixed order: alternate, supplementary, commentary, then closed
     * captions. Mask 1088 is bits 64 and 1024, and either bit adds the closed-captions string.
     */
    fun buildRoleFlags(format: Format): String {
        val resources = delegate as Resources
        var roles = if (format.roleFlags and 2 != 0) resources.getString(R.string.exo_track_role_alternate) else ""
        if (format.roleFlags and 4 != 0) roles = joinLabels(roles, resources.getString(R.string.exo_track_role_supplementary))
        if (format.roleFlags and 8 != 0) roles = joinLabels(roles, resources.getString(R.string.exo_track_role_commentary))
        return if (format.roleFlags and 1088 != 0) joinLabels(roles, resources.getString(R.string.exo_track_role_closed_captions)) else roles
    }

    /**
     * Empty labels are skipped. Each further label is merged into the running text through the
     * list format string, so ("", "English", "Commentary") gives the list format applied to
     * "English" and "Commentary".
     */
    fun joinLabels(vararg labels: String): String {
        var combinedLabels = ""
        for (label in labels) {
            if (label.isNotEmpty()) {
                combinedLabels = if (TextUtils.isEmpty(combinedLabels)) {
                    label
                } else {
                    (delegate as Resources).getString(R.string.exo_item_list, combinedLabels, label)
                }
            }
        }
        return combinedLabels
    }

    /**
     * These setters lock the holder, need a JSONObject delegate, and write through putJsonString,
     * so an empty value writes nothing.
     */
    @Synchronized
    fun setAdFormatBanner() {
        putJsonString("ad_format", "banner")
    }

    @Synchronized
    fun clearCampaignId() {
        putJsonString("campaign_id", "")
    }

    @Synchronized
    fun clearRemoteConfigId() {
        putJsonString("remote_config_id", "")
    }

    @Synchronized
    fun setEventType(value: String?) {
        putJsonString("event_type", value)
    }

    @Synchronized
    fun setImpressionId(value: String) {
        putJsonString("impression_id", value)
    }

    @Synchronized
    fun setPlatformAndroid() {
        putJsonString("platform", "android")
    }

    @Synchronized
    fun setNextgenVersion(value: String) {
        putJsonString("nextgen_version", value)
    }

    /**
     * The timestamp is stored as its decimal text, not as a JSON number.
     */
    @Synchronized
    fun setTimestamp(value: Long) {
        putJsonString("timestamp", value.toString())
    }

    @Synchronized
    fun setVastXml(value: String) {
        putJsonString("vast", value)
    }

    /**
     * A null or empty value leaves the object unchanged. A JSONException is caught and not
     * rethrown, so callers never see a failed put.
     */
    @Synchronized
    fun putJsonString(key: String, value: String?) {
        try {
            if (!TextUtils.isEmpty(value)) {
                (delegate as JSONObject).put(key, value)
            }
        } catch (th: JSONException) {
            th.message
        }
    }

    /**
     * Clears the progress view, then posts the image-view task to the UI thread only when an image
     * view is attached.
     */
    override fun onComplete() {
        (delegate as ProgressHolder).let {
            ViewUtils.clear(it.progressView)
            it.imageView?.let { imageView ->
                UiThread.post(ImageViewTask(imageView, 1))
            }
        }
    }

    /**
     * Together with the segment methods below, describes one segment that starts at number 0 and
     * time 0 and spans the whole period.
     */
    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long = periodDurationUs

    /**
     * Repeatedly finds the earliest next-load position among the loaders and asks each loader that
     * is at that position, or already at or behind `positionUs`, to keep loading. The loop ends
     * when all loaders report Long.MIN_VALUE or a pass makes no progress. With loaders at 5,000
     * and 8,000 and positionUs 1,000, only the first is asked.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        var madeProgressThisIteration: Boolean
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            madeProgressThisIteration = false
            for (loader in delegate as Array<SequenceLoader>) {
                val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
                if (loaderNextLoadPositionUs == nextLoadPositionUs || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)) {
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long = 0L

    /**
     * Returns one more than Long.MIN_VALUE whatever the arguments are.
     */
    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long = -9223372036854775807L

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long = 0L

    /**
     * Records the load as completed, then sets the clock offset to the loaded time minus the local
     * elapsed time before refreshing, so the refresh sees the new offset. A result of 1,000,000 at
     * elapsed 400,000 gives an offset of 600,000.
     */
    override fun onLoadCompleted(loadable: LogRequest, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val obj2 = loadable as LogEvent
        val dashMediaSource = delegate as ComparatorHolder
        dashMediaSource.eventDispatcher.loadCompleted(
            LoadEventInfo(loadDurationMs), obj2.dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L
        )
        val l = obj2.result as Long
        dashMediaSource.elapsedRealtimeOffsetMs = l - elapsedRealtimeMs
        dashMediaSource.refresh(true)
    }

    /**
     * The index is ignored; every position returns the delegate itself.
     */
    override fun get(index: Int): IndexedItem = delegate as IndexedItem

    /**
     * Takes the minimum buffered position over the loaders, ignoring those that report
     * Long.MIN_VALUE. If all of them do, or the array is empty, Long.MIN_VALUE is returned;
     * positions 300 and 700 give 300.
     */
    override fun getBufferedPositionUs(): Long {
        var minPositionUs = Long.MAX_VALUE
        for (loader in delegate as Array<SequenceLoader>) {
            val bufferedPositionUs = loader.getBufferedPositionUs()
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs)
            }
        }
        return if (minPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minPositionUs
    }

    override fun getTimeUs(segmentNum: Long): Long = 0L

    override fun getSegmentCount(periodDurationUs: Long): Long = 1L

    /**
     * Stores the video uri and the VAST request on the player's media data, each only if that data
     * is present at the time. onVideoReady is called either way.
     */
    override fun onVideoLoaded(loader: VastLoadHandler, videoFileUri: Uri, vastRequest: VastLoadCallback) {
        ErrorLogger.debug("MediaView video is loaded")
        (delegate as VideoPlayer).apply {
            val nativeMediaData = nativeMediaData
            if (nativeMediaData != null) {
                (nativeMediaData as NativeAdProcessor).videoFileUri = videoFileUri
            }
            val nativeMediaData1 = this.nativeMediaData
            if (nativeMediaData1 != null) {
                (nativeMediaData1 as NativeAdProcessor).vastRequest = vastRequest
            }
            onVideoReady()
        }
    }

    /**
     * True as soon as any loader is loading, and false for an empty array.
     */
    override fun isLoading(): Boolean = (delegate as Array<SequenceLoader>).any { it.isLoading() }

    override fun getFirstSegmentNum(): Long = 0L

    /**
     * Uses the same minimum rule as getBufferedPositionUs, but over next-load positions;
     * continueLoading relies on it to pick each pass's target.
     */
    override fun getNextLoadPositionUs(): Long {
        var minPositionUs = Long.MAX_VALUE
        for (loader in delegate as Array<SequenceLoader>) {
            val nextLoadPositionUs = loader.getNextLoadPositionUs()
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs)
            }
        }
        return if (minPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minPositionUs
    }

    /**
     * Every segment number returns the same delegate.
     */
    override fun getSegmentUrl(segmentNum: Long): TrackHolder {
        return delegate as TrackHolder
    }

    /**
     * Reports the error and hands it to the source's time-sync error handling. The load is never
     * retried, whatever the error count.
     */
    override fun onLoadError(loadable: LogRequest, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): RetryDecision {
        val obj2 = loadable as LogEvent
        val dashMediaSource = delegate as ComparatorHolder
        dashMediaSource.eventDispatcher.loadError(LoadEventInfo(loadDurationMs), obj2.dataType, error, true)
        dashMediaSource.onTimeSyncError(error)
        return LoadRetryPolicy.NO_RETRY
    }

    /**
     * The loader's own error is thrown first; the stored fatal error is thrown only if the loader
     * throws nothing.
     */
    override fun maybeThrowError() {
        (delegate as ManifestErrorSource).apply {
            loader.maybeThrowError()
            fatalError?.let { throw it }
        }
    }

    override fun isExplicit(): Boolean = true

    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long = 1L

    /**
     * Moves the player to state 1 and clears its loading flag, so a later load can start.
     */
    override fun onVideoLoadFailed(loader: VastLoadHandler) {
        ErrorLogger.debug("MediaView video is not loaded")
        (delegate as VideoPlayer).apply {
            updateState(1)
            isLoadingVideo = false
        }
    }

    /**
     * Start events are ignored.
     */
    override fun onLoadStarted(loadable: LogRequest, elapsedRealtimeMs: Long, loadDurationMs: Long, retryCount: Int) {}

    /**
     * Passes the position on to every loader in array order.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in delegate as Array<SequenceLoader>) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Only the load and its duration go to the source; `released` is not used.
     */
    override fun onLoadCanceled(loadable: LogRequest, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val obj2 = loadable as LogEvent
        (delegate as ComparatorHolder).onLoadCanceled(obj2, loadDurationMs)
    }

    /**
     * Registers the callback under the request's id in the store's concurrent map, replacing any
     * earlier callback for that id. ConcurrentHashMap rejects a null id or callback with a
     * NullPointerException.
     */
    override fun onAdLoaded() {
        val task = delegate as TaskRunnable
        ((task.cache as AdStore).entries as ConcurrentHashMap<Any?, Any?>).put((task.request as AdRequestKey).id, task.callback as ServiceCallback)
    }

    override fun mraidViewLoaded(view: MraidView) {
        SessionHook(this)
        throw NullPointerException()
    }

    /**
     * These MRAID and playback callbacks take no action.
     */
    override fun mraidViewExpand(view: MraidView) {}

    override fun mraidViewClose(view: MraidView) {}

    override fun mraidViewError(view: MraidView) {
        throw NullPointerException()
    }

    override fun mraidShowCloseButton() {}

    override fun mraidHideCloseButton() {}

    override fun mraidHideSkipButton() {}

    override fun onReplayClicked() {}

    override fun onExpandedAdClosed() {}

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Posts a task carrying the response code onto the shared network handler. When no handler
     * exists the result is dropped, and any Throwable raised here is swallowed.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        try {
            val holder = NetworkHolder.instance
            val runnable = HandlerRunnable(this, responseCode, 1)
            val handler = holder.handler
            if (handler != null) {
                handler.post(runnable)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * The billing result is not checked; the list, which may be null, is passed on only after
     * initialization is enabled and ready.
     */
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, list: MutableList<PurchaseHistoryRecord>?) {
        if (InitState.enabled && InitState.isReady()) {
            CoreDispatch.processHistory(delegate as CoreDispatch, false, list)
        }
    }

    /**
     * Ticks are ignored; only onFinish acts.
     */
    override fun onTick(millis: Long) {}

    /**
     * Pending handler messages are removed first so no queued callback runs after the timeout. The
     * tracker is then reported, marked inactive, its timeout task cancelled and cleared, and any
     * native-ad task finished.
     */
    override fun onFinish() {
        val tracker = delegate as ImpressionTracker
        tracker.handler.removeCallbacksAndMessages(null)
        AppContextHolder.report(tracker.target, 18)
        TextUtils.isEmpty("Ad processing timeout")
        tracker.state = 200
        tracker.active = false
        val timeoutTask = tracker.timeoutTask
        if (timeoutTask != null) {
            timeoutTask.cancel()
            tracker.timeoutTask = null
        }
        val nativeAdTask = tracker.nativeAdTask
        if (nativeAdTask != null) {
            nativeAdTask.finish()
        }
    }

    /**
     * The three engagement callbacks forward to the stub and drop RemoteException, so a failed
     * remote call does not reach the caller.
     */
    override fun onGreatestScrollPercentageIncreased(scrollPercentage: Int, extras: Bundle) {
        try {
            (delegate as EngagementSignalsStub).onGreatestScrollPercentageIncreased(scrollPercentage, extras)
        } catch (e: RemoteException) {
        }
    }

    override fun onSessionEnded(didUserInteract: Boolean, extras: Bundle) {
        try {
            (delegate as EngagementSignalsStub).onSessionEnded(didUserInteract, extras)
        } catch (e: RemoteException) {
        }
    }

    override fun onVerticalScrollEvent(isDirectionUp: Boolean, extras: Bundle) {
        try {
            (delegate as EngagementSignalsStub).onVerticalScrollEvent(isDirectionUp, extras)
        } catch (e: RemoteException) {
        }
    }

    /**
     * Builds one script that sets screen size, max size, current and default position, then fires
     * the size-change event with the current size. Sizes use "w,h" and positions "x,y,w,h" from
     * the formatters above.
     */
    fun injectScreenMetrics(screenMetrics: ScreenMetrics) {
        val screenSize = formatSize(screenMetrics.screenRect as Rect)
        val maxSize = formatSize(screenMetrics.maxSizeRect as Rect)
        val currentPosition = screenMetrics.currentRect as Rect
        runMraidScript(
            "\n                mraidbridge.setScreenSize(" + screenSize +
                ");\n                mraidbridge.setMaxSize(" + maxSize +
                ");\n                mraidbridge.setCurrentPosition(" + formatRect(currentPosition) +
                ");\n                mraidbridge.setDefaultPosition(" + formatRect(screenMetrics.defaultRect as Rect) +
                ");\n                mraidbridge.notifySizeChangeEvent(" + formatSize(currentPosition) +
                ");\n            "
        )
    }

    /**
     * Each call creates a new scope on the main dispatcher and launches the script there, so this
     * method returns before the script runs.
     */
    fun runMraidScript(script: String) {
        val scope = CoroutineLauncher.createScope(MainDispatch.dispatcher)
        CoroutineLauncher.launch(scope, null, null, MultiCaseSuspendLambda(this@AdapterHolder, script, null, 23), 3)
    }

    /**
     * Only enabled events add their flag; a disabled event changes nothing and never removes a
     * flag added earlier.
     */
    fun dispatchLifecycleEvent(flag: Int, enabled: Boolean) {
        val flags = delegate as FlagCollector
        if (enabled) {
            flags.add(flag)
        }
    }
}
