/*
 * Handles the result of a setIsViewable script call for TemplateBridgeImpl. When the value
 * arrives, it records a completion metric tagged with the requested viewability and whether the
 * owner's web view is attached, then logs the returned value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge

import android.webkit.ValueCallback
import com.moloco.sdk.acm.MetricEvent
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.TemplateBridgeImpl

internal class ViewableCallback(
    private val owner: TemplateBridgeImpl,
    private val viewable: Boolean,
) : ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        val valueStr = value as String?

        owner.metricsRecorder.record(
            MetricEvent("template_bridge_view_visible_completed").apply {
                addTag("viewable", viewable.toString())
                addTag("attached", owner.webView.isAttachedToWindow.toString())
            },
        )

        MolocoLogger.info("TemplateBridgeImpl", "setIsViewable call completed, result: $valueStr")
    }
}
