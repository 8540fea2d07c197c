/*
 * Defers one of several calls over three captured values. Kinds 0 and 1 forward to Wl.a parser
 * overloads and kind 2 to e_2.a, and any other kind builds a provider list. That branch checks the
 * enabled providers for MAX and LEVEL_PLAY; each match logs a line and adds a provider built from
 * the Context and the config service. The list is copied before it is returned, and no match
 * yields an empty copy.
 */
package ads.dispatch

import android.content.Context
import collections.CollectionUtils
import com.google.protobuf.Internal
import com.inmobi.media.M0_2
import com.inmobi.media.Ng
import com.inmobi.media.Wl
import com.inmobi.media.e_2
import com.moloco.sdk.J0_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.provider.c_2
import com.moloco.sdk.internal.ilrd.provider.f_2
import config.ConfigService
import holders.ConfigHolder
import kotlin.jvm.internal.G_2
import org.xmlpull.v1.XmlPullParser

/** Zero-argument calls over three captured values; [kind] selects the call. */
@Suppress("UNCHECKED_CAST")
class SwitchedThunk(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> Wl.a(first as XmlPullParser, second as Wl, third as ArrayList<*>)
        1 -> Wl.a(first as XmlPullParser, second as Wl, third as G_2)
        2 -> e_2.a(first as Function0<*>, second as M0_2, third as Ng)
        else -> { // (first: enabled providers, second: Context, third: ConfigHolder) ->
            val providers = first as Internal.ListAdapter<*, J0_2>
            val context = second as Context
            // The config field of the holder is cast, and this throws if it is not a
            // ConfigService.
            val configService = (third as ConfigHolder).config as ConfigService
            val providerList = ArrayList<Any>()
            // Each check is independent, so both providers are added when both entries are
            // enabled, MAX first.
            if (providers.contains(J0_2.MAX)) {
                MolocoLogger.info("IlrdService", "Adding AppLovin as ILRD provider")
                providerList.add(c_2(context, configService))
            }
            if (providers.contains(J0_2.LEVEL_PLAY)) {
                MolocoLogger.info("IlrdService", "Adding IronSource as ILRD provider")
                providerList.add(f_2(context, configService))
            }
            // The returned value is a copy, so the local list is not handed out.
            CollectionUtils.copyOf(providerList)
        }
    }
}
