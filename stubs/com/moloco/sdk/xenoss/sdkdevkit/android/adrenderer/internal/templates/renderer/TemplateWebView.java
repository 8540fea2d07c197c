// Stand-in for the Moloco SDK's template web view (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateWebView).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.content.Context;
import android.webkit.WebView;

public class TemplateWebView extends WebView {
    public TemplateWebView(Context context) {
        super(context);
    }
}
