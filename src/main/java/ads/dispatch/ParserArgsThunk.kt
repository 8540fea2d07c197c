/*
 * Defers a call to one of two Wl.a overloads until invoked. The private constructor stores
 * arguments in fixed fields, and each public constructor maps its own parameter order into those
 * fields and fixes kind 0 or 1. invoke then casts ref and extra back and passes them in the order
 * the chosen overload takes.
 */
package ads.dispatch

import com.inmobi.media.Wl
import org.xmlpull.v1.XmlPullParser
import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.internal.E_2
import kotlin.jvm.internal.I_2

/** Zero-argument parser calls; each public constructor fixes the [kind] and the argument order. */
@Suppress("UNCHECKED_CAST")
class ParserArgsThunk private constructor(
    val parser: XmlPullParser,
    val target: Wl,
    val items: ArrayList<*>,
    val ref: Serializable,
    val extra: Serializable,
    val kind: Int,
) : Function0<Any?> {

    constructor(parser: XmlPullParser, target: Wl, items: ArrayList<*>, ref: I_2, extra: ArrayList<*>) :
        this(parser, target, items, ref, extra, 0)

    /**
     * For kind 1 the third argument is held in extra and the last in items, the reverse of the
     * kind 0 constructor.
     */
    constructor(parser: XmlPullParser, target: Wl, extra: E_2, ref: E_2, items: ArrayList<*>) :
        this(parser, target, items, ref, extra, 1)

    override fun invoke(): Any? = when (kind) {
        // These casts hold only because kind is set solely by the matching public constructor.
        0 -> Wl.a(parser, target, items, ref as I_2, extra as ArrayList<*>)
        else -> Wl.a(parser, target, extra as E_2, ref as E_2, items)
    }
}
