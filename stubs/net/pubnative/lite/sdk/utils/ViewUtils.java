// Stand-in for the Verve HyBid SDK's ViewUtils (shrunk insets handler a): called members only.
package net.pubnative.lite.sdk.utils;

import android.view.View;
import android.view.WindowInsets;

public class ViewUtils {
    // Hands the insets to the view's own default handling.
    public static WindowInsets a(View contentView, View view, WindowInsets windowInsets) {
        return view.onApplyWindowInsets(windowInsets);
    }
}
