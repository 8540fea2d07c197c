/*
 * Handles clicks on four browser controls selected by an action code: 0 finishes the activity, 1
 * reloads, 2 goes back, and any other value goes forward in the web view. Each branch ignores
 * clicks arriving within 1000 ms of the last accepted one, using one timestamp per listener. When
 * the presenter or the web view is null, the click is dropped without effect.
 */
package app.browser;

import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import com.verve.ng.sdk.utils.browser.BrowserActivity;

import web.WebController;

import presenter.BrowserPresenter;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Holds the elapsedRealtime milliseconds of the last accepted click and starts at 0, so the
     * first click passes unless the device has been up for less than a second.
     */
    public long lastClickTime;
    public final BrowserActivity activity;
    public final int action;

    public NavigationClickListener(BrowserActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime;
        switch (this.action) {
            case 0:
                elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes cannot
                // break the debounce; a click at 5400 ms after one accepted at 5000 ms is dropped
                // because 400 < 1000.
                if (elapsedRealtime - this.lastClickTime < 1000L) {
                    return;
                }
                // Only accepted clicks update the timestamp, so a burst of taps is measured from
                // the first accepted tap rather than the latest.
                this.lastClickTime = elapsedRealtime;
                this.activity.finish();
                return;
            case 1:
                elapsedRealtime = SystemClock.elapsedRealtime();
                if (elapsedRealtime - this.lastClickTime < 1000L) {
                    return;
                }
                this.lastClickTime = elapsedRealtime;
                BrowserPresenter browserPresenter = this.activity.g;
                if (browserPresenter != null) {
                    WebView webView = (WebView) ((WebController) browserPresenter.controller).webView;
                    if (webView != null) {
                        webView.reload();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                elapsedRealtime = SystemClock.elapsedRealtime();
                if (elapsedRealtime - this.lastClickTime < 1000L) {
                    return;
                }
                this.lastClickTime = elapsedRealtime;
                BrowserPresenter browserPresenter2 = this.activity.g;
                if (browserPresenter2 != null) {
                    WebView webView2 = (WebView) ((WebController) browserPresenter2.controller).webView;
                    if (webView2 != null) {
                        webView2.goBack();
                        return;
                    }
                    return;
                }
                return;
            default:
                elapsedRealtime = SystemClock.elapsedRealtime();
                if (elapsedRealtime - this.lastClickTime < 1000L) {
                    return;
                }
                this.lastClickTime = elapsedRealtime;
                BrowserPresenter browserPresenter3 = this.activity.g;
                if (browserPresenter3 != null) {
                    WebView webView3 = (WebView) ((WebController) browserPresenter3.controller).webView;
                    if (webView3 != null) {
                        webView3.goForward();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
