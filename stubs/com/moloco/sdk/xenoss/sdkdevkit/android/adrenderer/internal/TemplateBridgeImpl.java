// Stand-in for the Moloco SDK's template bridge (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.TemplateBridgeImpl):
// the web view it drives and the recorder of its metrics.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.webkit.WebView;

import com.moloco.sdk.acm.recorder.Recorder;

public final class TemplateBridgeImpl {
    public final WebView webView;
    public final Recorder metricsRecorder;

    public TemplateBridgeImpl(WebView webView, Recorder metricsRecorder) {
        this.webView = webView;
        this.metricsRecorder = metricsRecorder;
    }
}
