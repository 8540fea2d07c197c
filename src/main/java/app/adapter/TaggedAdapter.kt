/*
 * Routes many unrelated callbacks, parsers and helpers through one adapter class whose `kind`
 * picks the role and whose `target` holds the object that role acts on. The constructors fill
 * `target` to match a kind, and `fromStream` builds a kind-11 instance holding a parsed SVG
 * document. Each method casts `target` to the one type it needs, so calling a method that belongs
 * to another kind's role fails with a ClassCastException. Casts written as `as T?` accept a null
 * target and turn the call into a no-op, while plain casts do not. The only state an instance
 * keeps is `target`; some methods swap it or create it lazily.
 */
package app.adapter

import ads.PlaceholderListener

import audio.AudioRenderer
import audio.ErrorTask

import barcode.Ean13Writer

import billing.BillingConnection

import boundary.BoundaryUtils

import callbacks.ResultCallback

import clock.ClockSync

import codes.BarcodeFormats

import common.Logger
import common.Util

import consent.ConsentManager

import consentflow.FormListener

import consentui.FormCallback

import constants.Assert
import constants.MediaConstants

import contracts.EventSink

import core.Insets
import core.InsetsListener
import core.ViewCompat

import creative.CreativeError
import app.message.model.MutableRect
import app.message.model.PrivacySheetParams

import cues.Cue
import cues.CueBuilder

import render.support.TypedDispatcher

import encoding.TextCharsets

import svg.SvgParseException

import app.ads2.ImmutableConfig

import app.ads.AdException

import futures.FutureCallback

import app.impression.ImpressionHost

import layout.LayoutParamsCompat

import legacy.SubtitleBridge

import logging.AdLog

import matrix.BitMatrix

import media.ByteReader
import media.Capabilities
import media.Checks
import media.FileNameUtils
import media.ResultConsumer

import messaging.MessageListener
import messaging.PostedMessage

import mime.MimeUtils

import placeholder.PlaceholderHost
import placeholder.PlaceholderTask

import player.PlayerState

import app.bridge.DataCopier

import provider.QuerySource

import render.PictureRenderer

import requests.SignalRequest

import results.ResultError
import results.ResultListener

import app.view.util.SdkUtils

import app.imaging.SignalRequester

import subtitles.LegacySubtitle
import subtitles.OutputOptions
import subtitles.SubtitleParser
import subtitles.TimedCues

import svg.CssRule
import svg.SvgLength
import svg.SvgParser
import svg.SvgRoot

import app.dispatch.DispatchTask
import tasks.EventTask

import text.CueTimeline

import threading.MainThread

import ads.ThreadUtils

import vastapi.VastRequest
import vastapi.VastRequestListener

import vastview.ViewTask

import views.ControllerTask
import views.UiThread
import views.ViewUtils

import webvtt.CueInfoBuilder
import webvtt.CueParser

import writer.BarcodeWriter

import android.content.ContentProviderClient
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Picture
import android.net.Uri
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.webkit.WebView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.android.exoplayer2.ui.R.string
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Y_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j_2

import io.bidmachine.AdProcessCallback
import io.bidmachine.i0_2
import io.bidmachine.iab.vast.activity.VastActivity
import io.bidmachine.media3.common.b_2
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.rendering.RenderingTaskPermission

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.EnumMap
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

/**
 * `target` is untyped and `kind` is fixed at construction. Each interface method assumes the
 * `target` type set up for its own kind, and only a few branch on `kind`.
 */
class TaggedAdapter(@JvmField var target: Any?, @JvmField val kind: Int) :
    WebMessageListenerBoundaryInterface,
    VastRequestListener,
    BarcodeWriter,
    BillingClientStateListener,
    PlaceholderListener,
    FormListener,
    FormCallback,
    CueTimeline,
    SubtitleParser,
    InsetsListener,
    ResultListener,
    FutureCallback,
    AdShowListener,
    j_2,
    QuerySource,
    EventSink {

    // Each kind starts with the state that its callbacks expect in target.
    constructor(kind: Int) : this(null, kind) {
        // Kind 11 returns with a null target, which fromStream fills afterwards. Kind 12 starts
        // null, and insertSorted or mergeFrom create its rule list. Kind 15 gets the ByteReader
        // that parseWebvttSamples reuses. Any kind not listed, such as 0, gets the Ean13Writer
        // that encode delegates to.
        when (kind) {
            11 -> return
            12 -> target = null
            14 -> target = SparseArray<Any>(10)
            15 -> target = ByteReader()
            16 -> target = HashMap<Any, Any>()
            18 -> target = CopyOnWriteArrayList<Any>()
            24 -> target = TypedDispatcher(17)
            else -> target = Ean13Writer(0)
        }
    }

    /**
     * Kind 17 holds the Resources that getTrackName, getRoleFlagsLabel and joinLabels read their
     * format strings from.
     */
    constructor(res: Resources) : this(res, 17)

    /**
     * Only the requester is kept, with kind 7, and onFailure reads its loading flag and callback.
     */
    constructor(requirePosition: SignalRequester, data: SignalRequest) : this(requirePosition, 7)

    /**
     * acquireUnstableContentProviderClient returns null when no provider serves the URI's
     * authority, so query and close both allow a null target. Whoever creates this instance must
     * call close to release the client.
     */
    constructor(context: Context, uri: Uri) : this(context.contentResolver.acquireUnstableContentProviderClient(uri), 29)

    /**
     * Kind 27, whose target receives the URLs forwarded by a.
     */
    constructor(
        externalLinkHandler: Y_2
    ) : this(externalLinkHandler, 27)

    companion object {
        // Unwraps gzip input (magic 0x8B1F) and picks the parser by whether the document declares entities.
        @JvmStatic
        @Throws(SvgParseException::class)
        fun fromStream(stream: InputStream): TaggedAdapter {
            // Every parsing field is cleared before use, so the parse starts from an empty
            // document with no style or text collection in progress.
            val parser = SvgParser()
            var document: Any? = parser
            parser.document = null
            parser.current = null
            parser.ignoring = false
            parser.collectingText = false
            parser.textTag = null
            parser.textContent = null
            parser.inStyle = false
            parser.styleContent = null
            // mark and reset below need mark support, and wrapping in BufferedInputStream
            // guarantees it.
            var input: InputStream = if (!stream.markSupported()) BufferedInputStream(stream) else stream
            try {
                input.mark(3)
                // The first byte plus the second shifted left by 8 gives a little-endian value. A
                // gzip header of 0x1F then 0x8B gives 0x1F + 0x8B00 = 35615. A stream shorter than
                // two bytes yields a negative value and is parsed as plain text. An IOException
                // while probing is swallowed and the input is used unchanged.
                val magic = input.read() + (input.read() shl 8)
                input.reset()
                if (magic == 35615) {
                    // The decompressed stream is buffered again so the 4096-byte mark below peeks
                    // at decompressed text, not gzip bytes.
                    input = BufferedInputStream(GZIPInputStream(input))
                }
            } catch (e: IOException) {
            }
            try {
                // Only the first 4096 bytes are checked, so an entity declaration placed later
                // still takes the pull-parser path.
                input.mark(4096)
                val head = ByteArray(4096)
                val read = input.read(head)
                val text = String(head, 0, read)
                input.reset()
                if (text.contains("<!ENTITY ")) {
                    parser.parseWithSax(input)
                    document = parser.document
                } else {
                    parser.parseWithPull(input)
                    document = parser.document
                }
            } catch (e: IOException) {
                // If peeking fails, the pull parser is used on the same stream.
                parser.parseWithPull(input)
                document = parser.document
            } finally {
                try {
                    input.close()
                } catch (e: IOException) {
                }
            }
            // A SvgParseException from either parser propagates before this point, so a kind-11
            // result always carries whatever document the parser built.
            val result = TaggedAdapter(11)
            result.target = document
            return result
        }
    }

    private fun doNothing() {}

    /**
     * The target must be the kind-15 ByteReader. Its window is reset to end at i + i1 and start at
     * i, so only the bytes bs[i, i + i1) are read. Worked size trace: a 40-byte top box leaves 32
     * after its header. An inner 20-byte box uses 8 header and 12 payload bytes, leaving 12. A
     * 12-byte box then uses the rest, ending the inner loop at 0.
     */
    override fun parseWebvttSamples(bs: ByteArray, i: Int, i1: Int, l: OutputOptions, f: ResultConsumer) {
        val r1 = target as ByteReader
        r1.reset(bs, i + i1)
        r1.setPosition(i)
        val list = ArrayList<Cue>()
        // Each top-level box needs at least its 8-byte size and type header, otherwise
        // checkArgument throws. The loop ends only when the window is fully consumed.
        while (r1.bytesLeft() > 0) {
            Checks.checkArgument(r1.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.")
            var boxSize = r1.readInt()
            // 'vttc' box
            if (r1.readInt() == 1987343459) {
                // The declared size counts the 8-byte header already read, so only the child boxes
                // remain in boxSize.
                boxSize -= 8
                var cueText: CharSequence? = null
                var builder: CueBuilder? = null
                while (boxSize > 0) {
                    Checks.checkArgument(boxSize >= 8, "Incomplete vtt cue box header found.")
                    val remainingCueBoxBytes = r1.readInt()
                    val boxType = r1.readInt()
                    boxSize -= 8
                    // Each child's size also includes its own header. Its payload must fit in the
                    // reader's remaining bytes before the string is read.
                    val payloadLength = remainingCueBoxBytes - 8
                    Checks.checkArgument(
                        payloadLength >= 0 && payloadLength <= r1.bytesLeft(),
                        "Invalid vtt cue box size found."
                    )
                    val sdkInt = FileNameUtils.sdkInt
                    // The payload is decoded as UTF-8 straight from the reader's backing array at
                    // the current position, then skipped, so the reader stays aligned on the next
                    // child box.
                    val sample = String(r1.data, r1.position, payloadLength, TextCharsets.UTF_8)
                    r1.skipBytes(payloadLength)
                    boxSize -= payloadLength
                    // 'sttg' holds the cue settings, 'payl' the cue text
                    if (boxType == 1937011815) {
                        val builder2 = CueInfoBuilder()
                        CueParser.parseSettings(sample, builder2)
                        builder = builder2.toCueBuilder()
                    } else if (boxType == 1885436268) {
                        // The text is trimmed of leading and trailing characters at or below
                        // space, then parsed with a null first argument and an empty list.
                        cueText = CueParser.parseCueText(null, sample.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                // A cue box with no text child still yields a cue, with empty text.
                if (cueText == null) {
                    cueText = ""
                }
                val cueSample: Cue
                if (builder != null) {
                    builder.text = cueText
                    cueSample = builder.build()
                } else {
                    val pattern = CueParser.PATTERN
                    val infoBuilder = CueInfoBuilder()
                    infoBuilder.text = cueText
                    cueSample = infoBuilder.toCueBuilder().build()
                }
                list.add(cueSample)
            } else {
                // Boxes of any other type are skipped whole, after checking that their body fits
                // in the remaining bytes.
                boxSize -= 8
                Checks.checkArgument(
                    boxSize >= 0 && boxSize <= r1.bytesLeft(),
                    "Invalid Mp4Webvtt Top Level box size found."
                )
                r1.skipBytes(boxSize)
            }
        }
        // All cues from this sample go out together. Both times are -9223372036854775807, the same
        // value refreshTimestamp uses when the clock is not synced.
        f.accept(TimedCues(list, -9223372036854775807L, -9223372036854775807L))
    }

    override fun readSampleData(i: Int, i1: Int, bs: ByteArray): LegacySubtitle =
        SubtitleBridge.parseBytes(this, bs, i1)

    override fun onAttached() {}

    override fun onDetached() {}

    /**
     * Releases the provider client from the Context/Uri constructor. With a null target, nothing
     * happens.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    /**
     * The target must be a PlaceholderHost. The close notice is logged here and delivered later on
     * the main thread, the same way onCloseRequested does it.
     */
    override fun onPlaceholderClosed() {
        val host = target as PlaceholderHost
        AdLog.debug(host.tag, "notifyPlaceholderClosed")
        MainThread.post(PlaceholderTask(host, 1))
    }

    override fun onPrivacySheet(params: PrivacySheetParams) {}

    /**
     * Starts the host's controller on whatever thread delivers this callback.
     */
    override fun onActivate() {
        (target as PlaceholderHost).controller.start()
    }

    override fun onIdle() {}

    /**
     * The timeline has a single event at time 0. Any l ≥ 0 returns the target list, which must be
     * a List, and negative times return an empty list.
     */
    override fun getCues(l: Long): List<*> {
        return if (l >= 0) target as List<*> else Collections.EMPTY_LIST
    }

    override fun getEventTime(i: Int): Long {
        Assert.checkArgument(i == 0)
        return 0L
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * Example: l = -5 gives index 0, the only event, while l = 0 or later gives -1 because no
     * event follows.
     */
    override fun getNextEventTimeIndex(l: Long): Int {
        return if (l < 0) 0 else -1
    }

    /**
     * The features this listener reports to the WebView boundary layer.
     */
    override fun getSupportedFeatures(): Array<String> =
        arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")

    override fun getCueReplacementBehavior(): Int {
        return 2
    }

    /**
     * Only kind 6 records the load, and other kinds ignore it.
     */
    override fun onFormLoaded() {
        when (kind) {
            6 -> (target as ConsentManager).formLoaded = true
        }
    }

    /**
     * For kind 6, both flags are cleared so the form can be loaded and shown again. Any other kind
     * expects an ImpressionHost and only clears its busy flag.
     */
    override fun onFormError(f: AdException) {
        when (kind) {
            6 -> {
                (target as ConsentManager).formShowing = false
                (target as ConsentManager).formLoaded = false
                f.message
            }

            else -> {
                f.message
                (target as ImpressionHost).busy = false
            }
        }
    }

    /**
     * An empty or "und" language gives no language part. Otherwise the locale's display name is
     * used with its first code point upper-cased in the display locale, for example "français"
     * becomes "Français". When both the language and role parts are empty, the config's label is
     * returned, or "" if that is empty too.
     */
    fun getTrackName(config: ImmutableConfig): String {
        val d = config.language
        val language = config.label
        var languageLabel: String
        if (TextUtils.isEmpty(d) || "und" == (d)) {
            languageLabel = ""
        } else {
            // Locale.forLanguageTag handles full tags such as "pt-BR" and is used from API 21 on.
            // Older levels pass the whole string to the Locale constructor.
            val languageLocale: Locale = if (MediaConstants.sdkInt >= 21) Locale.forLanguageTag((d)!!) else Locale((d))
            val displayLocale = MediaConstants.defaultDisplayLocale()
            languageLabel = languageLocale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(languageLabel)) {
                try {
                    // Cutting after one code point keeps a surrogate pair whole when upper-casing.
                    // The catch only matters if the label has no code point to offset past.
                    val cutPoint = languageLabel.offsetByCodePoints(0, 1)
                    languageLabel = (languageLabel.substring(0, cutPoint).uppercase(displayLocale) +
                            languageLabel.substring(cutPoint))
                } catch (exception: IndexOutOfBoundsException) {
                    // Leave languageLabel unchanged.
                }
            } else {
                languageLabel = ""
            }
        }
        val joinedLanguageAndRoleFlags = joinLabels(languageLabel, getRoleFlagsLabel(config))
        if (TextUtils.isEmpty(joinedLanguageAndRoleFlags)) {
            return if (TextUtils.isEmpty(language)) "" else language
        }
        return joinedLanguageAndRoleFlags
    }

    /**
     * Labels are appended in a fixed order: alternate (bit 2), supplementary (bit 4), commentary
     * (bit 8), then closed captions if any bit of 1088 is set. Example: flags 6 gives the
     * alternate and supplementary labels joined, and flags 0 gives "".
     */
    fun getRoleFlagsLabel(config: ImmutableConfig): String {
        val resources = target as Resources
        val flags = config.roleFlags
        var roleFlagStringBuilder: String = if (flags and 2 != 0) resources.getString(string.exo_track_role_alternate) else ""
        if (flags and 4 != 0) roleFlagStringBuilder = joinLabels(roleFlagStringBuilder, resources.getString(string.exo_track_role_supplementary))
        if (flags and 8 != 0) roleFlagStringBuilder = joinLabels(roleFlagStringBuilder, resources.getString(string.exo_track_role_commentary))
        if (flags and 1088 != 0) return joinLabels(roleFlagStringBuilder, resources.getString(string.exo_track_role_closed_captions))
        return roleFlagStringBuilder
    }

    /**
     * Empty items are skipped and the first non-empty item is taken as-is. Each later item is
     * merged through the exo_item_list format string, so a, b, c becomes format(format(a, b), c).
     * The target must be Resources.
     */
    fun joinLabels(vararg labels: String): String {
        var displayText = ""
        labels.forEach { item ->
            if (item.isNotEmpty()) {
                displayText = if (TextUtils.isEmpty(displayText)) {
                    item
                } else {
                    (target as Resources).getString(string.exo_item_list, displayText, item)
                }
            }
        }
        return displayText
    }

    /**
     * Forwards to another listener held in target. A null target drops the event, and the same
     * holds for the three forwarders below.
     */
    override fun onAdClicked(molocoAd: MolocoAd) {
        (target as AdShowListener?)?.onAdClicked(molocoAd)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        (target as AdShowListener?)?.onAdHidden(molocoAd)
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        (target as AdShowListener?)?.onAdShowFailed(molocoAdError)
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        (target as AdShowListener?)?.onAdShowSuccess(molocoAd)
    }

    /**
     * Work is done only when the insets differ from those last stored on the layout. A positive
     * top inset sets p and forces drawing, and otherwise the layout draws only if it has a
     * background. Unchanged insets are returned as received, without a new layout pass.
     */
    override fun onApplyWindowInsets(view: View, o1: Insets): Insets {
        var insets = o1
        val a = o1.impl
        val layout = target as CoordinatorLayout
        if (layout.o != o1) {
            layout.o = o1
            val z = o1.systemWindowInsetTop() > 0
            layout.p = z
            layout.setWillNotDraw(
                if (!z) layout.background == null else false
            )
            // Already-consumed insets are stored but not passed to any child. Only children that
            // fit system windows and have a behavior take part.
            if (!a.isConsumed()) {
                var i = 0
                val childCount = layout.childCount
                while (true) {
                    if (i >= childCount) {
                        break
                    }
                    val childAt = layout.getChildAt(i)
                    val viewTags = ViewCompat.viewTags
                    if (childAt.fitsSystemWindows) {

                        // Each behavior gets the insets that the one before it left; one that
                        // consumes them ends the walk.
                        val behavior = ((childAt.layoutParams) as LayoutParamsCompat).behavior
                        if (behavior != null) {
                            insets = behavior.onApplyWindowInsets(layout, childAt, insets)
                            if (insets.impl.isConsumed()) {
                                break
                            }
                        }

                    }
                    i++
                }

            }
            // Requested after every change of insets, including when the child walk stopped early.
            layout.requestLayout()
        }
        return insets
    }

    /**
     * A lost connection clears both flags, so the connection can be attempted again.
     */
    override fun onBillingServiceDisconnected() {
        (target as BillingConnection).connecting.set(false)
        (target as BillingConnection).connected.set(false)
    }

    /**
     * Setup always ends the connecting phase. The connection counts as up only for an OK response
     * code.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        (target as BillingConnection).connecting.set(false)
        (target as BillingConnection).connected.set(result.responseCode == BillingClient.BillingResponseCode.OK)
    }

    /**
     * Failures are reported only while the requester is not loading. The throwable is wrapped in a
     * new Exception, and a null callback drops it.
     */
    override fun onFailure(e: Throwable) {
        val requirePosition = target as SignalRequester
        if (!requirePosition.loading) {
            e.message
            (requirePosition.callback)?.onError(Exception(e))
        }
    }

    override fun onFormClosed() {
        when (kind) {
            6 -> {
                (target as ConsentManager).formShowing = false
                (target as ConsentManager).formLoaded = false
            }

            else -> (target as ImpressionHost).busy = false
        }
    }

    /**
     * Converts the raw boundary message for the target MessageListener. The listener is called
     * only if a payload could be built.
     */
    override fun onPostMessage(
        other: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val boundaryInterface =
            BoundaryUtils.castTo(
                WebMessageBoundaryInterface::class.java, message
            ) as WebMessageBoundaryInterface
        val ports = boundaryInterface.ports
        val portsCompat = arrayOfNulls<DataCopier>(
            ports.size
        )
        for (i in ports.indices) {
            val dataCopier = DataCopier(16, false)
            dataCopier.port =
                BoundaryUtils.castTo(WebMessagePortBoundaryInterface::class.java, ports[i]) as WebMessagePortBoundaryInterface
            portsCompat[i] = dataCopier
        }
        val messageCompat: PostedMessage?
        if (WebFeatures.ARRAY_BUFFER.isSupportedByWebView()) {
            val boundaryInterface3 =
                BoundaryUtils.castTo(
                    WebMessagePayloadBoundaryInterface::class.java,
                    boundaryInterface.messagePayload
                ) as WebMessagePayloadBoundaryInterface
            val type = boundaryInterface3.type
            messageCompat = when (type) {
                0 -> PostedMessage(boundaryInterface3.asString)
                1 -> PostedMessage(boundaryInterface3.asArrayBuffer)
                else -> null
            }
        } else {
            messageCompat = PostedMessage(boundaryInterface.data)
        }
        if (messageCompat != null) {
            // The reply proxy is cast to its boundary interface, and the peer it returns is cast
            // to ReplyProxy for the listener.
            val replyProxyCompat: IsomorphicObjectBoundaryInterface =
                BoundaryUtils.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val orCreatePeer = replyProxyCompat.getOrCreatePeer(DispatchTask(replyProxyCompat, 5)) as ReplyProxy
            (target as MessageListener).onPostMessage(other, messageCompat, sourceOrigin, isMainFrame, orCreatePeer)
        }
    }

    /**
     * The callback gets null when the result, its response or its task list is null, and otherwise
     * gets the converted tasks. onResultError also passes null, so the callback sees the same
     * value for both cases.
     */
    override fun onSuccess(o: Any?) {
        val result = o as RenderingTaskPermission?
        val response: RenderingTaskPermission.Response? = result?.response
        val eventTask: List<Rendering.Phase.Event.Task>? = response?.eventTasksList
        val eventTasksList = if (result != null && response != null && eventTask != null) {
            SdkUtils.convertTasks(eventTask)
        } else null
        (target as ResultCallback).invoke(eventTasksList)
    }

    /**
     * The error is always logged. It is posted to the renderer's event dispatcher only when that
     * dispatcher has a handler.
     */
    fun onAudioSinkError(e: Exception) {
        Logger.error("Audio sink error", e)
        val eventDispatcher = (target as AudioRenderer).eventDispatcher
        val handler = eventDispatcher.handler as Handler?
        if (handler != null) handler.post(ErrorTask(eventDispatcher, e, 1))
    }

    /**
     * A null client or a RemoteException gives null, so callers must handle a null cursor.
     * selectionArgs fill the single placeholder in the fixed selection.
     */
    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val contentProviderClient = (target as ContentProviderClient?) ?: return null
        return try {
            contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (exception: RemoteException) {
            null
        }
    }

    /**
     * When the activity has no presenter, nothing happens. Otherwise the optional view is updated
     * on the UI thread, and then the session's callback is told the process finished.
     */
    fun handleVastRequest(request: VastRequest?) {
        val presenter = (target as VastActivity).e
        if (presenter != null) {
            val view = presenter.remainingSeconds
            if (view != null) {
                ThreadUtils.runOnUi(ViewTask(view, 1))
            }
            ((presenter.session as i0_2).c as AdProcessCallback).processFinished()
        }
    }

    override fun reset() {}

    /**
     * Both the synced flag and the offset are read under the same lock, so they cannot come from
     * different sync states. Unsynced gives -9223372036854775807.
     */
    fun refreshTimestamp() {
        val state = target as PlayerState
        val timestamp = synchronized(ClockSync.LOCK) {
            if (ClockSync.synced) ClockSync.offset else -9223372036854775807L
        }
        state.timestamp = timestamp
        state.update(true)
    }

    /**
     * Kind 12 prints each CssRule followed by a line break, and a null list prints "". All other
     * kinds use the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            12 -> {
                if ((target as LinkedList<*>?) == null) return ""
                buildString {
                    (target as LinkedList<*>).forEach {
                        append((it as CssRule).toString())
                        appendLine()
                    }
                }
            }
            else -> super.toString()
        }
    }

    /**
     * Sizing rules in order: width and height both given, neither with unit 9, gives their
     * ceilings. Otherwise, width plus viewBox scales the height. Otherwise, height plus viewBox
     * scales the width. If none apply, 512 × 512 is used. Example: width 100 with a 200 × 50
     * viewBox gives height 100 × 50 / 200 = 25, so the picture is 100 × 25.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun createPicture(): Picture {
        val renderer = target as PictureRenderer
        val root = renderer.document as SvgRoot
        val viewBox: MutableRect? = root.viewBox
        val width: SvgLength? = root.width
        if (width != null && width.unit != 9) {
            val height: SvgLength? = root.height
            if (height != null && height.unit != 9) {
                val widthValue = width.floatValue()
                val heightValue = (renderer.document as SvgRoot).height.floatValue()
                val ceil = Math.ceil(widthValue.toDouble()).toInt()
                val ceil2 = Math.ceil(heightValue.toDouble()).toInt()
                return renderer.renderToPicture(ceil, ceil2)
            }
        }
        if (width != null && viewBox != null) {
            val widthValue = width.floatValue()
            val heightValue = viewBox.height * widthValue / viewBox.width
            val ceil = Math.ceil(widthValue.toDouble()).toInt()
            val ceil2 = Math.ceil(heightValue.toDouble()).toInt()
            return renderer.renderToPicture(ceil, ceil2)
        }
        val height: SvgLength? = root.height
        if (height != null && viewBox != null) {
            val heightValue = height.floatValue()
            val widthValue = viewBox.width * heightValue / viewBox.height
            val ceil = Math.ceil(widthValue.toDouble()).toInt()
            val ceil2 = Math.ceil(heightValue.toDouble()).toInt()
            return renderer.renderToPicture(ceil, ceil2)
        }
        return renderer.renderToPicture(512, 512)
    }

    /**
     * Non-image MIME types, and a null type, give create(0, 0, 0, 0). Image types give create(4,
     * 0, 0, 0) when listed and supported at the current API level, and create(1, 0, 0, 0)
     * otherwise. Example: "image/heic" on API 25 fails the ≥ 26 check and falls through to
     * create(1, …).
     */
    fun getImageCapabilities(format: b_2): Int {
        val mimeType = format.n
        if (mimeType != null && MimeUtils.isImage(mimeType)) {
            val currentMimeType = format.n
            val sdkInt = Util.sdkInt
            val index = when (currentMimeType) {
                "image/avif" -> 0
                "image/heic" -> 1
                "image/heif" -> 2
                "image/jpeg" -> 3
                "image/webp" -> 4
                "image/bmp" -> 5
                "image/png" -> 6
                else -> -1
            }
            // An unlisted image type has index -1, matches no branch and falls through.
            when (index) {
                0 -> if (sdkInt >= 34) {
                    return Capabilities.create(4, 0, 0, 0)
                }
                1, 2 -> if (sdkInt >= 26) {
                    return Capabilities.create(4, 0, 0, 0)
                }
                in (3..6) -> return Capabilities.create(4, 0, 0, 0)
            }
            return Capabilities.create(1, 0, 0, 0)
        }
        return Capabilities.create(0, 0, 0, 0)
    }

    /**
     * Forwards the URL unchanged to the target's a, while b and c below ignore their input.
     */
    override fun a(url: String) {
        (target as Y_2).a(url)
    }

    override fun b(s: String) {}

    override fun c(s: String) {}

    /**
     * The target must be a PlaceholderHost. The controller task is handed to UiThread first, and
     * then both of the controller's views are detached.
     */
    override fun onDestroy() {
        val controller = (target as PlaceholderHost).controller
        UiThread.run(ControllerTask(controller, 1))
        ViewUtils.detach(controller.primaryView)
        ViewUtils.detach(controller.secondaryView)
    }

    /**
     * Nothing changes when the other list is null. Otherwise this list is created if needed, and
     * each of the other's rules goes through insertSorted, so the merged list stays in ascending
     * specificity.
     */
    fun mergeFrom(other: TaggedAdapter) {
        if ((other.target as LinkedList<*>?) != null) {
            if ((target as LinkedList<*>?) == null) target = LinkedList<Any?>()
            (other.target as LinkedList<*>).forEach { this.insertSorted(it as CssRule) }
        }
    }

    /**
     * Same log and main-thread post as onPlaceholderClosed, for a close requested from the host
     * side.
     */
    override fun onCloseRequested() {
        val host = target as PlaceholderHost
        AdLog.debug(host.tag, "notifyPlaceholderClosed")
        MainThread.post(PlaceholderTask(host, 1))
    }

    /**
     * The creative error travels inside an EventTask posted to the main thread.
     */
    override fun onBrokenCreative(error: CreativeError) {
        val host = target as PlaceholderHost
        AdLog.debug(host.tag, "notifyBrokenCreativeEvent")
        MainThread.post(EventTask(2, host, error))
    }

    /**
     * The error itself is dropped, and the callback only receives null.
     */
    override fun onResultError(error: ResultError) {
        (target as ResultCallback).invoke(null)
    }

    /**
     * Only format 15 is accepted, and any other format throws with that format's name. The digits
     * are prefixed with "0" and encoded by the Ean13Writer as format 8, so "12345678901" becomes
     * "012345678901".
     */
    override fun encode(s: String?, i: Int, map: EnumMap<*, *>?): BitMatrix {
        if (i != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + BarcodeFormats.nameOf(i))
        }
        return (target as Ean13Writer).encode("0$s", 8, map)
    }

    // Keeps the rules ordered by ascending specificity.
    fun insertSorted(rule: CssRule) {
        // The iteration stops right after the insert, so adding to the list mid-walk never
        // continues over a changed list. The new rule goes before the first one with strictly
        // greater specificity, so equal rules keep arrival order. Example: specificities [1, 3, 5]
        // plus a new 3 give [1, 3, 3(new), 5]. If no rule has greater specificity, the new rule is
        // appended.
        if ((target as LinkedList<*>?) == null) target = LinkedList<Any?>()
        @Suppress("UNCHECKED_CAST")
        val rules = target as LinkedList<Any?>
        val iterator = rules.listIterator()
        while (iterator.hasNext()) {
            val nextIndex = iterator.nextIndex()
            if ((iterator.next() as CssRule).selector.specificity > rule.selector.specificity) {
                rules.add(nextIndex, rule)
                return
            }
        }
        rules.add(rule)
    }
}
