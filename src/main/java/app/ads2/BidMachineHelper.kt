/*
 * Routes logging, database setup and several SDK callbacks through one open class, and adds static
 * helpers for JSON parsing and protocol or path encoding. Every log method passes a priority, an
 * optional sink, a message or lazy supplier, and an optional throwable to logInternal. logInternal
 * formats them with formatMessage and writes the result to Android Log under the tag
 * "BidMachineLog". getMetricsDb creates a process-wide database held in a static field on first
 * use and returns the same instance afterwards. Several callback overrides are empty or drop their
 * inputs, so implementing an interface here does not mean its events are acted on.
 */
package app.ads2

import android.content.Context
import android.util.Log
import collections.FrozenList
import collections.RegularFrozenList
import com.explorestack.protobuf.d2_2
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.moloco.sdk.acm.db.MetricsDb
import com.moloco.sdk.internal.publisher.nativead.model.NativeDataAsset
import com.moloco.sdk.internal.publisher.nativead.model.NativeImageAsset
import com.moloco.sdk.internal.publisher.nativead.model.NativeTextAsset
import com.moloco.sdk.internal.publisher.nativead.model.NativeVideoAsset
import com.moloco.sdk.internal.publisher.nativead.model.NativeAssetBase
import com.moloco.sdk.internal.publisher.nativead.model.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import events.EventListener
import extractor.DiscardingTrack
import extractor.SeekIndex
import extractor.TrackSink
import extractor.TrackTarget
import iobuffers.DataBuffer
import iobuffers.FsPath
import java.io.EOFException
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import logapi.LazyLogMessage
import logapi.LogSink
import logs.LazyMessage
import net.HttpProtocol
import org.json.JSONArray
import org.json.JSONException
import pathcodec.PathCodec
import reporting.MessageLogger
import session.SessionCallbacks
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import storage.DatabaseFactory
import util.DebugLog

/**
 * Implements many unrelated interfaces at once, so one instance can be registered as a log sink,
 * track sink, login callback, reward listener, session callback and database helper factory.
 */
open class BidMachineHelper : d2_2, EventListener, FacebookCallback<LoginResult>, MessageLogger, TrackSink,
    OnUserEarnedRewardListener, SessionCallbacks, OpenHelperFactory, LogSink {

    constructor() {
        // Reads the shared list constants so their classes are initialised.
        val emptyIterator = FrozenList.emptyIterator
        val emptyList = RegularFrozenList.EMPTY
    }

    constructor(variant: Int)

    /**
     * Builds a new FrameworkOpenHelper on every call, passing the five configuration fields
     * through unchanged; nothing is cached here.
     */
    override fun create(configuration: OpenHelperConfig): OpenHelper {
        return FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    /**
     * The priorities used throughout match Android Log levels: 3 is DEBUG, 5 is WARN and 6 is
     * ERROR.
     */
    override fun warnLazy(event: LazyLogMessage?) {
        logInternal(5, null, null, event, null)
    }

    override fun warn(message: String?) {
        logInternal(5, null, message, null, null)
    }

    override fun debug(message: String?) {
        logInternal(3, null, message, null, null)
    }

    /**
     * Uses double-checked locking on the static MetricsDb.n field. The unsynchronized read returns
     * at once when a database exists; otherwise the field is checked again while locking on this
     * helper instance, so only one caller per lock builds the database.
     */
    open fun getMetricsDb(context: Context): MetricsDb {
        val current = MetricsDb.n
        if (current == null) {
            return synchronized(this) {
                var db = MetricsDb.n
                if (db == null) {
                    // Any exception from the builder is wrapped in IllegalStateException, and
                    // MetricsDb.n stays null, so a later call tries the build again.
                    db = try {
                        val applicationContext = context.applicationContext
                        // The database is named "metrics-db" and is built from the application
                        // context, not from the context passed in.
                        DatabaseFactory.databaseBuilder(applicationContext, MetricsDb::class.java, "metrics-db")
                            .build() as MetricsDb
                    } catch (e: Exception) {
                        throw IllegalStateException("Database creation failed", e)
                    }
                    MetricsDb.n = db
                }
                db
            }
        }
        return current
    }

    override fun debugLazy(lazyMessage: LazyMessage?) {
        logInternal(3, null, null, lazyMessage, null)
    }

    override fun errorTaggedLazy(tag: Any?, lazyMessage: LazyMessage?) {
        logInternal(6, tag, null, lazyMessage, null)
    }

    override fun warnTaggedLazy(tag: Any?, lazyMessage: LazyMessage?) {
        logInternal(5, tag, null, lazyMessage, null)
    }

    override fun debugTaggedLazy(tag: Any?, lazyMessage: LazyMessage?) {
        logInternal(3, tag, null, lazyMessage, null)
    }

    override fun errorLazy(lazyMessage: LazyMessage?) {
        logInternal(6, null, null, lazyMessage, null)
    }

    override fun warnError(th: Throwable?) {
        logInternal(5, null, null, null, th)
    }

    override fun warnTaggedError(tag: Any?, th: Throwable?) {
        logInternal(5, tag, null, null, th)
    }

    override fun debugTagged(tag: Any?, message: String?) {
        logInternal(3, tag, message, null, null)
    }

    override fun onSeekIndex(seekIndex: SeekIndex?) {
    }

    override fun error(message: String?) {
        logInternal(6, null, message, null, null)
    }

    /**
     * Only event codes 6, 7 and 8 get past the guard, and data is then cast to Throwable?. A
     * non-null value of another type raises ClassCastException.
     */
    override fun onEvent(code: Int, data: Any?) {
        if (code != 6 && code != 7 && code != 8) {
            return
        }
        val error = data as Throwable?
    }

    override fun endTracks() {
    }

    /**
     * Returns a new DiscardingTrack for every id and type, so track data sent here is not kept.
     */
    override fun track(id: Int, type: Int): TrackTarget {
        return DiscardingTrack()
    }

    override fun onContextNotAttached() {
        // The sink "SessionManager" makes the logged text "[SessionManager] Context not attached".
        logInternal(5, "SessionManager", "Context not attached", null, null)
    }

    override fun onUserEarnedReward(item: RewardItem) {
    }

    /**
     * A type check with no conversion: asInteger(3L) returns null because a Long is not an Int.
     * asFloat and asString work the same way.
     */
    open fun asInteger(obj: Any?): Int? {
        if (obj is Int) {
            return obj
        }
        return null
    }

    open fun asFloat(obj: Any?): Float? {
        if (obj is Float) {
            return obj
        }
        return null
    }

    open fun asString(obj: Any?): String? {
        if (obj is String) {
            return obj
        }
        return null
    }

    open fun mapLogLevel(baseLevel: Int): Int {
        // Only 7 (Log.ASSERT) becomes 6 (ERROR). Every other value, including 6 itself, becomes 3
        // (DEBUG); for example, mapLogLevel(5) returns 3.
        return if (baseLevel == 7) 6 else 3
    }

    /**
     * Builds "[sink] text", where an explicit message takes precedence and the supplier is called
     * only when message is null. For sink "X" and message "hi" with no throwable, the result is
     * "[X] hi"; when all four inputs are null, the result is empty.
     */
    open fun formatMessage(sink: Any?, message: String?, messageSupplier: LazyMessage?, t: Throwable?): String {
        val sb = StringBuilder()
        if (sink != null) {
            sb.append('[')
            sb.append(sink)
            sb.append("] ")
        }
        if (message != null) {
            sb.append(message)
        } else {
            if (messageSupplier != null) {
                // A supplier that returns null adds the text "null", because StringBuilder appends
                // a null String that way.
                sb.append(messageSupplier.get() as String?)
            }
        }
        if (t != null) {
            // The newline is added only when some text comes before the stack trace, so a
            // throwable on its own produces the trace with no leading blank line.
            if (sb.length != 0) {
                sb.append('\n')
            }
            val stringWriter = StringWriter(256)
            val printWriter = PrintWriter(stringWriter, false)
            t.printStackTrace(printWriter)
            printWriter.flush()
            sb.append(stringWriter.toString())
        }
        return sb.toString()
    }

    open fun logInternal(priority: Int, sink: Any?, message: String?, messageSupplier: LazyMessage?, t: Throwable?) {
        val formatMessage = formatMessage(sink, message, messageSupplier, t)
        val length = formatMessage.length
        // Messages of 1000 characters or fewer go out in a single Log call.
        if (length <= 1000) {
            Log.println(priority, "BidMachineLog", formatMessage)
            return
        }
        // Long messages are written in chunks of at most 1000 characters.
        val chunkCount = (formatMessage.length + 999) / 1000
        var start = 0
        for (chunk in 0 until chunkCount) {
            val totalLength = formatMessage.length
            val end = start + 1000
            // Math.min keeps the last chunk's end within the string; without it, substring would
            // throw on the shorter final piece.
            Log.println(priority, "BidMachineLog", formatMessage.substring(start, Math.min(totalLength, end)))
            start = end
        }
    }

    override fun onCancel() {
        DebugLog.log("onCancel")
    }

    override fun onError(error: FacebookException) {
        error.message
    }

    override fun onSuccess(result: LoginResult) {
        result.accessToken
        DebugLog.log("onSuccess:" + result.toString())
    }

    companion object {
        @JvmStatic
        fun isDalvikVm(): Boolean {
            // Compares the java.vm.name property exactly and case-sensitively; if the property is
            // absent, the result is false.
            return "Dalvik".equals(System.getProperty("java.vm.name"))
        }

        // Each entry becomes the first asset found among title, img, video and data.
        @JvmStatic
        @Throws(JSONException::class)
        fun parseNativeAssets(jSONArray: JSONArray?): List<NativeAssetBase> {
            if (jSONArray == null) {
                return emptyList()
            }
            val arrayList = ArrayList<NativeAssetBase>()
            val length = jSONArray.length()
            for (i in 0 until length) {
                val jSONObject = jSONArray.getJSONObject(i)
                if (jSONObject.has("id")) {
                    val id = jSONObject.getInt("id")
                    // Only a value of exactly 1 marks the asset as required. A missing key or any
                    // other number, such as 2, gives false.
                    val required = jSONObject.optInt("required", 0) == 1
                    val titleObject = jSONObject.optJSONObject("title")
                    var asset: NativeAssetBase?
                    if (titleObject == null) {
                        asset = null
                    } else {
                        // Required string fields are read with getString, so an entry such as a
                        // title without "text" throws JSONException and stops the whole parse.
                        val text = titleObject.getString("text")
                        if (titleObject.has("len")) {
                            // Optional numeric fields like this one are read only when present and
                            // their values are not kept, but a value that cannot be read as an int
                            // still throws JSONException.
                            titleObject.getInt("len")
                        }
                        asset = NativeTextAsset(id, required, text)
                    }
                    if (asset == null) {
                        val imageObject = jSONObject.optJSONObject("img")
                        if (imageObject == null) {
                            asset = null
                        } else {
                            if (imageObject.has("type")) {
                                imageObject.getInt("type")
                            }
                            val url = imageObject.getString("url")
                            if (imageObject.has("w")) {
                                imageObject.getInt("w")
                            }
                            if (imageObject.has("h")) {
                                imageObject.getInt("h")
                            }
                            asset = NativeImageAsset(id, required, url)
                        }
                        if (asset == null) {
                            val videoObject = jSONObject.optJSONObject("video")
                            if (videoObject == null) {
                                asset = null
                            } else {
                                asset = NativeVideoAsset(id, required, videoObject.getString("vasttag"))
                            }
                            if (asset == null) {
                                var dataAsset: NativeDataAsset? = null
                                val dataObject = jSONObject.optJSONObject("data")
                                if (dataObject != null) {
                                    if (dataObject.has("type")) {
                                        dataObject.getInt("type")
                                    }
                                    if (dataObject.has("len")) {
                                        dataObject.getInt("len")
                                    }
                                    dataAsset = NativeDataAsset(id, required, dataObject.getString("value"))
                                }
                                asset = dataAsset
                            }
                        }
                    }
                    if (asset != null) {
                        arrayList.add(asset)
                    }
                }
            }
            return arrayList
        }

        @JvmStatic
        fun cancelVastJob() {
            val job = VastActivity.n
            if (job == null || !job.isActive) {
                return
            }
            val current = VastActivity.n
            if (current != null) {
                current.cancel(null)
            }
            VastActivity.n = null
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseNativeEvents(jSONArray: JSONArray?): List<f_2> {
            if (jSONArray == null) {
                return emptyList()
            }
            val arrayList = ArrayList<f_2>()
            val length = jSONArray.length()
            for (i in 0 until length) {
                val jSONObject = jSONArray.getJSONObject(i)
                arrayList.add(
                    f_2(
                        jSONObject.getInt("event"),
                        jSONObject.getInt("method"),
                        if (jSONObject.has("url")) jSONObject.getString("url") else null
                    )
                )
            }
            return arrayList
        }

        @JvmStatic
        fun protocolsToStrings(protocols: List<HttpProtocol>): ArrayList<String> {
            val filtered = ArrayList<HttpProtocol>()
            for (protocol in protocols) {
                if (protocol != HttpProtocol.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                names.add(protocol.value)
            }
            return names
        }

        // Each protocol name is written as a length byte followed by its UTF-8 text.
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<HttpProtocol>): ByteArray {
            val buffer = DataBuffer()
            val names = protocolsToStrings(protocols)
            for (name in names) {
                // The length written is the name's character count, which equals its UTF-8 byte
                // count only for single-byte characters. For example, a name "ab" becomes the byte
                // 2 followed by 'a' and 'b'.
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            // Reads back the whole buffer, so the result holds every encoded name in input order.
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun stringToByteString(asByteString: String): FsPath {
            val separator = PathCodec.SLASH
            val buffer = DataBuffer()
            buffer.writeUtf8(asByteString)
            return PathCodec.toPath(buffer, false)
        }

        @JvmStatic
        fun fileToByteString(asByteString: File): FsPath {
            val separator = FsPath.SEPARATOR
            return stringToByteString(asByteString.toString())
        }
    }
}
