package ads.dispatch

import com.inmobi.media.Wl
import org.xmlpull.v1.XmlPullParser
import kotlin.jvm.internal.E_2

/** Zero-argument parser calls; [kind] selects between [Wl.b] and [Wl.a]. */
class ParserThunk(val parser: XmlPullParser, val target: Wl, val ref: E_2, val kind: Int) : Function0<Any?> {
    /**
     * Any kind other than 0 falls through to Wl.a, so an unknown kind still calls the parser.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Wl.b(parser, target, ref)
        else -> Wl.a(parser, target, ref)
    }
}
