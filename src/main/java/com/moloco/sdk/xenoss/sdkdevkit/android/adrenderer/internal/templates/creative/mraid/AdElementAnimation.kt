/*
 * Links ad element visibility to animations and media downloads. The private extension looks up
 * the view for an AdElement in an AnimationViewRegistry and returns silently if none is found.
 * Otherwise it registers an appear handler whose parameters delegate to the element's params and
 * carry the visibility as ready. The public animate only emits a ViewabilityChange, built from the
 * flag and MraidParams, into the downloader's viewability flow.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import app.session.AnimationViewRegistry
import animation.AnimationViewState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidParams
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ViewabilityChange
import download.MediaDownloader
import app.message.model.VisibilityState
import id.AdElement
import label.AnimatorLabel
import app.url.DelegatingParameters
import timing.AnimationTimings

internal class AdElementAnimation {
    private suspend fun AnimationViewRegistry.animate(
        adElement: AdElement,
        isVisible: Boolean,
    ) {
        val view = findView(adElement) ?: return

        val animLabel = "AdElementAnimator (${adElement.params.normalizedName})"
        registerHandler(
            view,
            AnimationViewState(
                AnimatorLabel(animLabel),
                AnimationTimings(adElement.params.timings),
                DelegatingParameters(0, 0).apply {
                    delegate = adElement.params
                    ready = isVisible
                },
            ),
            VisibilityState.Appear,
            adElement.immediate,
        )
    }

    suspend fun animate(
        mdl: MediaDownloader,
        isVisible: Boolean,
        params: MraidParams,
    ) {
        mdl.viewability.emit(ViewabilityChange(isVisible, params))
    }
}
