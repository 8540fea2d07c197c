/*
 * Adapts one object, held in delegate and picked by the constructor together with a kind code, to
 * many unrelated interfaces: a URL opener, a codec input feeder, a one-segment index, a
 * content-provider query, a file channel, task listeners, menu callbacks, tracker reporting, EBML
 * container element handlers and a multimap of scoped values. Each method casts delegate to the
 * one type it needs, so calling a method on an instance built for a different kind fails with
 * ClassCastException. The companion adds a lazily created shared instance backed by preferences,
 * and a suspend bid-token request that returns a coded result for every failure instead of
 * throwing. The EBML methods keep all their progress inside the ContainerParser they are handed.
 */
package app.cyvevia

import app.ads.AdException
import app.ads.AdSdkHolder
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Rect
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import body.BodyHelpers
import browser.LinkHandler
import browser.UrlLauncher
import channel.ChannelSource
import codec.BufferEnqueuer
import codec.CodecRenderer
import collection.ObjectMap
import collection.ObjectSet
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.protobuf.InvalidProtocolBufferException
import com.moloco.sdk.internal.A_2
import com.moloco.sdk.internal.B_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.o_2
import com.moloco.sdk.internal.services.bidtoken.m
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.F_2
import com.verve.ng.sdk.utils.browser.BrowserActivity
import app.core3.ContextHolder
import compat.PanelState
import content.OutgoingBody
import dash.SegmentIndex
import decoder.CryptoInfoHolder
import executor.ExecutorCloser
import extractor.EncryptionData
import extractor.InputSource
import geometry.Bounds
import helpers.LayoutHelpers
import http.ContentType
import http.Method
import http.StatusCode
import ids.TrackerHolder
import lambdas.BoundsProvider
import manifest.SegmentUri
import media.ColorMapping
import media.EbmlParseException
import mkv.ContainerParser
import mkv.TrackInfo
import network.ApiClient
import nodes.LocalAccess
import platform.Locals
import playback.PlaybackErrors
import provider.ContentQuery
import records.RecordStore
import reporting.ErrorReporter
import request.RequestBuilder
import request.RequestBuilders
import requests.RequestListener
import response.ApiResponse
import route.Route
import scroll.ScrollKeys
import scroll.ScrollNode
import scroll.ScrollParent
import state.StateListener
import timeout.RequestTimeoutException
import timeouts.RequestTimeouts
import timing.GlobalClock
import tracker.TrackerTask
import tracking.TrackerCallback
import types.BodyType
import ui.LocalReader
import ui.MenuCallback
import ui.MenuModel
import ad.vast.VastLogger
import vector.ItemVector
import work.ExecuteBridge
import work.ObjectPool
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.UnknownHostException
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.reflect.typeOf

/**
 * Of the instance methods, only onError reads kind; every other method picks its behavior from the
 * runtime type of delegate, so the constructor that built the instance decides which methods are
 * usable.
 */
class Dispatcher(@JvmField var delegate: Any?, @JvmField val kind: Int) : LinkHandler, BufferEnqueuer, SegmentIndex,
    ContentQuery, ChannelSource, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, MenuCallback,
    TrackerCallback, org.chromium.net.c_2 {

    /**
     * Stores the API client under kind 18; requestBidToken later casts delegate back to ApiClient
     * to send the request.
     */
    constructor(client: ApiClient, l: com.moloco.sdk.internal.services.bidtoken.l_2,
                h: com.moloco.sdk.internal.services.bidtoken.h_2) : this(client, 18)

    /**
     * openUrl expects this UrlLauncher as delegate and uses its context both to start activities
     * and to open links externally.
     */
    constructor(context: Context) : this(UrlLauncher(context), 6)

    /**
     * Kinds listed here create their own delegate: 4 a 16-slot node vector for bringIntoView, 8
     * the map behind putScopedValue, removeScopedValue and removeScope, 13 the route set for
     * removeRoute, 21 an executor that close shuts down, and 25 a one-count latch that the task
     * listeners release. Any other kind leaves delegate null.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            4 -> delegate = ItemVector(arrayOfNulls<ScrollNode>(16))
            8 -> delegate = ObjectMap()
            13 -> delegate = LinkedHashSet<Route>()
            19 -> delegate = RecordStore()
            21 -> delegate = Executors.newSingleThreadExecutor()
            25 -> delegate = CountDownLatch(1)
            27 -> delegate = ObjectPool(10)
            else -> {}
        }
    }

    /**
     * Only the tracker is stored; reportUrlTracker submits it later.
     */
    constructor(tracker: TrackerTask, url: String) : this(tracker, 16)

    /**
     * The acquired client can be null when no provider serves the uri; queryContentProvider then
     * returns null and close skips it, and close releases it otherwise.
     */
    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri), 20
    )

    companion object {
        // Volatile so that a thread skipping the lock in getInstance sees a fully built instance.
        @Volatile
        @JvmField
        var instance: Dispatcher? = null

        @JvmStatic
        fun getInstance(context: Context): Dispatcher {
            // Double-checked locking: the outer check avoids taking the class lock once the
            // instance exists, and the inner check stops two threads that both saw null from each
            // creating one.
            if (instance == null) {
                synchronized(Dispatcher::class.java) {
                    if (instance == null) {
                        // Any failure while opening preferences leaves delegate null;
                        // getPreferences retries the lookup on each call until it succeeds.
                        val delegate = try {
                            context.applicationContext.getSharedPreferences("com.tiktok.sdk.ids", Context.MODE_PRIVATE)
                        } catch (_: Throwable) {
                            null
                        }
                        instance = Dispatcher(delegate, 0)
                    }
                }
            }
            return instance!!
        }

        // Expects a dispatcher whose delegate is an ApiClient. Sends a protobuf POST, and maps
        // each failure to an A_2 holding an o_2 with a message and code: -101 for timeout, -102
        // for an unknown host, -100 for any other exception, the HTTP status value for a non-OK
        // reply, and PARSING_FAILED when the reply body cannot be decoded.
        @JvmStatic
        suspend fun requestBidToken(dispatcher: Dispatcher, url: String): Any {
            val httpResponse: ApiResponse
            try {
                val prefs = dispatcher.delegate as ApiClient
                val bidTokenRequest = RequestBuilder()
                bidTokenRequest.setMethod(Method.POST)
                RequestBuilders.url(bidTokenRequest, url)
                RequestBuilders.headers(bidTokenRequest, com.moloco.sdk.acm.http.c_2(dispatcher, 6))
                BodyHelpers.contentType(bidTokenRequest, ContentType.PROTOBUF)

                // The serialized request is attached as the body; the else branch records
                // ByteArray as the body type so the client knows how to write it.
                val ser: Any = serializeBidTokenRequest()
                if (ser is OutgoingBody) {
                    bidTokenRequest.body = ser
                    bidTokenRequest.setBodyType(null)
                } else {
                    bidTokenRequest.body = ser
                    val qclazz = try {
                        typeOf<ByteArray>()
                    } catch (t: Throwable) {
                        null
                    }
                    bidTokenRequest.setBodyType(BodyType(ByteArray::class, qclazz))
                }

                // The catches below are ordered from the most specific exception to the general
                // one, so a timeout or an unknown host is reported with its own code before the
                // catch-all.
                RequestTimeouts.set(bidTokenRequest, 2800L)
                bidTokenRequest.setMethod(Method.POST)
                val httpClient = F_2(bidTokenRequest, prefs)
                httpResponse = httpClient.r() as ApiResponse
            } catch (t: RequestTimeoutException) {
                MolocoLogger.error("BidTokenApi", "Request timeout exception", t)
                return A_2(o_2("bid token request failed due to timeout", -101))
            } catch (t: UnknownHostException) {
                MolocoLogger.error("BidTokenApi", "Unknown Host Request exception", t)
                return A_2(o_2("bid token request failed due to not being able to connect to host", -102))
            } catch (t: Exception) {
                MolocoLogger.error("BidTokenApi", "Bid Token API Request exception", t)
                return A_2(o_2("bid token request failed due to unknown exception", -100))
            }
            // A reply that arrived but is not OK still yields a coded result, with the status
            // value itself as the code.
            if (httpResponse.status() != StatusCode.OK) {
                return A_2(o_2("bid token request failed", httpResponse.status().value))
            }
            // The body is read as raw bytes and decoded; only an InvalidProtocolBufferException is
            // turned into a result here, so other exceptions from this block propagate to the
            // caller.
            return try {
                val call = httpResponse.call()
                val qclazz = try {
                    typeOf<ByteArray>()
                } catch (t: Throwable) {
                    null
                }
                val bytes = call.receive(BodyType(ByteArray::class, qclazz)) as ByteArray
                val token = com.moloco.sdk.g_2.f(bytes)
                val bidToken = token.b()
                val pk = token.d()
                // The third argument depends on token.e(): when it is true a g_2 is built from
                // token.c().c(), otherwise the f_2.a value is used.
                B_2(
                    m(
                        bidToken, pk,
                        if (token.e()) com.moloco.sdk.internal.services.bidtoken.g_2(token.c().c())
                        else com.moloco.sdk.internal.services.bidtoken.f_2.a
                    )
                )
            } catch (e: InvalidProtocolBufferException) {
                val reason = "Bid token parsing failed. Reason: $e"
                A_2(o_2(reason, StatusCode.PARSING_FAILED.value))
            }
        }

        // Builds the default message from c_2.b() and returns its encoded bytes; requestBidToken
        // sends these as the request body.
        @JvmStatic
        fun serializeBidTokenRequest(): ByteArray {
            return (com.moloco.sdk.c_2.b().build() as com.moloco.sdk.c_2).toByteArray()
        }
    }

    /**
     * Synchronized on this instance, so removals do not overlap other synchronized calls on the
     * same route set.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (delegate as LinkedHashSet<Route>).remove(route)
    }

    /**
     * Sorts the URL into three paths: marketplace links and non-web schemes go to openExternally;
     * http and https links are offered to the configured packages first; an empty URL, or one
     * without any scheme, leads to no action at all.
     */
    fun openUrl(url: String) {
        val vParam = delegate as UrlLauncher
        val context = vParam.context
        var intent: Intent? = null
        if (!TextUtils.isEmpty(null)) {
            throw NullPointerException()
        } else if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            val host = uri.host
            val uriValueLC = uri.toString().lowercase(Locale.ROOT)
            // A link counts as a marketplace link if its host matches either store host, its
            // scheme is market, or its text starts with a store host, which also catches links
            // written without any scheme.
            if (!"play.google.com".equals(host, ignoreCase = true) && !"market.android.com".equals(host, ignoreCase = true) && !"market".equals(
                    scheme,
                    ignoreCase = true
                ) && !uriValueLC.startsWith("play.google.com") && !uriValueLC.startsWith("market.android.com/")
            ) {
                // For example, a string such as "some/path" parses with a null scheme, so it is
                // neither opened externally nor sent to a package and the call does nothing.
                if (!"http".equals(scheme, ignoreCase = true) && !"https".equals(scheme, ignoreCase = true)) {
                    if (!TextUtils.isEmpty(scheme)) {
                        vParam.openExternally(uri)
                    }
                } else {
                    // The in-app browser mode is never configured here, so this branch is not taken.
                    if ("internal".equals(null, ignoreCase = true)) {
                        try {
                            val browserIntent = Intent(context, BrowserActivity::class.java)
                            browserIntent.addFlags(536870912)
                            browserIntent.putExtra("KEY_CTA_URL", uri.toString())
                            context.startActivity(browserIntent)
                            return
                        } catch (err: RuntimeException) {
                            val m: String? = err.message ?: ""
                            return
                        }
                    }
                    // With no configured packages the web link goes straight to openExternally.
                    val aList = AdSdkHolder.adapters.packageNames
                    if (aList.isEmpty()) {
                        vParam.openExternally(uri)
                    } else {
                        val it = aList.listIterator()
                        // Packages are tried in list order and the loop stops at the first VIEW
                        // intent that canOpen accepts; entries that are blank after trimming are
                        // skipped.
                        while (it.hasNext() && intent == null) {
                            val str = it.next() as String
                            if (!TextUtils.isEmpty(str.trim())) {
                                val s = Intent("android.intent.action.VIEW")
                                s.setData(uri)
                                s.addFlags(268435456)
                                s.setPackage(str)
                                if (vParam.canOpen(s)) {
                                    intent = s
                                }
                            }
                        }
                        // When no listed package can handle the link, it falls back to
                        // openExternally, just as for an empty list.
                        if (intent == null) {
                            vParam.openExternally(uri)
                        } else {
                            try {
                                // A RuntimeException from starting the chosen package is caught,
                                // and no external fallback follows it.
                                context.startActivity(intent)
                            } catch (err: RuntimeException) {
                                val m: String? = err.message ?: ""
                            }
                        }
                    }
                }
            } else {
                vParam.openExternally(uri)
            }
        }
    }

    /**
     * Handles an unsigned-integer EBML element by id. Header and encoding ids only validate their
     * value and throw EbmlParseException for anything unsupported; track ids write to currentTrack
     * after assertInTrackEntry; block, cluster, cue and seek ids update parser state. Ids not
     * listed here are ignored.
     */
    @Throws(EbmlParseException::class)
    fun setEbmlLongElement(id: Int, longValue: Long) {
        val delegate = delegate as ContainerParser
        when (id) {
            // Each validation branch accepts exactly one value, except 17029, which accepts 1 or
            // 2; for example a DocTypeReadVersion of 3 throws.
            20529 -> {
                if (longValue != 0L) {
                    throw EbmlParseException.malformed(null, "ContentEncodingOrder $longValue not supported")
                }
            }
            20530 -> {
                if (longValue != 1L) {
                    throw EbmlParseException.malformed(null, "ContentEncodingScope $longValue not supported")
                }
            }
            131 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.type = longValue.toInt()
            }
            136 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.flagDefault = longValue == 1L
            }
            // Timecodes for blocks, clusters and cues go through scaleTimecodeToUs; only 2807729
            // stores its value unscaled.
            155 -> {
                delegate.blockDurationUs = delegate.scaleTimecodeToUs(longValue)
            }
            159 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.channelCount = longValue.toInt()
            }
            176 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.width = longValue.toInt()
            }
            179 -> {
                delegate.assertInCues(id)
                delegate.cueTimesUs.add(delegate.scaleTimecodeToUs(longValue))
            }
            186 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.height = longValue.toInt()
            }
            215 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.number = longValue.toInt()
            }
            231 -> {
                delegate.clusterTimecodeUs = delegate.scaleTimecodeToUs(longValue)
            }
            238 -> {
                delegate.blockAdditionalId = longValue.toInt()
            }
            // Only the first cluster position seen inside the current cue point is kept, and the
            // flag blocks any later ones; the cue time and position lists therefore grow together.
            241 -> {
                if (!delegate.seenClusterPositionForCurrentCuePoint) {
                    delegate.assertInCues(id)
                    delegate.cueClusterPositions.add(longValue)
                    delegate.seenClusterPositionForCurrentCuePoint = true
                }
            }
            251 -> {
                delegate.blockHasReferenceBlock = true
            }
            16871 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.blockAddIdType = longValue.toInt()
            }
            16980 -> {
                if (longValue != 3L) {
                    throw EbmlParseException.malformed(null, "ContentCompAlgo $longValue not supported")
                }
            }
            17029 -> {
                if (longValue < 1L || longValue > 2L) {
                    throw EbmlParseException.malformed(null, "DocTypeReadVersion $longValue not supported")
                }
            }
            17143 -> {
                if (longValue != 1L) {
                    throw EbmlParseException.malformed(null, "EBMLReadVersion $longValue not supported")
                }
            }
            18401 -> {
                if (longValue != 5L) {
                    throw EbmlParseException.malformed(null, "ContentEncAlgo $longValue not supported")
                }
            }
            18408 -> {
                if (longValue != 1L) {
                    throw EbmlParseException.malformed(null, "AESSettingsCipherMode $longValue not supported")
                }
            }
            // Seek positions are stored as absolute offsets: a value of 100 with
            // segmentContentPosition 4000 gives 4100.
            21420 -> {
                delegate.seekEntryPosition = longValue + delegate.segmentContentPosition
            }
            // Stereo codes are remapped 0 to 0, 1 to 2, 3 to 1 and 15 to 3; any other code leaves
            // stereoMode as it was.
            21432 -> {
                val stereoCode = longValue.toInt()
                delegate.assertInTrackEntry(id)
                when (stereoCode) {
                    0 -> {
                        delegate.currentTrack.stereoMode = 0
                    }
                    1 -> {
                        delegate.currentTrack.stereoMode = 2
                    }
                    3 -> {
                        delegate.currentTrack.stereoMode = 1
                    }
                    15 -> {
                        delegate.currentTrack.stereoMode = 3
                    }
                }
            }
            21680 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.displayWidth = longValue.toInt()
            }
            21682 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.displayUnit = longValue.toInt()
            }
            21690 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.displayHeight = longValue.toInt()
            }
            21930 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.flagForced = longValue == 1L
            }
            21938 -> {
                delegate.assertInTrackEntry(id)
                val track = delegate.currentTrack
                track.hasColorInfo = true
                track.bitsPerChannel = longValue.toInt()
            }
            21998 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.maxBlockAdditionId = longValue.toInt()
            }
            22186 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.codecDelayNs = longValue
            }
            22203 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.seekPreRollNs = longValue
            }
            25188 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.audioBitDepth = longValue.toInt()
            }
            30114 -> {
                delegate.blockGroupDiscardPaddingNs = longValue
            }
            // Codes 0 to 3 are copied to projectionType unchanged; any other code leaves the
            // previous value.
            30321 -> {
                delegate.assertInTrackEntry(id)
                val primariesCode = longValue.toInt()
                if (primariesCode != 0) {
                    if (primariesCode != 1) {
                        if (primariesCode != 2) {
                            if (primariesCode == 3) {
                                delegate.currentTrack.projectionType = 3
                            }
                        } else {
                            delegate.currentTrack.projectionType = 2
                        }
                    } else {
                        delegate.currentTrack.projectionType = 1
                    }
                } else {
                    delegate.currentTrack.projectionType = 0
                }
            }
            2352003 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.defaultSampleDurationNs = longValue.toInt()
            }
            2807729 -> {
                delegate.timecodeScale = longValue
            }
            // Range code 1 becomes 2 and 2 becomes 1; other codes keep the current colorRange.
            21945 -> {
                delegate.assertInTrackEntry(id)
                when (longValue.toInt()) {
                    1 -> {
                        delegate.currentTrack.colorRange = 2
                    }
                    2 -> {
                        delegate.currentTrack.colorRange = 1
                    }
                }
            }
            // Only a transfer code that ColorMapping can map (not -1) replaces colorTransfer;
            // unlike 21938 and 21947, this id does not set hasColorInfo.
            21946 -> {
                delegate.assertInTrackEntry(id)
                val transfer = ColorMapping.transferFromIso(longValue.toInt())
                if (transfer != -1) {
                    delegate.currentTrack.colorTransfer = transfer
                }
            }
            // hasColorInfo is set even when the space code cannot be mapped and colorSpace keeps
            // its old value.
            21947 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.hasColorInfo = true
                val f1 = ColorMapping.colorSpaceFromIso(longValue.toInt())
                if (f1 != -1) {
                    delegate.currentTrack.colorSpace = f1
                }
            }
            21948 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.maxContentLuminance = longValue.toInt()
            }
            21949 -> {
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.maxFrameAverageLuminance = longValue.toInt()
            }
        }
    }

    /**
     * Returns the cached preferences, opening them through TrackerHolder's context on first need;
     * when no context is available or opening throws, it returns null and tries again on the next
     * call.
     */
    fun getPreferences(): SharedPreferences? {
        if (delegate as SharedPreferences? == null) {
            try {
                val context = TrackerHolder.getContext()
                if (context != null) {
                    delegate = context.getSharedPreferences("com.tiktok.sdk.ids", Context.MODE_PRIVATE)
                }
            } catch (t: Throwable) {
            }
        }
        return delegate as SharedPreferences?
    }

    /**
     * The clock is read under its lock so that isSet and timeUs come from the same moment; when
     * the clock is unset, startTimeUs gets the same value getNextSegmentAvailableTimeUs returns.
     * update(true) then runs with the new start time.
     */
    fun updatePlaybackPosition() {
        val delegate = delegate as CodecRenderer
        var timeUs = -9223372036854775807L
        synchronized(GlobalClock.lock) {
            if (GlobalClock.isSet) {
                timeUs = GlobalClock.timeUs
            }
        }
        delegate.startTimeUs = timeUs
        delegate.update(true)
    }

    /**
     * The map stores each scope either as a single value or, once it has several, as an ObjectSet.
     * Removes value from that scope and drops the scope key when nothing is left. Returns true
     * only when something was removed; a missing scope returns false.
     */
    fun removeScopedValue(scope: Any?, value: Any?): Boolean {
        val map = delegate as ObjectMap
        val current = map.get(scope) ?: return false
        if (current is ObjectSet) {
            // Open-addressing lookup of the value inside the set, probing one group of 8 slots at a time.
            val hash = (value?.hashCode() ?: 0) * -862048943
            val spread = hash xor (hash shl 16)
            val hashLow = spread and 0x7f
            val capacity = current.capacity
            var probe = (spread ushr 7) and capacity
            var probeOffset = 0
            outer@ while (true) {
                val metadata = current.metadata
                // Eight metadata bytes starting at probe are read as one long that may span two
                // array words; for example probe 11 gives word 1 and shift 24, so the group covers
                // slots 11 to 18.
                val slot = probe shr 3
                val shift = (probe and 7) shl 3
                val low = metadata[slot] ushr shift
                // The sign trick yields an all-ones mask when shift is nonzero and zero when shift
                // is 0, so no bits of the next word are mixed in when the group is aligned.
                val group = (((-shift.toLong()) shr 63) and (metadata[slot + 1] shl (64 - shift))) or low
                // XOR with the hash byte copied into all eight lanes makes a lane zero where a
                // slot's metadata matches; candidates keeps the top bit of each such lane.
                val match = (hashLow * 72340172838076673L) xor group
                var candidates = match.inv() and (match - 72340172838076673L) and -9187201950435737472L
                while (true) {
                    val index: Int
                    if (candidates != 0L) {
                        // Each candidate is turned into a slot index and checked against the
                        // stored element; a false match clears the lowest candidate bit and the
                        // next one is tried.
                        index = ((java.lang.Long.numberOfTrailingZeros(candidates) shr 3) + probe) and capacity
                        if (current.elements[index] != value) {
                            candidates = candidates and (candidates - 1L)
                            continue
                        }
                    } else {
                        // With no candidates left, a group with no byte that has its high bit set
                        // and bit 1 clear sends the probe on with steps of 8, 16, 24 and so on,
                        // wrapped by capacity; otherwise the search ends with index -1.
                        if ((group and (group.inv() shl 6) and -9187201950435737472L) == 0L) {
                            probeOffset += 8
                            probe = (probe + probeOffset) and capacity
                            continue@outer
                        }
                        index = -1
                    }
                    // An emptied set removes the whole scope key, so the map never keeps a scope
                    // with an empty set.
                    val removed = index >= 0
                    if (removed) {
                        current.removeElementAt(index)
                    }
                    if (removed && current.isEmpty()) {
                        map.remove(scope)
                    }
                    return removed
                }
            }
        }
        // Single values are compared with equals, and a match removes the scope key.
        if (current == value) {
            map.remove(scope)
            return true
        }
        return false
    }

    /**
     * Despite the parameter name, the argument is matched by identity against stored values, not
     * keys: it is taken out of every ObjectSet that holds it, and entries whose set becomes empty
     * or whose single value is that object are removed.
     */
    fun removeScope(scope: Any?) {
        val map = delegate as ObjectMap
        val metadata = map.metadata
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // A group is skipped only when every byte has its high bit set and its low bit
                // clear, in which case none of its eight slots is occupied.
                if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                    // For example, with lastGroup 3, groups 0 to 2 give 8 slots, while group 3
                    // gives (0).inv() ushr 31 = 1 and so 7 slots; a group with fewer than 8 ends
                    // the scan.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slotIndex in 0 until slotCount) {
                        // A metadata byte below 128 marks an occupied slot; slots shifts right by
                        // 8 after each slot so the next byte comes into place.
                        if ((slots and 0xffL) < 128L) {
                            val index = (group shl 3) + slotIndex
                            val value = map.values[index]
                            val remove: Boolean
                            if (value is ObjectSet) {
                                val elements = value.elements
                                val setMetadata = value.metadata
                                val setLastGroup = setMetadata.size - 2
                                if (setLastGroup >= 0) {
                                    var setGroup = 0
                                    while (true) {
                                        var setSlots = setMetadata[setGroup]
                                        if ((setSlots.inv() shl 7 and setSlots and -9187201950435737472L) != -9187201950435737472L) {
                                            val setSlotCount = 8 - ((setGroup - setLastGroup).inv() ushr 31)
                                            for (setSlotIndex in 0 until setSlotCount) {
                                                if ((setSlots and 0xffL) < 128L) {
                                                    val elementIndex = (setGroup shl 3) + setSlotIndex
                                                    // Set elements are removed in place during the scan;
                                                    // the same occupied-byte and short-last-group rules
                                                    // apply here as in the outer loop.
                                                    if (elements[elementIndex] === scope) {
                                                        value.removeElementAt(elementIndex)
                                                    }
                                                }
                                                setSlots = setSlots shr 8
                                            }
                                            if (setSlotCount != 8) {
                                                break
                                            }
                                        }
                                        if (setGroup == setLastGroup) {
                                            break
                                        }
                                        setGroup++
                                    }
                                }
                                // The map entry goes only after its set has been fully scanned and
                                // found empty.
                                remove = value.isEmpty()
                            } else {
                                remove = value === scope
                            }
                            if (remove) {
                                map.removeValueAt(index)
                            }
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }

    /**
     * Passes parameters straight to the wrapped MediaCodec held as delegate.
     */
    override fun setParameters(bundle: Bundle) {
        (delegate as MediaCodec).setParameters(bundle)
    }

    /**
     * Input always starts at offset 0 of the buffer, so size counts bytes from its start.
     */
    override fun queueInputBuffer(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * This index treats the whole period as one segment: number 0, start time 0, duration equal to
     * the period, and delegate as its URL.
     */
    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    /**
     * Releases whatever delegate holds: AutoCloseable is closed, an executor goes through
     * ExecutorCloser, and any other non-null object must be a ContentProviderClient, otherwise the
     * cast throws.
     */
    override fun close() {
        val client = delegate
        if (client != null) {
            if (client is AutoCloseable) {
                client.close()
            } else if (client is ExecutorService) {
                ExecutorCloser.shutdown(client)
            } else {
                (client as ContentProviderClient).release()
            }
        }
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0L
    }

    /**
     * Returns the same sentinel that updatePlaybackPosition uses when the clock is unset.
     */
    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Hands this object and the argument to ExecuteBridge, which does the actual work.
     */
    override fun execute(o: Any?) {
        ExecuteBridge.execute(this, o)
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }

    override fun flush() {}

    override fun waitUntilQueueingComplete() {}

    override fun getTimeUs(segmentNum: Long): Long {
        return 0L
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1L
    }

    override fun onThrowable(e: Throwable?) {}

    override fun getFirstSegmentNum(): Long {
        return 0L
    }

    /**
     * Secure input also starts at offset 0; the framework crypto info is taken from the holder.
     */
    override fun queueSecureInputBuffer(index: Int, info: CryptoInfoHolder, presentationTimeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueSecureInputBuffer(index, 0, info.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    /**
     * Returns delegate as the single segment's URI, or null when nothing is set.
     */
    override fun getSegmentUrl(segmentNum: Long): SegmentUri? {
        return delegate as SegmentUri?
    }

    /**
     * Closing a submenu is handled as closing its root menu: the panel owning the root is found,
     * told it closed with the root, and closed with true. Closing the root itself closes the panel
     * with allMenusAreClosing as given. With no panel list, or no matching panel, nothing happens.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val holder = delegate as ContextHolder
        var closedMenu = menu
        val root = closedMenu.getRootMenu()
        var i = 0
        val isSubMenu = root !== closedMenu
        if (isSubMenu) {
            closedMenu = root
        }
        val panels = holder.panels
        val count = panels?.size ?: 0
        var panel: PanelState? = null
        while (i < count) {
            val candidate = panels!![i]
            if (candidate != null && candidate.menu === closedMenu) {
                panel = candidate
                break
            }
            i++
        }
        if (panel != null) {
            if (isSubMenu) {
                holder.callOnPanelClosed(panel.featureId, panel, root)
                holder.closePanel(panel, true)
                return
            }
            holder.closePanel(panel, allMenusAreClosing)
        }
    }

    /**
     * Reports an explicit index, matching the fixed count of one segment.
     */
    override fun isExplicit(): Boolean {
        return true
    }

    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1L
    }

    /**
     * Cancellation, success and failure all count down the same one-count latch from kind 25, so a
     * waiter is released however the task ends.
     */
    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Kind 3 sends the error to a RequestListener; every other kind treats delegate as an
     * ErrorReporter.
     */
    override fun onError(et: Exception?) {
        when (kind) {
            3 -> (delegate as RequestListener).fail(et)
            else -> (delegate as ErrorReporter).report(et)
        }
    }

    override fun onFailure(e: Throwable) {
        if ((delegate as TrackerTask?) != null) {
            AdException("Error reporting URL tracker", e).errorCode = 19
        }
    }

    override fun onSuccess(value: String?) {
    }

    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel {
        return FileInputStream(delegate as File?).channel
    }

    /**
     * Uses the fixed selection "query = ?" with the caller's selection arguments; a missing client
     * or a RemoteException gives null instead of a cursor.
     */
    override fun queryContentProvider(url: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val delegate = delegate as ContentProviderClient?
        if (delegate == null) {
            return null
        }
        try {
            return delegate.query(url, projection, "query = ?", selectionArgs, null, null)
        } catch (err: RemoteException) {
            return null
        }
    }

    /**
     * The task runs on the executor from AdSdkHolder.getAppKey(); when that is null the report is
     * dropped.
     */
    override fun reportUrlTracker() {
        val task = delegate as TrackerTask
        if (AdSdkHolder.getAppKey() != null) {
            AdSdkHolder.getAppKey().submit(task)
        }
    }

    override fun shutdown() {}

    override fun start() {}

    /**
     * Watches playback positions kept in the queue U to detect seeks backwards and stalls. A pair
     * where the first position exceeds the last is logged as a seek error and the older entry
     * dropped. With 19 entries, progress drops the oldest entry; otherwise V is incremented, and
     * on reaching 3, p receives a hang error and the method returns.
     */
    fun onPlaybackProgress(percent: Float, duration: Int, position: Int) {
        val view = delegate as io.bidmachine.iab.vast.activity.f_2
        if (view.U.size == 2 && (view.U.first as Int) > (view.U.last as Int)) {
            VastLogger.error(view.b, "Playing progressing error: seek")
            view.U.removeFirst()
        }
        if (view.U.size == 19) {
            val first = view.U.first as Int
            val last = view.U.last as Int
            VastLogger.debug(view.b, "Playing progressing position: last=%d, first=%d)", last, first)
            if (last > first) {
                view.U.removeFirst()
            } else if (++view.V >= 3) {
                view.p(PlaybackErrors.create("Playing progressing error: video hang detected"))
                return
            }
        }
        // Progress is reported through m_2.i only when percent exceeds W, the highest percent seen
        // so far, so repeated or smaller values do not fire again; any exception here is ignored.
        try {
            view.U.addLast(position)
            if (duration != 0 && position > 0 && view.m_2 != null) {
                VastLogger.debug(view.b, "Playing progressing percent: %s", percent)
                if (view.W < percent) {
                    view.W = percent
                    val durationSec = duration / 1000
                    // Seconds are computed with integer division for the duration and rounding up
                    // for the position, capped at the duration: duration 30500 and position 12001
                    // give 30 and 13.
                    val positionSec = Math.min(durationSec, Math.ceil((position / 1000.0f).toDouble()).toInt())
                    view.m_2.i(percent, positionSec, durationSec)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only opening the root menu while an action bar exists and the holder is not destroyed
     * reaches the window callback; the method returns true in every case.
     */
    override fun onMenuItemOpened(menu: MenuModel): Boolean {
        val cHolder = delegate as ContextHolder
        if (menu === menu.getRootMenu() && cHolder.hasActionBar) {
            val callback = cHolder.window.callback
            if (callback != null && !cHolder.destroyed) {
                callback.onMenuOpened(108, menu)
            }
        }
        return true
    }

    /**
     * The cast throws for a non-Boolean event before the listener is notified.
     */
    override fun handleBooleanEvent(event: Any?) {
        event as Boolean
        (delegate as StateListener).onChanged()
    }

    /**
     * Adds value under scope with multimap rules: the first value is stored alone, a different
     * second value turns the entry into an ObjectSet of both, later values are added to that set,
     * and storing the same object again leaves the single value in place.
     */
    fun putScopedValue(scope: Any?, value: Any?) {
        val hEntry = delegate as ObjectMap
        // A negative result marks a new key, and its bitwise inverse is the free slot to fill; for
        // example -5 means slot 4.
        val index = hEntry.findInsertIndex(scope)
        val isNew = index < 0
        val prev = if (isNew) null else hEntry.values[index]
        var newOne = value
        if (prev != null) {
            if (prev is ObjectSet) {
                prev.add(value)
                newOne = prev
            } else {
                if (prev !== value) {
                    val set = ObjectSet()
                    set.add(prev)
                    set.add(value)
                    newOne = set
                } else {
                    newOne = prev
                }
            }
        }
        // New keys write both arrays at the free slot; existing keys only replace the value.
        if (isNew) {
            val pos = index.inv()
            hEntry.keys[pos] = scope
            hEntry.values[pos] = newOne
        } else {
            hEntry.values[index] = newOne
        }
    }

    /**
     * Reads an EBML element with binary content. Ids 161 and 163 are blocks, read through
     * blockState: 0 reads the track number, 1 reads the header and lacing sizes, and 2 writes
     * samples. Other known ids copy bytes into the current track or seek state, 165 stores
     * additional data only while a block is in state 2, and any other id throws.
     */
    @Throws(EbmlParseException::class)
    fun parseBlock(id: Int, contentSize: Int, input: InputSource) {
        val delegate = delegate as ContainerParser
        val varInt = delegate.varintReader
        val tracks = delegate.tracks
        val nalPacket = delegate.seekEntryIdBytes
        val nal = delegate.scratch

        if (id == 161 || id == 163) {
            // The track number is a variable-length integer; its length is kept so that the
            // remaining byte counts below can subtract it.
            if (delegate.blockState == 0) {
                delegate.blockTrackNumber = varInt.readUnsignedVarint(input, false, true, 8).toInt()
                delegate.blockTrackNumberLength = varInt.lastLength
                delegate.blockDurationUs = -9223372036854775807L
                delegate.blockState = 1
                nal.reset(0)
            }
            // Blocks for unknown tracks are skipped whole and blockState returns to 0, ready for
            // the next block.
            val block = tracks.get(delegate.blockTrackNumber) as TrackInfo?
            if (block == null) {
                input.skipFully(contentSize - delegate.blockTrackNumberLength)
                delegate.blockState = 0
                return
            }
            block.output!!
            // The three header bytes hold a signed 16-bit timecode and a flags byte; bits 1 and 2
            // of the flags give the lacing type, so flags 0x06 mean type 3.
            if (delegate.blockState == 1) {
                delegate.readScratch(input, 3)
                val lacingType = (nal.data[2].toInt() and 6) shr 1
                // Without lacing there is one sample filling the rest of the block: contentSize
                // 100 with a one-byte track number gives 96.
                if (lacingType == 0) {
                    delegate.blockSampleCount = 1
                    var array = delegate.blockSampleSizes
                    if (array == null) {
                        array = IntArray(1)
                    } else if (array.size < 1) {
                        array = IntArray(Math.max(array.size * 2, 1))
                    }
                    delegate.blockSampleSizes = array
                    array[0] = contentSize - delegate.blockTrackNumberLength - 3
                } else {
                    // A fourth byte stores the frame count minus one; the size array only grows,
                    // to the larger of double its size and the frame count.
                    delegate.readScratch(input, 4)
                    val frameCount = (nal.data[3].toInt() and 255) + 1
                    delegate.blockSampleCount = frameCount
                    var array = delegate.blockSampleSizes
                    if (array == null) {
                        array = IntArray(frameCount)
                    } else if (array.size < frameCount) {
                        array = IntArray(Math.max(array.size * 2, frameCount))
                    }
                    delegate.blockSampleSizes = array
                    // Fixed-size lacing splits the remaining bytes evenly: contentSize 101, a
                    // one-byte number and 4 frames give (101 - 1 - 4) / 4 = 24 each.
                    if (lacingType == 2) {
                        val trackDataSize: Int = contentSize - delegate.blockTrackNumberLength - 4
                        val trackDataSize2: Int = delegate.blockSampleCount
                        Arrays.fill(array, 0, trackDataSize2, trackDataSize / trackDataSize2)
                    } else if (lacingType == 1) {
                        // Each size except the last is a run of bytes added together until one
                        // byte is below 255, so 255 followed by 10 gives 265; the last sample
                        // takes whatever remains after the header, the size bytes and the earlier
                        // samples.
                        var frameIndex = 0
                        var offset = 4
                        var totalSamplesSize = 0
                        while (frameIndex < delegate.blockSampleCount - 1) {
                            delegate.blockSampleSizes[frameIndex] = 0
                            while (true) {
                                val samplesSize = offset + 1
                                delegate.readScratch(input, samplesSize)
                                val value = nal.data[offset].toInt() and 255
                                delegate.blockSampleSizes[frameIndex] += value
                                val sampleSize = delegate.blockSampleSizes[frameIndex]
                                offset = samplesSize
                                if (value != 255) {
                                    totalSamplesSize += sampleSize
                                    frameIndex++
                                    break
                                }
                            }
                        }
                        delegate.blockSampleSizes[delegate.blockSampleCount - 1] =
                            contentSize - delegate.blockTrackNumberLength - offset - totalSamplesSize
                    } else if (lacingType == 3) {
                        // EBML lacing: the first size is an absolute varint and each later one is
                        // a signed difference from the previous size; the last sample again takes
                        // the remaining bytes.
                        var frameIndex = 0
                        var offset = 4
                        var totalSamplesSize = 0
                        while (frameIndex < delegate.blockSampleCount - 1) {
                            delegate.blockSampleSizes[frameIndex] = 0
                            var matchAt = offset + 1
                            delegate.readScratch(input, matchAt)
                            // A zero first byte has no length marker bit, so the size cannot be
                            // decoded.
                            if (nal.data[offset].toInt() == 0) {
                                val msg = "No valid varint length mask found"
                                throw EbmlParseException.malformed(null, msg)
                            }

                            var endOffset = matchAt
                            var value2: Long = 0
                            // The position of the first set bit gives the varint length; the
                            // marker bit is cleared and the following bytes are appended
                            // big-endian.
                            for (shift in 0..7) {
                                val mask = 1 shl (7 - shift)
                                if ((nal.data[offset].toInt() and mask) == 0) {
                                    continue
                                }
                                endOffset = matchAt + shift
                                delegate.readScratch(input, endOffset)
                                value2 = (nal.data[offset].toInt() and 255 and mask.inv()).toLong()
                                while (matchAt < endOffset) {
                                    value2 = (value2 shl 8) or (nal.data[matchAt].toInt() and 255).toLong()
                                    matchAt++
                                }
                                // Later sizes are made signed by subtracting the midpoint for
                                // their length: a one-byte 0xC5 gives 69 - 63 = 6, so the sample
                                // is 6 bytes larger than the one before it.
                                if (frameIndex > 0) {
                                    value2 -= ((1L shl (shift * 7 + 6)) - 1L)
                                }
                                break
                            }
                            // Decoded sizes must fit in an Int before they are added to the
                            // previous size.
                            if (value2 < Integer.MIN_VALUE || value2 > Integer.MAX_VALUE) {
                                val msg = "EBML lacing sample size out of range."
                                throw EbmlParseException.malformed(null, msg)
                            }
                            val sampleLength = value2.toInt()
                            val deltaSize =
                                if (frameIndex != 0) sampleLength + delegate.blockSampleSizes[frameIndex - 1] else sampleLength
                            delegate.blockSampleSizes[frameIndex] = deltaSize
                            totalSamplesSize += deltaSize
                            frameIndex++
                            offset = endOffset
                        }
                        delegate.blockSampleSizes[delegate.blockSampleCount - 1] =
                            contentSize - delegate.blockTrackNumberLength - offset - totalSamplesSize
                    } else {
                        val msg = "Unexpected lacing value: $lacingType"
                        throw EbmlParseException.malformed(null, msg)
                    }
                }
                // The first header byte is sign-extended, so bytes 0xFF and 0xFE give -2; the
                // result is scaled and added to the cluster time.
                val timecode = (nal.data[0].toInt() shl 8) or (nal.data[1].toInt() and 255)
                delegate.blockTimeUs = delegate.scaleTimecodeToUs(timecode.toLong()) + delegate.clusterTimecodeUs
                // Flag 1 is set for every block of a track with type 2, and for a 163 block only
                // when the top bit of the flags byte is set.
                delegate.blockFlags =
                    if (block.type == 2 || (id == 163 && (nal.data[2].toInt() and 128) == 128)) 1 else 0
                delegate.blockState = 2
                delegate.blockSampleIndex = 0
            }
            // A 163 block writes and commits each sample at once, spacing samples by
            // defaultSampleDurationNs converted to microseconds, and then resets blockState to 0.
            if (id == 163) {
                while (delegate.blockSampleIndex < delegate.blockSampleCount) {
                    val data = delegate.writeSampleData(input, block, delegate.blockSampleSizes[delegate.blockSampleIndex], false)
                    val timeUs = delegate.blockTimeUs + (delegate.blockSampleIndex * block.defaultSampleDurationNs) / 1000
                    delegate.commitSampleToOutput(block, timeUs, delegate.blockFlags, data, 0)
                    delegate.blockSampleIndex++
                }
                delegate.blockState = 0
            } else {
                // A 161 block only writes sample data and keeps the returned sizes; blockState
                // stays 2, so a following 165 element can still attach additional data to it.
                while (delegate.blockSampleIndex < delegate.blockSampleCount) {
                    delegate.blockSampleSizes[delegate.blockSampleIndex] =
                        delegate.writeSampleData(input, block, delegate.blockSampleSizes[delegate.blockSampleIndex], true)
                    delegate.blockSampleIndex++
                }
            }
            return
        }
        // The remaining ids each read exactly contentSize bytes into the parser or the current
        // track; most require assertInTrackEntry first.
        if (id != 165) {
            if (id != 16877) {
                if (id != 16981) {
                    if (id != 18402) {
                        if (id != 21419) {
                            if (id != 25506) {
                                if (id != 30322) {
                                    val msg = "Unexpected id: $id"
                                    throw EbmlParseException.malformed(null, msg)
                                }
                                delegate.assertInTrackEntry(id)
                                delegate.currentTrack.projectionData = ByteArray(contentSize)
                                input.readFully(delegate.currentTrack.projectionData, 0, contentSize)
                                return
                            }
                            delegate.assertInTrackEntry(id)
                            delegate.currentTrack.codecPrivate = ByteArray(contentSize)
                            input.readFully(delegate.currentTrack.codecPrivate, 0, contentSize)
                            return
                        }
                        // Up to four bytes are right-aligned in a zeroed buffer and read as one
                        // big-endian unsigned int, so content 0x12 0x34 gives 0x1234; this assumes
                        // contentSize is at most 4.
                        Arrays.fill(nalPacket.data, 0.toByte())
                        input.readFully(nalPacket.data, 4 - contentSize, contentSize)
                        nalPacket.setPosition(0)
                        delegate.seekEntryId = nalPacket.readUnsignedInt().toInt()
                        return
                    }
                    // The key bytes are read before the track check and stored as encryption data
                    // of mode 1.
                    val bArray = ByteArray(contentSize)
                    input.readFully(bArray, 0, contentSize)
                    delegate.assertInTrackEntry(id)
                    delegate.currentTrack.cryptoData = EncryptionData(1, bArray, 0, 0)
                    return
                }
                delegate.assertInTrackEntry(id)
                delegate.currentTrack.sampleStrippedBytes = ByteArray(contentSize)
                input.readFully(delegate.currentTrack.sampleStrippedBytes, 0, contentSize)
                return
            }
            // The block-add config is kept only for the two blockAddIdType codes checked below;
            // for any other type the bytes are skipped.
            delegate.assertInTrackEntry(id)
            val current = delegate.currentTrack
            val addIdType = current.blockAddIdType
            if (addIdType != 1685485123 && addIdType != 1685480259) {
                input.skipFully(contentSize)
                return
            }
            current.dolbyVisionConfigBytes = ByteArray(contentSize)
            input.readFully(current.dolbyVisionConfigBytes, 0, contentSize)
            return
        }
        // Additional data is only accepted while a block is being written (state 2) and is kept
        // only for id 4 on a track whose codecId matches the literal; anything else is skipped.
        if (delegate.blockState != 2) {
            return
        }
        val track = tracks.get(delegate.blockTrackNumber) as TrackInfo
        val codec = delegate.blockAdditionalId
        val scratch = delegate.blockAdditionalData
        if (codec == 4 && ("V_VP9" == track.codecId)) {
            scratch.reset(contentSize)
            input.readFully(scratch.data, 0, contentSize)
            return
        }
        input.skipFully(contentSize)
    }

    /**
     * Asks each node's view to bring that node on screen. The scroll parent comes from the local
     * key, falling back to the node's own default; nodes with no attached coordinates are skipped.
     * Bounds come from the provider, are moved to root coordinates and passed as a rectangle to
     * requestRectangleOnScreen.
     */
    suspend fun bringIntoView() {
        val responders = delegate as ItemVector
        val size = responders.size
        if (size <= 0) {
            return
        }
        val items = responders.content
        val rect: Bounds? = null
        var i = 0
        do {
            val node = items[i] as ScrollNode
            val parent = (LocalReader.read(node, ScrollKeys.parent) as ScrollParent?) ?: node.defaultParent
            var coordinates = node.coordinates
            if (coordinates == null || !coordinates.isAttached()) {
                coordinates = null
            }
            if (coordinates != null) {
                // The provider is built with a null rectangle; when it returns no bounds, no
                // request is made for that node.
                val provider = BoundsProvider(1, rect, node)
                val view = LocalAccess.currentValueOf(parent.node, Locals.view) as View
                val position = LayoutHelpers.positionInRoot(coordinates)
                val bounds = provider.invoke() as Bounds?
                val translated = bounds?.translate(position)
                if (translated != null) {
                    view.requestRectangleOnScreen(
                        Rect(translated.left.toInt(), translated.top.toInt(), translated.right.toInt(), translated.bottom.toInt()),
                        false
                    )
                }
            }
        } while (++i < size)
    }

    /**
     * Any successful result just releases the kind 25 latch; the value is not read.
     */
    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * A failure also releases the latch, so waiters must check the outcome elsewhere.
     */
    override fun onFailure(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }
}
