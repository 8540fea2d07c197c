package com.moloco.sdk.internal.unity_bridge.internal

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAd

/**
 * Tells the Unity callback of one show event of [molocoAd], picked by [kind]: 2 show success,
 * 0 hidden, any other clicked.
 */
internal class ShowEventRunnable(
    private val unityShowCallback: MolocoUnityShowCallback,
    private val molocoAd: MolocoAd,
    private val kind: Int
) : Runnable {

    override fun run() {
        // Only 2 and 0 are matched exactly; any other kind reports a click, so check kinds before
        // adding one.
        when (kind) {
            2 -> unityShowCallback.onAdShowSuccess(molocoAd.adUnitId)
            0 -> unityShowCallback.onAdHidden(molocoAd.adUnitId)
            else -> unityShowCallback.onAdClicked(molocoAd.adUnitId)
        }
    }
}
