/*
 * Packs many one-argument callbacks into one class: each instance holds two captured values and a
 * kind code, and invoke casts both captures and the argument to the types that kind expects before
 * making the call. The casts run on every call, so a wrong capture or argument fails with
 * ClassCastException when invoked, not when built. Most kinds return Unit; kind 9 returns the View
 * built by its captured factory. Any kind outside 0–10 falls to the else branch, which removes a
 * scheduled task from a dispatcher's handler.
 */
package ads.dispatch

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ca_2
import com.inmobi.media.Nf_2
import com.inmobi.media.Pc_2
import com.inmobi.media.pi
import com.inmobi.media.xk
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2
import dispatchers.HandlerDispatcher
import geometry.Offsets
import layout.Coordinates
import positions.LayoutPositions
import state.MutableValue
import tasks.ScheduledTask

/** One-argument callbacks over two captured values; [kind] selects the body. */
class CallbackFunction(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    /**
     * The suppression covers the generic casts to Function0, Function1 and Function2 in kinds 6 to
     * 10.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> Ca_2.a(first as Ca_2, second as Nf_2, arg as pi)
        1 -> Pc_2.a(first as Pc_2, second as AdMetaInfo, arg as InMobiNative)
        2 -> Pc_2.a(first as Pc_2, second as InMobiAdRequestStatus, arg as InMobiNative)
        3 -> Pc_2.a(first as Pc_2, second as xk, arg as InMobiNative)
        4 -> {
            val listener = first as com.moloco.sdk.internal.publisher.f_2
            val vastAd = second as com.moloco.sdk.internal.publisher.e_2
            // The value is unused, but the cast still throws if the argument is not a Boolean.
            arg as Boolean
            listener.onRewardedVideoCompleted(createAdInfo(vastAd.c))
            Unit
        }
        // Maps a render event onto the ad state flag or the publisher listener.
        5 -> {
            // The state object is read from field i of the first capture, not from the capture
            // itself.
            val adState = (first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o_2).i
            val listener = second as com.moloco.sdk.internal.publisher.Y_2
            val result = arg as d_2
            // Three events set the same state flag through updateState(null, true), b_2.f and
            // b_2.d are ignored, and the others go to the listener.
            when (result) {
                b_2.e -> adState.updateState(null, true)
                b_2.a -> adState.updateState(null, true)
                b_2.c -> adState.updateState(null, true)
                b_2.g -> listener.a(true)
                b_2.h -> listener.c()
                b_2.b -> listener.a(false)
                a_2.a -> listener.b()
                is c_2 -> listener.a(result.a)
                b_2.f -> Unit
                b_2.d -> Unit
            }
            Unit
        }

        6 -> {
            val onClick = first as Function0<*>
            // The installer may be null, and then only onClick runs.
            val installer = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j_2?
            val url = arg as String
            // onClick runs before the installer receives the URL.
            onClick.invoke()
            installer?.a(url)
            Unit
        }

        // Reports the button's position and size in dp when it has a size and changed.
        7 -> {
            val device = first as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
            val onChange = second as Function1<Any?, Any?>
            val coordinates = arg as Coordinates
            val buttonType = device.a
            // Position is truncated to Int pixels, then divided by density to give dp; for example
            // x = 300.7 px at density 2.0 gives 300 / 2.0 = 150.0.
            val x = Offsets.x(LayoutPositions.position(coordinates)).toInt() / Resources.getSystem().displayMetrics.density
            val y = Offsets.y(LayoutPositions.position(coordinates)).toInt() / Resources.getSystem().displayMetrics.density
            val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
            // The packed size is read with width in the high 32 bits and height in the low 32
            // bits; a height of 100 px at density 2.0 gives 50.0.
            val height = (coordinates.size() and 0xFFFFFFFFL).toInt() / Resources.getSystem().displayMetrics.density
            val width = (coordinates.size() shr 32).toInt() / Resources.getSystem().displayMetrics.density
            val size = h_2(width, height)
            val instant = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2(buttonType, position, size)
            // A zero width or height skips the report, and so does a value equal to the current
            // one.
            if (height > 0.0f && width > 0.0f && instant != device) {
                onChange.invoke(instant)
            }
            Unit
        }

        8 -> {
            val consumer = first as Function1<Any?, Any?>
            val value = second as MutableValue
            val newValue = arg as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
            // The value is stored before the consumer is called, so the consumer sees the new
            // state.
            value.setValue(newValue)
            consumer.invoke(newValue)
            Unit
        }

        9 -> {
            val factory = first as Function2<Any?, Any?, Any?>
            val adContext = second as m
            val context = arg as Context
            // The factory gets the Context first and the ad context second, and the cast throws if
            // it does not return a View.
            factory.invoke(context, adContext) as View
        }
        10 -> {
            val before = first as Function1<Any?, Any?>?
            val after = second as Function1<Any?, Any?>
            // before is optional; after always runs, and both get the same argument.
            before?.invoke(arg)
            after.invoke(arg)
            Unit
        }

        else -> {
            val dispatcher = first as HandlerDispatcher
            val task = second as ScheduledTask
            arg as Throwable
            // Only pending runs of the task are removed; a run already in progress is not stopped.
            dispatcher.handler.removeCallbacks(task)
            Unit
        }
    }
}
