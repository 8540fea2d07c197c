/*
 * Runs one of ten deferred jobs, picked by the type code given at construction, on whichever
 * thread executes this Runnable. The five Any? slots carry that job's arguments, and each branch
 * casts them back to the types it needs. A caller must fill the slots in the layout that type
 * expects, or run() fails on a cast or a null check. Several branches only forward their slots to
 * a static method. Branch 1 tears down an audio track and updates a release counter shared through
 * AudioSink, branch 6 links futures, and branch 8 and the default branch build an MRAID view for a
 * banner or a fullscreen ad and load markup into it.
 */
package app.dispatch2

import ad.mraid.MraidInterstitial
import ad.mraid.MraidOptions
import ad.mraid.MraidView
import ad.renderer.ContentListener
import ad.renderer.RenderListener
import ads.dispatch.GlobalLayoutTask
import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.p_2
import audio.AudioSink
import audio.AudioTrackInfo
import banner.BannerViewListener
import callback.LoadCallback
import com.applovin.impl.a3
import com.applovin.impl.e3_2
import com.applovin.impl.f1
import com.applovin.impl.i6_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.p2
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.ChartboostError
import com.chartboost.sdk.impl.y3_2
import com.facebook.internal.security.OidcSecurityUtil
import com.google.common.util.concurrent.E_2
import com.google.common.util.concurrent.F_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.b0_2
import com.google.common.util.concurrent.d0_2
import common.InitTask
import creative.BannerCreative
import creative.CreativeParams
import errors.LoadError
import fullscreen.FullscreenViewListener
import interstitial.InterstitialCreative
import java.net.URL
import java.util.concurrent.Future
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import ads.ErrorLogger
import cylalix.OmTracker
import tasks.IndexedRunnable
import work.VastAdInfo

/**
 * first to fifth are untyped argument slots and type selects the branch in run(); any type outside
 * 0 through 8 falls to the MRAID fullscreen branch.
 */
class DispatchTask(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val type: Int) : Runnable {
    /**
     * Takes the string in the fifth position and stores it as third; a call whose fifth argument
     * is statically a String? resolves to this more specific constructor rather than the primary
     * one, so the value lands in third, not fifth.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, fifth: Any?, third: String?, type: Int) : this(first, second, third, fourth, fifth, type)
    /**
     * Same reordering for a string given in the second position, which is stored as third while
     * the next argument becomes second.
     */
    constructor(first: Any?, third: String?, second: Any?, fourth: Any?, fifth: Any?, type: Int) : this(first, second, third, fourth, fifth, type)

    override fun run() {
        when (type) {
            0 -> {
                // The casts are non-null, so a null or wrongly typed slot fails before the call is
                // made; the lock and its condition go to the callee as given.
                OidcSecurityUtil.a(first as URL, second as kotlin.jvm.internal.I_2, third as String, fourth as ReentrantLock, fifth as Condition)
            }
            1 -> {
                val audioTrack = first as AudioTrack?
                val adInfo = second as VastAdInfo?
                val handler = third as Handler?
                val v1visibilityObject = fourth as AudioTrackInfo?
                val initTask = fifth as InitTask?
                try {
                    // flush drops queued audio before release frees the track; if the track is
                    // null this throws, but the finally block below still runs.
                    audioTrack!!.flush()
                    audioTrack.release()
                } finally {
                    // With no adInfo nothing is posted, but the signal and counter update below
                    // still happen; handler must be non-null whenever adInfo is.
                    if (adInfo != null) {
                        // Posts only while the handler's looper thread is alive, since a message
                        // queued to a finished thread would never run.
                        if (handler!!.looper.thread.isAlive) {
                            handler.post(IndexedRunnable(23, adInfo, v1visibilityObject))
                        }
                    }

                    // Signalled inside finally so a waiter is woken even if flush or release
                    // threw.
                    initTask!!.signal()
                    // pendingReleaseCount counts releases still in flight across all tasks, and
                    // the shared executor is shut down only by the last one. Example: with two
                    // pending, the first task drops the count from 2 to 1 and leaves the executor
                    // running; the second drops it to 0 and shuts it down.
                    synchronized(AudioSink.releaseLock) {
                        AudioSink.pendingReleaseCount--
                        if (AudioSink.pendingReleaseCount == 0) {
                            AudioSink.releaseExecutor.shutdown()
                            // Cleared after shutdown so the terminated executor is not reached
                            // again through this field.
                            AudioSink.releaseExecutor = null
                        }
                    }
                }
            }
            2 -> {
                f1.a(first as f1, second as View, third as FrameLayout, fourth as ViewTreeObserver, fifth as GlobalLayoutTask)
            }
            3 -> {
                // Argument order differs from slot order: third, a nullable String, is the second
                // parameter and second is the third.
                i6_2.f(first as i6_2, third as String?, second as a3, fourth as Activity, fifth as MaxAdFormat)
            }
            4 -> {
                // The Map casts are unchecked at runtime beyond the Map type itself, so wrong key
                // or value types would surface only inside the callee.
                MediationServiceImpl.h(first as MediationServiceImpl, second as e3_2, third as Map<String, String>, fourth as Map<String, String>, fifth as Activity)
            }
            5 -> {
                p2.a(first as p2, second as p_2, third as AppLovinAd, fourth as ViewGroup, fifth as Activity)
            }
            6 -> {
                // delegate is cast from a ListenableFuture but used only for its isCancelled
                // state.
                val future: d0_2<*>? = first as d0_2<*>?
                val outputFuture: b0_2<Any?>? = second as b0_2<Any?>?
                val emulatedFuture: ListenableFuture<*>? = third as ListenableFuture<*>?
                val delegate: Future<*>? = fourth as ListenableFuture<*>?
                val sync: F_2? = fifth as F_2?

                if (future!!.isDone) {
                    // Once future is done, outputFuture is handed emulatedFuture, and delegate's
                    // cancellation is not checked in this case.
                    outputFuture!!.setFuture(emulatedFuture!!)
                } else if (delegate!!.isCancelled) {
                    F_2.f
                    // Cancel only if the task has not started yet
                    if (sync!!.compareAndSet(E_2.NOT_RUN, E_2.CANCELLED)) {
                        // cancel(false) does not interrupt a thread already running the task; the
                        // compare-and-set above lets this happen at most once, because a later
                        // caller sees CANCELLED instead of NOT_RUN.
                        future.cancel(false)
                    }
                }
            }
            7 -> {
                // As in branch 3, third goes to the second parameter and second to the third.
                y3_2.a(first as y3_2, third as String?, second as String?, fourth as StartCallback?, fifth as ChartboostError?)
            }
            8 -> {
                // These casts sit outside the try, so a wrong or null slot throws out of run() and
                // onLoadFailed is never called for it.
                val vastRequestData = first as CreativeParams
                val renderListener = second as RenderListener
                val advancedBidder = fourth as BannerCreative
                val context = fifth as Context
                val adm = third as String

                try {
                    // Banner options use mode 1, while the fullscreen branch uses mode 2; only
                    // baseUrl, cacheMode, listener and tracker are copied here.
                    val requestData = MraidOptions(1)
                    requestData.baseUrl = vastRequestData.baseUrl
                    requestData.cacheMode = vastRequestData.cacheMode
                    requestData.listener = BannerViewListener(renderListener)
                    requestData.tracker = advancedBidder.tracker

                    val adView = MraidView(context, requestData)
                    // Stored on the creative before load, so the creative holds the view even if
                    // load throws.
                    advancedBidder.view = adView
                    adView.load(adm)
                } catch (error: Throwable) {
                    ErrorLogger.log(error)
                    // Any Throwable from building or loading becomes a LoadError. renderListener
                    // must also implement LoadCallback, or this cast throws out of the catch
                    // block.
                    val loadError = LoadError.create("Exception loading MRAID banner object", error)
                    (renderListener as LoadCallback).onLoadFailed(loadError)
                }

            }
            else -> {
                // Reached for every type other than 0 through 8.
                val vast = first as InterstitialCreative
                val requestParams = second as CreativeParams
                val context = fourth as Context
                val contentListener = fifth as ContentListener
                val adm = third as String

                try {
                    val ad = MraidInterstitial()
                    // Unlike the banner path, the close, skip, style, click, landing and safe-area
                    // settings are copied too, and fullscreen is forced on.
                    val requestData = MraidOptions(2)
                    requestData.baseUrl = requestParams.baseUrl
                    requestData.cacheMode = requestParams.cacheMode
                    requestData.closeDelay = requestParams.closeDelay
                    requestData.skipDelay = requestParams.skipDelay
                    // The listener adapter gets vast.tracker, the same tracker handed to the
                    // options below.
                    ad.listenerAdapter = FullscreenViewListener(context, contentListener, vast.tracker as OmTracker?)
                    requestData.closeStyle = requestParams.closeStyle
                    requestData.countdownStyle = requestParams.countdownStyle
                    requestData.progressStyle = requestParams.progressStyle
                    requestData.useNativeClose = requestParams.useNativeClose
                    requestData.clickUrl = requestParams.clickUrl
                    requestData.safeAreaIgnored = requestParams.safeAreaIgnored
                    requestData.landingUrl = requestParams.landingUrl
                    requestData.tracker = vast.tracker as OmTracker?
                    requestData.fullscreen = true
                    requestData.listener = ad.listener
                    val adView = MraidView(context, requestData)
                    ad.view = adView
                    // Both links are set before load, so the creative reaches the interstitial and
                    // its view even if load throws.
                    vast.interstitial = ad
                    adView.load(adm)
                } catch (error: Throwable) {
                    ErrorLogger.log(error)
                    // contentListener must also implement LoadCallback for the failure to be
                    // reported; otherwise the cast throws from the catch block.
                    val loadError = LoadError.create("Exception loading MRAID fullscreen object", error)
                    (contentListener as LoadCallback).onLoadFailed(loadError)
                }
            }

        }
    }

}
