/*
 * Small stateless helpers: string assembly, parsing of SVG spread and unit names into numeric
 * codes, merging of text styles, reading a byte range into a list, and density-based conversions
 * between dp, sp and pixels. The sp conversions share one rule. At font scales of 1.03 or more,
 * and while linear scaling is off, they use a converter for that scale when one exists. Otherwise
 * they multiply or divide by the font scale.
 */
package util.units

import adapters.BuilderSink
import collect.ListFactory
import vast.VastAdInfo
import vast.ReadOptions
import vast.ReadResult
import textstyle.BrushStyle
import textstyle.EventDispatchTask
import textstyle.StyleFallback
import xmlattr.AttributeName
import unit.PackedSize
import unit.FontScalingFlags
import unit.TextUnits
import unit.TextUnitTypes
import unit.ScreenDensity
import taskholder.ListenableTaskHolder
import com.inmobi.media.a2_2
import com.inmobi.media.e2_2
import com.inmobi.media.l1_2
import com.inmobi.media.pi
import com.inmobi.media.u9_2
import com.moloco.sdk.internal.publisher.E_2
import fontscale.ConverterFactory
import geometry.SizeValues
import hf.a_2
import io.bidmachine.Y_2
import java.util.HashMap
import kotlin.jvm.internal.I_2
import org.xml.sax.Attributes

object ConversionHelpers {
    /**
     * Sends the prefix followed by the value's string form under the key through the sender's c
     * method; sendPrefixedViaA does the same through a.
     */
    fun sendPrefixedViaC(prefix: String, value: l1_2, sender: u9_2, key: String) {
        sender.c(key, StringBuilder(prefix).append(value).toString())
    }

    fun appendFourParts(builder: StringBuilder, number: Int, first: String, second: String, third: String) {
        builder.append(number).append(first).append(second).append(third)
    }

    fun sendPrefixedViaA(prefix: String, value: l1_2, sender: u9_2, key: String) {
        sender.a(key, StringBuilder(prefix).append(value).toString())
    }

    /**
     * Maps the names to codes 1 to 3 with a case-sensitive match, so "Pad" throws
     * IllegalArgumentException like any unknown name; null throws NullPointerException.
     */
    fun parseGradientSpread(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        return when (name) {
            "pad" -> 1
            "reflect" -> 2
            "repeat" -> 3
            else -> throw IllegalArgumentException("No enum constant com.verve.ng.sdk.utils.svgparser.utils.SVGBase.GradientSpread.$name")
        }
    }

    /**
     * Maps px, em, ex, in, cm, mm, pt, pc and percent to codes 1 to 9 in that order; null and
     * unknown names throw as in parseGradientSpread.
     */
    fun parseLengthUnit(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        return when (name) {
            "px" -> 1
            "em" -> 2
            "ex" -> 3
            "in" -> 4
            "cm" -> 5
            "mm" -> 6
            "pt" -> 7
            "pc" -> 8
            "percent" -> 9
            else -> throw IllegalArgumentException("No enum constant com.verve.ng.sdk.utils.svgparser.utils.SVGBase.Unit.$name")
        }
    }

    /**
     * The second style takes precedence. If only one of the two is a BrushStyle, that one is
     * returned unchanged. If neither is, the second's orElse gets a StyleFallback built on the
     * first.
     */
    fun mergeLength(first: EventDispatchTask, second: EventDispatchTask): EventDispatchTask {
        // An unspecified (NaN) alpha on the second style is taken from the first one
        return if (second is BrushStyle && first is BrushStyle) {
            val length = second as BrushStyle
            // The brush always comes from the second style; only the alpha may come from the
            // first, through StyleFallback mode 0.
            BrushStyle(length.brush, if (length.alpha.isNaN()) (StyleFallback(first, 0).invoke() as Number).toFloat() else length.alpha)
        } else if (second is BrushStyle && first !is BrushStyle) {
            second
        } else if (second !is BrushStyle && first is BrushStyle) {
            first
        } else {
            second.orElse(StyleFallback(first, 1))
        }
    }

    /**
     * Reads bytes from 0 up to length with the default options, collects the output through a
     * BuilderSink into a list builder, then wraps the built list in a ReadResult.
     */
    fun readBytes(source: VastAdInfo, bytes: ByteArray, length: Int): ReadResult {
        val out = ListFactory.newBuilder()
        source.read(
            bytes,
            0,
            length,
            ReadOptions.DEFAULT,
            BuilderSink(out, 1)
        )
        return ReadResult(out.build())
    }

    fun toRoundedPx(density: ScreenDensity, dp: Float): Int {
        val px = density.toPx(dp)
        // An infinite result of either sign returns Int.MAX_VALUE; finite values are passed to
        // a_2.J.
        return if (px.isInfinite()) {
            Int.MAX_VALUE
        } else {
            a_2.J(px)
        }
    }

    /**
     * Takes only a packed sp value; any other unit throws IllegalStateException. On the linear
     * path, 16 sp at fontScale 1.5 gives 16 * 1.5 = 24.
     */
    fun spToPx(sp: Long, density: ScreenDensity): Float {
        // 4294967296L is the packed unit type for sp
        if (!TextUnitTypes.equal(TextUnits.typeOf(sp), 4294967296L)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        val lookupTable = ConverterFactory.lookupTable
        // The nonlinear path applies only from fontScale 1.03 upward while linearScaling is false;
        // when no converter exists for that scale, the value is multiplied linearly.
        return if (density.fontScale >= 1.03f && !(FontScalingFlags.linearScaling.getValue() as Boolean)) {
            val converter = ConverterFactory.forScale(density.fontScale)
            val value = TextUnits.valueOf(sp)
            return converter?.spToDp(value) ?: (value * density.fontScale)
        } else {
            TextUnits.valueOf(sp) * density.fontScale
        }
    }

    /**
     * After the same sp-only check, converts sp to dp through the density, then dp to pixels.
     */
    fun spToPxFloat(sp: Long, density: ScreenDensity): Float {
        if (!TextUnitTypes.equal(TextUnits.typeOf(sp), 4294967296L)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        return density.toPx(density.spToDp(sp))
    }

    /**
     * An unspecified size passes through as SizeValues.UNSPECIFIED; otherwise the width and height
     * are each converted to pixels and packed together by E_2.c.
     */
    fun toSpanRange(size: Long, density: ScreenDensity): Long {
        return if (size != PackedSize.UNSPECIFIED) {
            E_2.c(
                density.toPx(PackedSize.width(size)),
                density.toPx(PackedSize.height(size))
            )
        } else {
            SizeValues.UNSPECIFIED
        }
    }

    /**
     * Reverses the scaling in spToPx: the linear path divides, so 24 at fontScale 1.5 gives 16,
     * which is packed with the sp unit type.
     */
    fun pxToSp(density: ScreenDensity, value: Float): Long {
        val lookupTable = ConverterFactory.lookupTable
        return if (density.fontScale >= 1.03f && !(FontScalingFlags.linearScaling.getValue() as Boolean)) {
            val converter = ConverterFactory.forScale(density.fontScale)
            Y_2.I(
                4294967296L,
                converter?.dpToSp(value) ?: (value / density.fontScale)
            )
        } else {
            Y_2.I(4294967296L, value / density.fontScale)
        }
    }

    /**
     * For example, index 3, stride 4, base 2 and extra 1 give 3 * 4 + 2 + 1 = 15.
     */
    fun computeOffset(index: Int, stride: Int, base: Int, extra: Int): Int {
        return index * stride + base + extra
    }

    /**
     * For example, "abc" with base 2 and extra 1 gives 3 + 2 + 1 = 6.
     */
    fun computeLength(base: Int, extra: Int, text: String): Int {
        return text.length + base + extra
    }

    fun indexOfLocalName(attributes: Attributes, index: Int): Int {
        return AttributeName.fromLocalName(attributes.getLocalName(index)).ordinal
    }

    /**
     * Stores the same value under both keys, replacing any earlier entries, and returns result
     * unchanged; equal keys leave a single entry.
     */
    fun putPairAndReturn(value: Int, map: HashMap<String, Int>, firstKey: String, result: Int, secondKey: String): Int {
        map.put(firstKey, value)
        map.put(secondKey, value)
        return result
    }

    fun concatIntBetween(value: Int, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    /**
     * Returns the builder's whole contents, not only the part appended here.
     */
    fun appendAndGet(value: Int, text: String, builder: StringBuilder): String {
        builder.append(value).append(text)
        return builder.toString()
    }

    fun concatStrings3(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    /**
     * Only third and the message are used; first and second are ignored, as in the two variants
     * below.
     */
    fun buildMessageA2(first: String, second: String, third: String, message: a2_2): String {
        return StringBuilder(third).append(message).toString()
    }

    fun buildMessageE2(first: String, second: String, third: String, message: e2_2): String {
        return StringBuilder(third).append(message).toString()
    }

    fun buildMessagePi(first: String, second: String, third: String, piValue: pi): String {
        return StringBuilder(third).append(piValue).toString()
    }

    fun concatBoolean(prefix: String, flag: Boolean): String {
        return StringBuilder(prefix).append(flag).toString()
    }

    fun appendFloatChar(builder: StringBuilder, value: Float, ch: Char): String {
        builder.append(value).append(ch)
        return builder.toString()
    }

    fun appendAllToString(builder: StringBuilder, number: Int, first: String, second: String, third: String): String {
        builder.append(number).append(first).append(second).append(third)
        return builder.toString()
    }

    fun appendStringChar(builder: StringBuilder, text: String, ch: Char): String {
        builder.append(text).append(ch)
        return builder.toString()
    }

    /**
     * Both arguments are ignored; the builder starts empty.
     */
    fun newBuilderChecked(first: String, second: String): StringBuilder {
        return StringBuilder()
    }

    /**
     * first and second are ignored; the builder holds third, then piValue, then fourth.
     */
    fun startBuilder(first: String, second: String, third: String, piValue: pi, fourth: String): StringBuilder {
        return StringBuilder(third).append(piValue).append(fourth)
    }

    /**
     * Passes the value to a_2.S before creating the I_2.
     */
    fun createChecked(value: Any?): I_2 {
        a_2.S(value)
        return I_2()
    }

    /**
     * Validates the five values in argument order.
     */
    fun validateFiveInts(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        ListenableTaskHolder.validate(first)
        ListenableTaskHolder.validate(second)
        ListenableTaskHolder.validate(third)
        ListenableTaskHolder.validate(fourth)
        ListenableTaskHolder.validate(fifth)
    }

    /**
     * Unlike putPairAndReturn, the second key gets result rather than value, and nothing is
     * returned.
     */
    fun putPairEntries(value: Int, map: HashMap<String, Int>, firstKey: String, result: Int, secondKey: String) {
        map.put(firstKey, value)
        map.put(secondKey, result)
    }
}
