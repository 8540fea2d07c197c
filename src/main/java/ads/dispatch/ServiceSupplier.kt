/*
 * Maps an integer id to one factory branch and returns that branch's result each time it is
 * invoked, so one class can stand in for many zero-argument providers. Instances are handed to
 * constructors as lazy suppliers; the branches for 13, 14 and 18 do this with ids 15 and 19, so
 * those values are only produced when the receiving object calls them. Every call re-runs its
 * branch, which builds a fresh object in the constructing cases. The file-level suppression lets
 * the branches reach members that are internal to other modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.dispatch

import android.os.Build
import android.util.Base64
import com.inmobi.media.s6_2
import com.moloco.sdk.internal.D_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ortb.d_2
import com.moloco.sdk.internal.services.bidtoken.providers.n_2
import com.moloco.sdk.internal.services.bidtoken.y_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityPlugin
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl
import io.ktor.client.HttpClient
import java.util.Locale
import javax.crypto.spec.IvParameterSpec
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * The id is fixed at construction and exposed as a plain field; any id outside 0 to 28, negatives
 * included, falls through to the final else branch.
 */
class ServiceSupplier(@JvmField val id: Int) : () -> Any? {

    /**
     * The result is typed Any?, so each caller must cast it to the type its id produces; a wrong
     * id gives a ClassCastException at the caller, not here.
     */
    override fun invoke(): Any? = when (id) {
        0 -> s6_2.c()
        1 -> s6_2.e()
        2 -> s6_2.b()
        3 -> s6_2.d()
        4 -> s6_2.f()
        // The time is read when invoke runs, not when the supplier is created.
        5 -> System.currentTimeMillis()

        6 -> {
            val httpClient = com.moloco.sdk.acm.http.b_2.a
            val apiUrl = com.moloco.sdk.acm.http.b_2.b
            com.moloco.sdk.acm.http.g_2(httpClient, apiUrl)
        }

        // A new HttpClient is built on every call, so callers that need a shared client must keep
        // the returned instance themselves.
        7 -> HttpClient(com.moloco.sdk.acm.http.c_2(0))

        8 -> {
            val defaultValue = com.moloco.sdk.internal.j_2.c
            val first = com.moloco.sdk.internal.ortb.model.h_2(defaultValue)
            // The same `first` instance fills both of the first two slots, and one default value
            // seeds every model built in this branch.
            com.moloco.sdk.internal.ortb.model.h0_2(
                first,
                first,
                com.moloco.sdk.internal.ortb.model.b_2(defaultValue),
                com.moloco.sdk.internal.ortb.model.f0_2(defaultValue),
                com.moloco.sdk.internal.ortb.model.q_2()
            )
        }

        9 -> {
            val transport = com.moloco.sdk.service_locator.j_2.b()
            com.moloco.sdk.internal.k_2(transport)
        }

        10 -> d_2(com.moloco.sdk.internal.s_2.a.value)

        // Serial names match enum constants by position in values(), so this array must keep the
        // same length and order as the constants; the null array means no per-entry annotations.
        11 -> createAnnotatedEnumSerializer(
            "com.moloco.sdk.internal.ortb.model.VerticalAlignment",
            com.moloco.sdk.internal.ortb.model.k_2.values(),
            arrayOf("top", "center", "bottom"),
            arrayOf(null, null, null)
        )

        12 -> createAnnotatedEnumSerializer(
            "com.moloco.sdk.internal.ortb.model.HorizontalAlignment",
            com.moloco.sdk.internal.ortb.model.X_2.values(),
            arrayOf("start", "center", "end", "left", "right"),
            arrayOf(null, null, null, null, null)
        )

        // This branch and the next differ only in the second and third arguments: null here,
        // further id-15 suppliers there.
        13 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h_2(
            ServiceSupplier(15),
            null,
            null
        )

        14 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h_2(
            ServiceSupplier(15),
            ServiceSupplier(15),
            ServiceSupplier(15)
        )

        15 -> {
            // read only so that its holder gets initialized
            com.moloco.sdk.internal.q_2.a
            // The branch yields Unit, so an id-15 supplier is only useful for the side effect of
            // its read.
            Unit
        }

        16 -> cg.l_2.e(com.moloco.sdk.acm.http.c_2(5))

        17 -> {
            MolocoLogger.info("ServerBidTokenService", "Creating BidTokenService instance")
            val appInfo = com.moloco.sdk.service_locator.e_2.a().a()
            val deviceInfo = com.moloco.sdk.service_locator.e_2.b().a()
            // The client is configured with both the app info and the device info fetched just
            // above.
            val httpClient = HttpClient(com.moloco.sdk.internal.http.a_2(appInfo, deviceInfo, 0))
            val bidTokenHolder = com.moloco.sdk.internal.services.bidtoken.l_2()
            val language = Locale.getDefault().language
            // The elvis fallbacks keep every device parameter non-null when the platform reports
            // no value.
            val manufacturer = Build.MANUFACTURER ?: ""
            val model = Build.MODEL ?: ""
            val hardware = Build.HARDWARE ?: ""
            val deviceParams = com.moloco.sdk.internal.services.bidtoken.h_2(language, manufacturer, model, hardware)
            val bidTokenApi = w8.p_2(httpClient, bidTokenHolder, deviceParams)
            val job = sf.C_2.e()
            // read only so that its holder gets initialized
            sf.M_2.a
            // The new job is combined with a second context element before the scope is built,
            // which ties the service's coroutines to that job.
            val scope = sf.C_2.b(U9.a_2.J(job, zf.d_2.d))
            val tokenSource = ac.q_2(c5.z0_2(10), com.moloco.sdk.internal.services.k_2())
            y_2(bidTokenApi, scope, tokenSource)
        }

        18 -> {
            MolocoLogger.info("BidTokenService", "Creating BidTokenService instance")
            // The server-side service from a held lazy value is wrapped together with the token
            // builder assembled below.
            val serverBidTokenService: y_2 = com.moloco.sdk.internal.services.bidtoken.a_2.a.value
            val sharedService = com.moloco.sdk.service_locator.h_2.b()
            val infoService = com.moloco.sdk.service_locator.e_2.b()
            val sharedInfo = com.moloco.sdk.service_locator.e_2.d
            val requestFactory = com.moloco.sdk.internal.services.bidtoken.r_2(infoService, sharedInfo.value)
            val tokenFunction = B0.h_2(11)
            val initProvider = com.moloco.sdk.internal.services.bidtoken.providers.v_2()
            // Initialization state is sampled once, when this branch runs; nothing in this branch
            // updates it afterwards.
            initProvider.a = Moloco.isInitialized()
            val privacySettings = InternalMolocoPrivacySettingsImpl(B3.f_2.E(null))
            // Signal providers are collected in this list order; the id-19 provider receives a
            // supplier rather than a value, so its field is read only when it is invoked.
            val signalProviders = com.moloco.sdk.internal.services.bidtoken.providers.l_2(
                listOf<com.moloco.sdk.internal.services.bidtoken.providers.j_2>(
                    initProvider,
                    com.moloco.sdk.internal.services.bidtoken.providers.u_2(
                        com.moloco.sdk.internal.services.bidtoken.u_2(privacySettings)
                    ),
                    com.moloco.sdk.internal.services.bidtoken.providers.r_2(com.moloco.sdk.service_locator.h_2.e.value),
                    com.moloco.sdk.internal.services.bidtoken.providers.e_2(B3.f_2.E(null)),
                    com.moloco.sdk.internal.services.bidtoken.providers.t_2(com.moloco.sdk.service_locator.j_2.b.value),
                    com.moloco.sdk.internal.services.bidtoken.providers.i_2(com.moloco.sdk.service_locator.e_2.f.value),
                    com.moloco.sdk.internal.services.bidtoken.providers.c_2(com.moloco.sdk.service_locator.h_2.c.value),
                    n_2(com.moloco.sdk.service_locator.e_2.b(), sharedInfo.value),
                    com.moloco.sdk.internal.services.bidtoken.providers.g_2(com.moloco.sdk.service_locator.e_2.c.value),
                    com.moloco.sdk.internal.services.bidtoken.providers.b_2(com.moloco.sdk.service_locator.e_2.g.value),
                    com.moloco.sdk.internal.services.bidtoken.providers.p_2(ServiceSupplier(19)),
                    com.moloco.sdk.internal.services.bidtoken.providers.x_2(B3.f_2.E(null))
                )
            )
            val tokenBuilder = com.moloco.sdk.internal.services.bidtoken.t_2(
                sharedService,
                requestFactory,
                tokenFunction,
                signalProviders
            )
            com.moloco.sdk.internal.services.bidtoken.o_2(serverBidTokenService, tokenBuilder)
        }

        // The held lazy value is read again on each call, and only its `b` field is returned.
        19 -> com.moloco.sdk.service_locator.b_2.e.value.b

        // Branches 20 to 23 pass a byte array to the same function, Base64-decoded in 20 and 23
        // and used raw in 21 and 22.
        20 -> of.v_2.a0(Base64.decode(byteArrayOf(), 0))

        21 -> of.v_2.a0(byteArrayOf())

        22 -> of.v_2.a0(byteArrayOf())

        23 -> of.v_2.a0(Base64.decode(byteArrayOf(), 0))

        24 -> IvParameterSpec(Base64.decode("", 0))

        25 -> MolocoUnityPlugin.a()

        26 -> MolocoUnityPlugin.c()

        27 -> {
            // It uses the same transport lookup as branch 9 but passes the result to a different
            // constructor.
            val transport = com.moloco.sdk.service_locator.j_2.b()
            D_2(transport)
        }

        // Id 28 and the else branch both call static methods on the publisher entry class, so any
        // unmapped id still returns a value instead of throwing.
        28 -> Moloco.b()

        else -> Moloco.a()
    }
}
