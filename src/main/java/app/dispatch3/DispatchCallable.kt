/*
 * Packs a deferred computation into a function object: a target value and an integer selector are
 * fixed at construction, and each call to invoke casts the target to the type that the selector
 * expects and runs the matching computation, returning its result as Any?. Most branches hand the
 * cast target to a single static or member call. A few do their own work, such as building a
 * serial descriptor, reading a system property into a logging flag, or combining three flows into
 * shared state. The class itself keeps nothing beyond its two fields, so every invoke repeats the
 * work.
 */
package app.dispatch3

import android.content.Context
import android.os.PowerManager
import android.text.TextUtils
import builders.DescriptorBuilders
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.inmobi.media.A0_2
import com.inmobi.media.L0_2
import com.inmobi.media.Md_2
import com.inmobi.media.Qc_2
import com.inmobi.media.V2_2
import com.inmobi.media.Z5_2
import com.inmobi.media.a2_2
import com.inmobi.media.jb_2
import com.inmobi.media.m3
import com.inmobi.media.nd
import com.inmobi.media.nn
import com.inmobi.media.qa_2
import com.inmobi.media.z2_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ortb.model.u_2
import com.moloco.sdk.internal.publisher.A_2
import com.moloco.sdk.internal.publisher.J_2
import com.moloco.sdk.internal.services.t_2
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j_2
import descriptor.BuiltDescriptor
import descriptor.ContextBoundDescriptor
import descriptor.PolymorphicKinds
import elements.PolymorphicElementsBuilder
import flows.CombinedFlow
import flows.FlowSharing
import flows.StartPolicies
import hashing.DescriptorHashing
import holders.LazyHolder
import ids.IdSource
import kotlinx.serialization.descriptors.SerialDescriptor
import maps.MapFactory
import startup.InitTask
import state.ResponseHolder
import tasks.PendingTask
import work.AssetMapping

/**
 * The selector must match the runtime type of target, because every branch casts with as. A
 * mismatched or null target therefore throws when invoke runs, not when the object is constructed.
 */
class DispatchCallable(
    val target: Any?,
    val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Selectors 0 through 28 each have their own branch; any other value, negative ones
        // included, falls to the else branch, which expects a j_2 target.
        return when (selector) {

            0 -> {
                val `this_serializer` = target as Ad
                // Builds an open polymorphic descriptor with no type-parameter descriptors, whose
                // elements come from a builder given the cast target, then binds it to the
                // target's baseClass so the returned descriptor carries that class.
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OPEN,
                    emptyArray<SerialDescriptor>(),
                    PolymorphicElementsBuilder(`this_serializer`, 2)
                )
                val context = `this_serializer`.baseClass
                ContextBoundDescriptor(descriptor, context)
            }

            1 -> {
                val `this_serializer` = target as LazyHolder
                // Reading value forces the lazy on first use; later invokes get the value the lazy
                // already holds instead of computing it again.
                `this_serializer`.lazyValue.value }
            2 -> {
                val `this_serializer` = target as BuiltDescriptor
                // The hash takes in both the descriptor and its parameter descriptors, so
                // descriptors that differ only in their type parameters can hash differently.
                DescriptorHashing.hashCodeOf(`this_serializer`, `this_serializer`.parameterDescriptors)
            }

            3 -> { val `this_serializer` = target as PendingTask
                PendingTask.compute(`this_serializer`) }

            4 -> { val `this_serializer` = target as A0_2
                A0_2.b(`this_serializer`) }

            5 -> { val `this_serializer` = target as L0_2
                L0_2.a(`this_serializer`) }


            6 -> { val `this_serializer` = target as Md_2
                Md_2.a(`this_serializer`) }

            7 -> { val `this_serializer` = target as Qc_2
                Qc_2.a(`this_serializer`) }

            8 -> { val `this_serializer` = target as Z5_2
                Z5_2.a(`this_serializer`) }

            9 -> { val `this_serializer` = target as a2_2
                a2_2.e(`this_serializer`) }


            10 -> { val `this_serializer` = target as jb_2
                jb_2.a(`this_serializer`) }

            11 -> {val `this_serializer` = target as V2_2
                m3.b(`this_serializer`) }


            12 -> { val `this_serializer` = target as nd
                nd.a(`this_serializer`) }

            13 -> { val `this_serializer` = target as nn
                nn.a(`this_serializer`) }


            14 -> { val `this_serializer` = target as qa_2
                qa_2.d(`this_serializer`) }



            15 -> { val `this_serializer` = target as z2_2
                z2_2.a(`this_serializer`) }

            16 -> {val `this_serializer` = target as Array<Any?>
                kotlin.jvm.internal.h_2.a(`this_serializer`) }
            17 ->{val `this_serializer` = target as ApsInterstitialActivity
                ApsInterstitialActivity.a(`this_serializer`)}

            18 -> {
                val `this_serializer` = target as AssetMapping
                val context = `this_serializer`.context as Context
                // Looks up the power service on the context held by the mapping; the cast to
                // PowerManager throws if getSystemService gives back null.
                context.getSystemService(Context.POWER_SERVICE) as PowerManager
            }
            19 -> {
                val `this_serializer` = target as InitTask
                var value: String? = null
                // Reads the internal logging flag from the system properties; stays off when it cannot be read.
                val property: String = try {
                    Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
                        .invoke(null, "debug.moloco.internal_logging") as String
                } catch (e: Exception) {
                    // Reached when the reflective lookup or call fails or its result is not a
                    // String. Since value is still null here, parseBoolean yields false, and the
                    // return leaves invoke at once with Unit, skipping the steps below.
                    `this_serializer`.internalLoggingEnabled = java.lang.Boolean.parseBoolean(value)
                    return Unit
                }
                try {
                    // Only a non-empty property replaces the null default. parseBoolean accepts
                    // true in any letter case, so "TRUE" turns logging on, while "1" or "yes"
                    // leaves it off.
                    if (!TextUtils.isEmpty(property)) {
                        value = property
                    }
                } catch (e: Exception) {
                    value = property
                }
                `this_serializer`.internalLoggingEnabled = java.lang.Boolean.parseBoolean(value)
                Unit
            }

            20 -> {
                val `this_serializer` = target as com.moloco.sdk.internal.e_2
                `this_serializer`.a.j()
            }

            21 -> {
                val `this_serializer` = target as com.moloco.sdk.internal.ilrd.e_2
                // Falls back to IdSource.next whenever b is null or its a is null.
                `this_serializer`.b?.a ?: IdSource.next("toString(...)")
            }

            22 -> {
                var `this_serializer` = target as com.moloco.sdk.internal.publisher.f_2
                // The flag f decides whether showing the close or skip button already earns the
                // reward. When it is set, the callback a gets ad info built from e; otherwise the
                // branch only writes a log line.
                if (`this_serializer`.f) {
                    MolocoLogger.info("RewardedInterstitialAdShowListenerImpl","onCloseOrSkipButtonShown called - granting reward as skip button is now available (feature flag enabled)")
                    `this_serializer`.a(`this_serializer`.e.createAdInfo())
                } else {
                    MolocoLogger.info("RewardedInterstitialAdShowListenerImpl","onCloseOrSkipButtonShown called - skip button shown but reward requires user click (feature flag disabled)")
                }
                Unit
            }

            23 -> {
                var `this_serializer` = target as u_2
                `this_serializer`.d.d

            }
            24 -> {
                // Casts the holder's value to u_2 and wraps its c in A_2 only when c is non-null;
                // a null c makes this branch return null.
                var `this_serializer` = target as ResponseHolder
                  (`this_serializer`.value as u_2).c?.let(::A_2)


            }
            25->{

                val `this_serializer` = target as com.moloco.sdk.internal.publisher.nativead.model.m
                // Merges the four maps left to right: a with b, that result with c, and that
                // result with d.
                MapFactory.merge(MapFactory.merge(MapFactory.merge(`this_serializer`.a, `this_serializer`.b), `this_serializer`.c), `this_serializer`.d)
            }

            26 -> {
                val `this_serializer` = target as t_2
                // Reads the current configuration on each invoke; a smallest width of 600 dp gives
                // true, and 599 gives false.
                `this_serializer`.a.resources.configuration.smallestScreenWidthDp >= 600
            }

            27 -> { val `this_serializer` = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e_2
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e_2.c(`this_serializer`)
            }
            28 -> {
                val `this_serializer` = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g_2
                val impressionUrl = `this_serializer`.h
                val appOpenEventSender = `this_serializer`.f.h
                val appForegroundEvent = J_2(3, null, 3)
                // Combines the three sources and turns them into state through FlowSharing, using
                // the target's e, the default start policy and false. The else branch has the same
                // shape, but its sources differ and its J_2 ends in 4 instead of 3.
                FlowSharing.toState(
                    CombinedFlow(
                        impressionUrl,
                        appOpenEventSender,
                        appForegroundEvent
                    ), `this_serializer`.e, StartPolicies.DEFAULT, false
                )
            }else -> {
                // Catch-all for every selector not matched above; j.l() is called again on each
                // invoke, so the combined flow is rebuilt every time.
                val `this_serializer` = target as j_2
                val appOpenEventSender = `this_serializer`.l
                val impressionUrl = `this_serializer`.j.l()
                val appForegroundEvent = J_2(3, null, 4)
                FlowSharing.toState(
                    CombinedFlow(
                        appOpenEventSender,
                        impressionUrl,
                        appForegroundEvent
                    ), `this_serializer`.e, StartPolicies.DEFAULT, false
                )
            }
        }
    }
}
