/*
 * Adapts a BidMachine network ad unit to a renderer for MRAID-style markup. loadAd validates the
 * mediation parameters, sets the callback's visibility source, optionally passes the markup
 * through an MraidSessionTracker, and then posts a DispatchTask to the main thread. The tracker
 * kept in mraidBridge is shared with cancel and destroy: cancel marks it finished once and
 * schedules a background SessionTask, while destroy hands it to a background TaskRunnable. destroy
 * only tears down adRenderer itself when no tracker is held.
 */
package bidmachine.adapter

import ad.callback.CallbackAdapter
import ad.loading.LoadType
import ad.mraid.MraidAdController
import ad.params.RenderRequestParams
import ad.renderer.MediationParams
import ad.renderer.RenderListener
import ad.renderer.SimpleRenderer
import ad.vast.TaskRunnable
import ads.ErrorLogger
import ads.ThreadUtils
import ads.VisibilitySource
import ads.dispatch.MixedRunnable
import ads.threading.Defaults
import ads.threading.MainThread
import app.dispatch2.DispatchTask
import app.tasks.AdapterTask
import android.content.Context
import android.os.Handler
import android.os.Looper
import io.bidmachine.AdProcessCallback
import io.bidmachine.ContextProvider
import io.bidmachine.NetworkAdUnit
import io.bidmachine.RendererConfiguration
import java.util.concurrent.atomic.AtomicBoolean
import cylalix.MraidSessionTracker
import cylalix.SessionTask

class BidMachineNetworkAdapter : SimpleRenderer<RenderListener, RenderRequestParams>() {

    /**
     * Flips to true on the first setRenderer call, so adRenderer.show runs at most once even when
     * calls race.
     */
    @JvmField
    val rendererStarted = AtomicBoolean(false)

    @JvmField
    var adRenderer: MraidAdController? = null
    @JvmField
    var mraidBridge: MraidSessionTracker? = null

    override fun loadAd(
        contextProvider: ContextProvider,
        callback: RenderListener,
        requestParams: RenderRequestParams,
        unifiedMediationParams: MediationParams,
        networkAdUnit: NetworkAdUnit
    ) {
        val serverRequestParams = AdRequestParams(unifiedMediationParams)
        // Returns early when validate reports failure, before any markup, context or callback cast
        // is touched.
        if (!serverRequestParams.validate(callback)) return

        // checkNotNull throws IllegalStateException when creativeAdm is null, so a request that
        // passes validation must still carry markup.
        var response = checkNotNull(serverRequestParams.creativeAdm)
        // Only FullLoad selects the BidMachine visibility source, and every other load type
        // selects All.
        val source =
            if (serverRequestParams.loadType == LoadType.FullLoad) VisibilitySource.BidMachine
            else VisibilitySource.All
        ((callback as CallbackAdapter).delegate as AdProcessCallback).setVisibilitySource(source)
        val context: Context = contextProvider.getApplicationContext()
        // With OM enabled, the tracker's processed markup replaces the raw markup, and the tracker
        // is kept for cancel and destroy.
        if (serverRequestParams.omEnabled) {
            mraidBridge = MraidSessionTracker(true)
            response = mraidBridge!!.process(response)
        }

        MainThread.post(DispatchTask(serverRequestParams, callback, this, context, response, 8))
    }

    override fun cancel() {
        val bridge = mraidBridge
        // compareAndSet lets only the first cancel on a given tracker schedule the background
        // task.
        if (bridge != null && bridge.finished.compareAndSet(false, true)) {
            ThreadUtils.runOnBackground(SessionTask(bridge, 2))
        }
    }

    override fun setRenderer(renderer: RendererConfiguration) {
        if (rendererStarted.compareAndSet(false, true)) {
            // If adRenderer is still null here, nothing is shown, but the flag stays set, so later
            // calls will not show it either.
            adRenderer?.show(null)
        }
    }

    override fun setMuted(isMuted: Boolean) {
        MainThread.post(MixedRunnable(9, this, isMuted))
    }

    override fun destroy() {
        // When a tracker exists, release goes through a background task and the method returns,
        // leaving adRenderer untouched.
        mraidBridge?.let { bridge ->
            val releaseTask = AdapterTask(this, 21)
            Defaults.value
            // Report back on the calling thread's looper, or the main one if it has none
            val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
            ThreadUtils.runOnBackground(TaskRunnable(bridge, releaseTask, handler, 2))
            // Clearing the field means a second destroy skips the tracker and falls through to the
            // adRenderer teardown.
            mraidBridge = null
            return
        }
        // A failure in destroy is logged rather than rethrown, and adRenderer is cleared either
        // way.
        try {
            adRenderer?.destroy()
        } catch (th: Throwable) {
            ErrorLogger.log(th)
        }
        adRenderer = null
    }
}
