package listeners;

import android.view.ViewGroup;
import android.webkit.WebView;

import errors.VastError;

/**
 * Told what happens to a VAST ad: shown, clicked, its container and web views, its errors, and
 * asked to rewrite the URLs it opens.
 */
public interface VastListener {
    void onAdClicked();

    void onAdShown();

    void onContainerReady(ViewGroup viewGroup);

    /**
     * Returns the URL to open instead; handing the same one back keeps it unchanged.
     */
    String processUrl(String url);

    void onVastError(VastError vastError);

    void onWebViewClosed(WebView webView);

    void onWebViewReady(WebView webView);
}
