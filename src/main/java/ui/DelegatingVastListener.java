/*
 * VastListener wrapper that passes every callback and its argument straight to the wrapped
 * listener, except onContainerReady. processUrl returns the wrapped listener's result unchanged.
 */
package ui;

import android.view.ViewGroup;
import android.webkit.WebView;

import errors.VastError;

import io.bidmachine.iab.vast.activity.f_2;

import listeners.VastListener;

public final class DelegatingVastListener implements VastListener {
    public final f_2 activity;
    public final VastListener listener;

    public DelegatingVastListener(f_2 activity, VastListener vastListener) {
        this.activity = activity;
        this.listener = vastListener;
    }

    public final void onAdClicked() {
        this.listener.onAdClicked();
    }

    public final void onAdShown() {
        this.listener.onAdShown();
    }

    public final void onContainerReady(ViewGroup viewGroup) {
        // The given container is ignored, and the stored f_2 is reported as the ready container
        // instead; VideoSizeListener's cast shows f_2 is a ViewGroup, so the call still matches
        // the interface.
        this.listener.onContainerReady(this.activity);
    }

    public final String processUrl(String str) {
        return this.listener.processUrl(str);
    }

    public final void onVastError(VastError vastError) {
        this.listener.onVastError(vastError);
    }

    public final void onWebViewClosed(WebView webView) {
        this.listener.onWebViewClosed(webView);
    }

    public final void onWebViewReady(WebView webView) {
        this.listener.onWebViewReady(webView);
    }
}
