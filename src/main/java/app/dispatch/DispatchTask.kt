/*
 * Runs one deferred action, chosen by kind, and casts target and argument to the types that branch
 * expects. A mismatched kind and payload fails with a ClassCastException when run() is called, not
 * when the object is built. Most branches pass the pair to one static call. The rest forward a
 * future's outcome, deliver or drop a single-use callback, publish media source details to a
 * player host, read the advertising identifier by reflection and post it to the main thread, or
 * store the audio manager before starting an init task. Any kind outside 0 to 28 takes the last
 * branch.
 */
package app.dispatch

import futures.CancellationMarker
import futures.ResultFuture
import callbacks.CallbackHolder
import callbacks.ListenerHolder
import callbacks.ResultPost
import status.WorkStatusConstants
import core.InitTask
import core.StateProvider
import audio.AudioHolder
import app.ads.AdSdkHolder
import app.callback.CallbackAdapter
import app.message.model.BrokenCreativeEvent
import app.parcel.ParcelDispatcher
import app.parcel.ParcelEntry
import creative.BrokenCreativeHandler
import dispatch.MediaPlayerHost
import handlers.AdEventCallback
import handlers.BannerCallback
import receivers.ResultReceiverHolder
import media.MediaDurationUnknown
import media.MediaSource
import ui.progress.CreativeHost
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.k_2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.common.util.concurrent.ListenableFuture
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Cj
import com.inmobi.media.D1_2
import com.inmobi.media.Fc_2
import com.inmobi.media.J2_2
import com.inmobi.media.N5_2
import com.inmobi.media.Tj
import com.inmobi.media.Uk
import com.inmobi.media.V1_2
import com.inmobi.media.V2_2
import com.inmobi.media.W1_2
import com.inmobi.media.ak
import com.inmobi.media.l1_2
import com.inmobi.media.m3
import com.inmobi.media.nh
import com.inmobi.media.oh
import com.inmobi.media.pi
import com.inmobi.media.xk
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.WindowInsets
import android.widget.RelativeLayout
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * kind selects the branch in run(); target and argument are untyped, so each branch's casts define
 * what a caller must pass for that kind.
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as ListenableTaskHolder
                val future = argument as ResultFuture
                // If the holder's own future was cancelled, the caller-facing future is cancelled
                // too, with interruption, and the foreground info request is never started.
                if (holder.future.value is CancellationMarker) {
                    future.cancel(true)
                } else {
                    future.setFuture(holder.worker.getForegroundInfoAsync())
                }
            }
            1 -> {
                val entry = target as ParcelEntry
                val callback = argument as ParcelDispatcher
                ParcelDispatcher.dispatch(callback, entry.content.value)
            }
            2 -> {
                val host = target as CreativeHost
                val brokenCreativeEvent = argument as BrokenCreativeEvent
                val listener = host.listener
                if (listener != null) {
                    val handler = (listener as m).c
                    (handler as BrokenCreativeHandler).onBrokenCreative(brokenCreativeEvent)
                }
            }
            3 -> {
                val worker = target as ConstraintTrackingWorker
                val enqueuedWork = argument as ListenableFuture<*>
                // The worker flag is checked and its future is set under worker.c, so no other
                // code holding the same lock can change the flag between the check and the set.
                synchronized(worker.c) {
                    // When the flag is set, the worker's future gets a fresh k_2 result instead of
                    // following the enqueued work.
                    if (worker.d) {
                        val statusCode = WorkStatusConstants.CODE
                        worker.e.set(k_2())
                    } else {
                        worker.e.setFuture(enqueuedWork)
                    }
                }
            }
            4 -> {
                val host = target as MediaPlayerHost
                val source = argument as MediaSource
                // -9223372036854775807L marks an unset time
                val mediaSource = if (host.streamHeaders != null) MediaDurationUnknown(-9223372036854775807L) else source
                host.seekSource = mediaSource
                host.durationUs = source.durationUs
                // Duration counts as unknown only if the host has no known length and the source
                // also reports the unset time. For example, lengthKnown false and durationUs equal
                // to the marker give true and dataType 7.
                val unknownDuration = !host.lengthKnown && source.durationUs == -9223372036854775807L
                host.durationUnknown = unknownDuration
                host.dataType = if (unknownDuration) 7 else 1
                host.listener.onSourceInfoChanged(host.durationUs, source.isSeekable, host.durationUnknown)
                // finishPrepare runs only while the host is not yet prepared; updates after that
                // only refresh the fields and notify the listener.
                if (!host.prepared) {
                    host.finishPrepare()
                }
            }
            5 -> {
                val callbackHolder = target as CallbackHolder
                val exception = argument as Exception
                // The callback is taken and cleared before it is invoked, so each holder delivers
                // at most one result; a later failure or success finds null and does nothing.
                val callback = callbackHolder.callback
                callbackHolder.callback = null
                callback?.onFailure(exception)
            }
            6 -> {
                val callbackHolder = target as CallbackHolder
                val bitmap = argument as Bitmap
                val callback = callbackHolder.callback
                callbackHolder.callback = null
                callback?.onSuccess(bitmap)
            }
            7 -> {
                val adapter = target as CallbackAdapter
                val listener = argument as ListenerHolder
                // The adapter holds its context weakly; if the context has been collected, nothing
                // is looked up and the listener gets no result.
                val contextRef: Reference<*> = adapter.target as WeakReference<*>
                if (contextRef.get() != null) {
                    try {
                        val classes = ArrayList<Class<*>>()
                        val args = ArrayList<Any?>()
                        var type: Class<*>? = AdvertisingIdClient::class.java
                        val context = contextRef.get() as Context?
                        classes.add(Context::class.java)
                        args.add(context)
                        val parameterTypes = classes.toTypedArray()
                        // Look the method up on the class and then its superclasses
                        while (type != null) {
                            val method: Method
                            try {
                                method = type.getDeclaredMethod("getAdvertisingIdInfo", *parameterTypes)
                            } catch (ignored: NoSuchMethodException) {
                                AdSdkHolder.flushPool()
                                type = type.superclass
                                continue
                            }
                            // The method is invoked statically with the context, and the adapter's
                            // helpers read the id and the limit-ad-tracking flag from the returned
                            // object.
                            val infoObj = method.invoke(null, *args.toTypedArray())
                            val advId = CallbackAdapter.invokeGetId(infoObj)
                            val isLAT = CallbackAdapter.readLimitAdTracking(infoObj)
                            // The result is posted to the main looper, so the listener runs on the
                            // main thread rather than on the thread running this task.
                            Handler(Looper.getMainLooper()).postDelayed(ResultPost(listener, advId, isLAT, 0), 0L)
                            return
                        }
                        throw NoSuchMethodException()
                    } catch (ignored: Exception) {
                        AdSdkHolder.flushPool()
                    }
                }
            }
            8 -> InMobiBanner.a(target as InMobiBanner, argument as BannerCallback)
            9 -> Cj.a(target as Tj, argument as Bitmap)
            10 -> D1_2.a(target as Context, argument as D1_2)
            11 -> Fc_2.a(target as J2_2, argument as Fc_2)
            12 -> N5_2.a(target as Int, argument as Context)
            13 -> N5_2.b(target as WindowInsets, argument as Context)
            14 -> N5_2.a(target as Map<*, *>, argument as Context)
            15 -> Uk.a(target as Uk, argument as V1_2)
            16 -> Uk.a(target as Uk, argument as AdMetaInfo)
            17 -> Uk.a(target as Uk, argument as xk)
            18 -> Uk.a(target as Uk, argument as InMobiAdRequestStatus)
            19 -> Uk.a(target as Uk, argument as String)
            20 -> W1_2.a(target as W1_2, argument as RelativeLayout)
            21 -> ak.a(target as Intent, argument as Context)
            22 -> l1_2.a(target as l1_2, argument as xk)
            23 -> l1_2.a(target as l1_2, argument as pi)
            24 -> m3.a(target as V2_2, argument as m3)
            25 -> oh.a(target as AdEventCallback, argument as nh)
            26 -> pi.d(target as pi, argument as String)
            27 -> InMobiSdk.b(target as SdkInitializationListener, argument as String)
            28 -> {
                val holder = target as StateProvider
                val receiverHolder = argument as ResultReceiverHolder
                // The provider's state is read on the thread running this task and handed to the
                // receiver holder.
                receiverHolder.deliver(holder.currentState())
            }
            else -> {
                // Fallback for every other kind: the audio service is stored in the shared holder
                // first, so it is already set by the time initialize runs.
                val context = target as Context
                val task = argument as InitTask
                AudioHolder.audioManager = context.getSystemService("audio") as AudioManager?
                task.initialize()
            }
        }
    }
}
