// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Ko (its web view's insets handler): called members only.
package com.inmobi.media;

import android.view.View;
import android.view.WindowInsets;

public class Ko {
    // Hands the insets to the view's own default handling.
    public static WindowInsets a(Ko webView, View view, WindowInsets windowInsets) {
        return view.onApplyWindowInsets(windowInsets);
    }
}
