/*
 * Bundles unrelated platform hooks in one class whose mode, fixed at construction, only affects
 * which collection createInstance returns. The Definition constructor always uses mode 9. It
 * parses a JSON identifier payload, picks a media processor by SDK level, and converts a protobuf
 * label asset into LabelData. It also rewraps named component specs around new factories and syncs
 * a card's rounded background before applying padding. The three track-sink methods always throw
 * UnsupportedOperationException.
 */
package app.core3

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import androidx.cardview.widget.CardView
import card.RoundedBackground
import card.ShadowMath
import codec.Processor
import codec.ProcessorConfig
import codec.ProcessorFactory
import com.explorestack.protobuf.adcom.Ad
import com.explorestack.protobuf.adcom.NativeAssetPosition
import com.google.firebase.components.ComponentRegistrar
import components.ComponentSpec
import errors.ErrorReporter
import errors.ErrorType
import extract.SeekIndex
import extract.TrackSink
import extract.TrackWriter
import factory.InstanceFactory
import io.bidmachine.LabelData
import io.bidmachine.PositionData
import logging.DebugLog
import module.Definition
import onedt.OneDtId
import org.json.JSONObject
import platform.MimeInfo
import platform.Platform
import platform.Trace
import registry.ComponentProcessor
import support.PlatformHooks
import sync.SyncProcessorFactory
import text.StyledText
import java.io.IOException
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap

open class ComponentFactory(val mode: Int)
    : TimeAdjuster,
    TrackSink,
    ComponentProcessor,
    InstanceFactory,
    PlatformHooks,
    ProcessorFactory {

    constructor(definition: Definition) : this(9)

    companion object {
        @JvmStatic
        fun parseOneDt(value: String?): OneDtId {
            // Null or empty input returns the default id without attempting to parse.
            if (TextUtils.isEmpty(value)) {
                DebugLog.log("%s : empty one dt", "OneDTParser")
                return OneDtId("", -1L)
            }
            try {
                val obj = JSONObject(value).optJSONObject("data")
                // The payload must look like {"data":{"propertyName":"onedtid",...}}, with the
                // name matched case-insensitively.
                // {"data":{"propertyName":"OneDtId","propertyValue":"abc"}} yields OneDtId("abc",
                // -1) because refreshTime is absent.
                if (obj != null && "onedtid".equals(obj.optString("propertyName", ""), ignoreCase = true)) {
                    val name = obj.optString("propertyValue", "")
                    val refresh = obj.optLong("refreshTime", -1L)
                    return OneDtId(name, refresh)
                }
            } catch (th: Exception) {
                ErrorReporter.report(ErrorType.ONE_DT_PARSE_ERROR, th)
                DebugLog.log("%s : failed parse one dt", "OneDTParser")
            }
            // A missing data object, a different property name, or malformed JSON all end with the
            // same default as empty input. Only malformed JSON is reported and logged.
            return OneDtId("", -1L)
        }
    }

    override fun adjustTime(l: Long): Long {
        return l
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Android throws NameNotFoundException when no package with this name is installed.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    fun isStyledText(sequence: CharSequence): Boolean {
        return sequence is StyledText
    }

    override fun createInstance(): Any? {
        // Mode 4 gives insertion-ordered maps and 5 gives insertion-ordered sets. Every other
        // mode, including 9 from the Definition constructor, gives a sorted concurrent map.
        return when (mode) {
            4 -> LinkedHashMap<Any, Any>()
            5 -> LinkedHashSet<Any>()
            else -> ConcurrentSkipListMap<Any, Any>()
        }
    }

    override fun onSeekMap(u: SeekIndex) {
        throw UnsupportedOperationException()
    }

    override fun track(i: Int, i2: Int): TrackWriter {
        throw UnsupportedOperationException()
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    override fun createProcessor(config: ProcessorConfig): Processor {
        // Only SDK 31 and above takes the track-type path. Every lower level, including 23 through
        // 30, uses SyncProcessorFactory(11).
        if (Platform.sdkInt >= 23) {
            if (Platform.sdkInt >= 31) {
                val s = MimeInfo.trackTypeOf(config.format.mimeType)
                Platform.trackTypeName(s)
                Trace.log()
                return com.moloco.sdk.acm.eventprocessing.c_2(s).e(config)
            }
        }
        return SyncProcessorFactory(11).createProcessor(config)
    }

    fun toLabelData(assetLabel: Ad.Display.Native.Asset.LabelAsset): LabelData? {
        return runCatching {
            val position = runCatching {
                // Only the four corner positions are accepted. Any other position makes the whole
                // conversion return null.
                when (assetLabel.pos) {
                    NativeAssetPosition.ASSET_POSITION_TOP_LEFT -> PositionData.TopLeft
                    NativeAssetPosition.ASSET_POSITION_TOP_RIGHT -> PositionData.TopRight
                    NativeAssetPosition.ASSET_POSITION_BOTTOM_LEFT -> PositionData.BottomLeft
                    NativeAssetPosition.ASSET_POSITION_BOTTOM_RIGHT -> PositionData.BottomRight
                    else -> null
                }
            }.getOrNull() ?: return@runCatching null
            // The content bytes are Base64-decoded with NO_WRAP. A decode failure, or any
            // exception while building the result, yields null instead of propagating.
            val bytes = assetLabel.content.toByteArray()
            val raw = runCatching { Base64.decode(bytes, Base64.NO_WRAP) }.getOrNull()
                ?: return@runCatching null
            val bitmap = BitmapFactory.decodeByteArray(raw, 0, raw.size)
            LabelData(
                assetLabel.w,
                assetLabel.h,
                bitmap,
                position
            )
        }.getOrNull()
    }

    fun attachAppComponents(component: ComponentRegistrar): List<ComponentSpec> {
        val result = ArrayList<ComponentSpec>()
        for (spec in component.components as List<ComponentSpec>) {
            var item = spec
            val name = item.name
            // Specs without a name are passed through unchanged, and the output keeps the input
            // order.
            if (name != null) {
                // Rebuild the component around a factory that wraps the original one
                val factory = io.bidmachine.b_2(15, name, item)
                // Every field except the factory is copied from the original spec.
                item = ComponentSpec(name, item.interfaces, item.dependencies, item.instantiation, item.type, factory, item.events)
            }
            result.add(item)
        }
        return result
    }

    fun applyCardPadding(adView: com.moloco.sdk.internal.error.api.a_2, contentPaddingMargin: Float) {
        val paddingWidth: Int
        val paddingHeight: Int
        val host = adView.c as RoundedBackground
        val cardView = adView.d as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The background is updated and redrawn only when padding, compat padding or corner
        // overlap differ from what it already holds, which avoids needless bounds updates.
        val isPaddingUpdate = contentPaddingMargin != host.padding || host.compatPadding != useCompatPadding || host.cornerOverlap != preventCornerOverlap

        if (isPaddingUpdate) {
            host.padding = contentPaddingMargin
            host.compatPadding = useCompatPadding
            host.cornerOverlap = preventCornerOverlap
            host.updateBounds(null)
            host.invalidateSelf()
        }

        // Without compat padding, no inset is added on any side.
        if (!cardView.useCompatPadding) {
                paddingWidth = 0
                paddingHeight = 0
        } else {
            val background = adView.c as RoundedBackground
            val padding = background.padding
            val radius = background.radius
            // ShadowMath results are rounded up, so 3.2 becomes 4. This guarantees the inset never
            // undercuts the shadow.
            paddingWidth = Math.ceil(
                ShadowMath.horizontalPadding(
                    padding,
                    radius,
                    cardView.preventCornerOverlap
                ).toDouble()
            ).toInt()
            paddingHeight = Math.ceil(
                ShadowMath.verticalPadding(
                    padding,
                    radius,
                    cardView.preventCornerOverlap
                ).toDouble()
            ).toInt()
        }
        // The width is applied to both horizontal sides and the height to both vertical sides.
        adView.K(paddingWidth, paddingHeight, paddingWidth, paddingHeight)
    }
}
