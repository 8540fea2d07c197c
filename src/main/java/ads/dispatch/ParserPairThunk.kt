/*
 * Defers a call to one of two four-argument Wl.a overloads. Both public constructors take the same
 * types and differ only in whether target or first comes second; that order picks kind 1 or 0, and
 * invoke passes the arguments in the same order.
 */
package ads.dispatch

import com.inmobi.media.Wl
import org.xmlpull.v1.XmlPullParser
import kotlin.jvm.internal.E_2

/** Zero-argument parser calls; the constructor's argument order selects the [kind]. */
class ParserPairThunk private constructor(
    val parser: XmlPullParser,
    val first: E_2,
    val target: Wl,
    val second: E_2,
    val kind: Int,
) : Function0<Any?> {

    constructor(parser: XmlPullParser, target: Wl, first: E_2, second: E_2) :
        this(parser, first, target, second, 1)

    constructor(parser: XmlPullParser, first: E_2, target: Wl, second: E_2) :
        this(parser, first, target, second, 0)

    override fun invoke(): Any? = when (kind) {
        // For kind 0, first comes before target, matching the constructor that fixed kind 0.
        0 -> Wl.a(parser, first, target, second)
        else -> Wl.a(parser, target, first, second)
    }
}
