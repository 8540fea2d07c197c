// Stand-in for the Unity Ads SDK (com.unity3d.services.core.webview.WebView): the ad service is not here.
package com.unity3d.services.core.webview;

import android.view.View;

import insets.InsetsState;

public class WebView {
    /** The web view takes the insets as they are. */
    public static InsetsState a(WebView webView, View view, InsetsState insets) {
        return insets;
    }
}
