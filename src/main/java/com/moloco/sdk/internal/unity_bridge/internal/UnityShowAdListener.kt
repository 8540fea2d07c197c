/*
 * Adapts interstitial show events to the Unity callback by posting each one to the given Handler,
 * so the callback runs on that handler's thread rather than the caller's.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.facebook.appevents.a.adapter.DispatchRunnable

internal class UnityShowAdListener(
    private val handler: Handler,
    private val unityShowCallback: MolocoUnityShowCallback
) : InterstitialAdShowListener {

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        handler.post(ShowEventRunnable(unityShowCallback, molocoAd, 2))
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        handler.post(ShowEventRunnable(unityShowCallback, molocoAd, 0))
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        handler.post(ShowEventRunnable(unityShowCallback, molocoAd, 1))
    }

    /**
     * Failures go through a DispatchRunnable that carries the error, instead of the
     * ShowEventRunnable used for the other events.
     */
    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        handler.post(
            DispatchRunnable(21, unityShowCallback, molocoAdError),
        )
    }
}
