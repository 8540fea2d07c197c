/*
 * Applies window insets to one of three targets, chosen by type. Type 0 pads a view directly. Type
 * 1 and any other value pass the target, the view receiving the insets and the insets themselves
 * to a static helper and return its result.
 */
package app.imaging;

import android.view.View;
import android.view.WindowInsets;

import com.inmobi.media.Ko;

import net.pubnative.lite.sdk.utils.ViewUtils;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int type;
    public final Object target;

    public InsetsListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch(this.type) {
            case 0:
                // Top and bottom system window insets become padding, left and right are forced to
                // 0, and the insets are returned unchanged.
                View targetView = (View) this.target;
                int bottomInset = windowInsets.getSystemWindowInsetBottom();
                targetView.setPadding(0, windowInsets.getSystemWindowInsetTop(), 0, bottomInset);
                return windowInsets;

            case 1:
                View contentView = (View) this.target;
                return ViewUtils.a(contentView, view, windowInsets);

            default:
                Ko webView = (Ko) this.target;
                return Ko.a(webView, view, windowInsets);
        }
    }
}
