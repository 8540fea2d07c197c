package app.browser;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.verve.ng.sdk.utils.browser.BrowserActivity;

import app.callback.CallbackAdapter;

import web.WebController;

import j$.util.Objects;

import page.PageState;

import executor.BoundExecutor;

import presenter.BrowserPresenter;

/**
 * The meaning of target depends on mode: mode 0 expects a CallbackAdapter assigned after
 * construction, mode 1 a PageState from the constructor. A mismatch fails with ClassCastException
 * on the first callback.
 */
public final class BrowserChromeClient extends WebChromeClient {
    public Object target;
    public final int mode;
    
    // Mode 0: reports progress and navigation state to the browser activity
    public BrowserChromeClient() {
        super();
        this.mode = 0;
    }
    
    // Mode 1: suppresses dialogs, permission requests and custom views for the given page
    public BrowserChromeClient(PageState pageState) {
        super();
        this.mode = 1;
        this.target = pageState;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        // Any mode other than 0 takes the default branch, so a PageState target must be non-null
        // there or the call throws.
        switch (mode) {
            case 0:
                // Update progress and navigation state in the browser activity
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
                // Progress handling is skipped until target is assigned, because the no-argument
                // constructor leaves it null.
                if (callbackAdapter != null) {
                    WebController webController = (WebController) callbackAdapter.target;
                    BoundExecutor shellContext = (BoundExecutor) webController.executor;
                    
                    if (shellContext != null) {
                        BrowserPresenter browserPresenter = (BrowserPresenter) shellContext.target;
                        BrowserActivity browserActivity = (BrowserActivity) browserPresenter.activity;
                        
                        // Update progress UI
                        if (browserActivity != null && progress >= 0 && progress <= 100) {
                            // Reaching 100 hides the loading container without setting the bar, so
                            // it keeps the last value below 100. Any lower value, for example 40,
                            // sets the bar to 40 and shows the container again.
                            if (progress == 100) {
                                View loadingContainer = browserActivity.d;
                                if (loadingContainer != null) {
                                    loadingContainer.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                ProgressBar progressBar = browserActivity.d;
                                if (progressBar != null) {
                                    progressBar.setProgress(progress);
                                }
                                View loadingContainer = ((BrowserActivity) browserPresenter.activity).d;
                                if (loadingContainer != null) {
                                    loadingContainer.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        
                        // Update navigation buttons state if webView exists
                        WebView webView2 = (WebView) webController.webView;
                        // The back and forward buttons are refreshed on every progress tick, so
                        // they follow history changes made during a load.
                        if (webView2 != null) {
                            // This re-reads the executor that was already null-checked above.
                            BoundExecutor boundExecutor = (BoundExecutor) webController.executor;
                            boolean canGoBack = webView2.canGoBack();
                            boolean canGoForward = ((WebView) webController.webView).canGoForward();
                            
                            BrowserPresenter shellContext2 = (BrowserPresenter) boundExecutor.target;
                            BrowserActivity activity = (BrowserActivity) shellContext2.activity;
                            // The activity may already be gone while the page keeps loading, so
                            // both buttons are skipped when it is null.
                            if (activity != null) {
                                View goBackButton = activity.e;
                                if (goBackButton != null) {
                                    goBackButton.setEnabled(canGoBack);
                                }
                                View goForwardButton = ((BrowserActivity) shellContext2.activity).f;
                                if (goForwardButton != null) {
                                    goForwardButton.setEnabled(canGoForward);
                                }
                            }
                        }
                    }
                }
                break;
                
            default:
                // String conversions whose results are not used
                PageState pageState = (PageState) this.target;
                Objects.toString(pageState.status);
                Objects.toString(pageState);
                break;
        }
    }
    
    // Unused empty handlers
    private void handleCustomView(View view, CustomViewCallback callback) {
    }
    
    private void handlePermissionRequest(PermissionRequest request) {
    }
    
    private void handleWebView(WebView webView) {
    }
    
    @Override
    public void onCloseWindow(WebView window) {
        // Handle window closing based on mode
        switch (this.mode) {
            // In mode 1 a close request from the page leaves the window open.
            case 1:
                // No action in mode 1
                break;
                
            default:
                // Call superclass implementation
                super.onCloseWindow(window);
                break;
        }
    }
    
    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        // Process console messages based on mode
        switch (this.mode) {
            // Returning true in mode 1 marks a non-null message as handled, which keeps it out of
            // the default console output. A null message, or one with null text, returns false.
            case 1:
                // Report whether a console message was present; its details are read but not used
                boolean hasMessage = false;
                
                // Check if message exists
                if (message != null && message.message() != null) {
                    String messageText = message.message();
                    StringBuilder logBuilder = new StringBuilder();
                    
                    // Include source URL if available
                    if (message.sourceId() != null) {
                        logBuilder.append(" at ");
                        logBuilder.append(message.sourceId());
                    }
                    
                    int lineNumber = message.lineNumber();
                    hasMessage = true;
                }
                return hasMessage;
                
            default:
                // Call superclass implementation
                return super.onConsoleMessage(message);
        }
    }
    
    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
                                        long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Handle database quota exceedance based on mode
        switch (this.mode) {
            // Passing the current quota answers the updater without raising the limit, so storage
            // stays capped at its present size.
            case 1:
                // Keep the current quota
                quotaUpdater.updateQuota(currentQuota);
                break;
                
            default:
                // Call superclass implementation
                super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, 
                                           estimatedSize, totalUsedQuota, quotaUpdater);
                break;
        }
    }
    
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Handle JavaScript alert dialogs based on mode
        switch (this.mode) {
            // Cancelling the result before returning true ends the dialog as dismissed without any
            // UI, so the page's script continues.
            case 1:
                // Cancel alerts
                result.cancel();
                return true;
                
            default:
                // Call superclass implementation
                return super.onJsAlert(view, url, message, result);
        }
    }
    
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        // Handle JavaScript beforeunload events based on mode
        switch (this.mode) {
            // In mode 1 no dialog is shown and the result is confirmed, so the navigation proceeds.
            case 1:
                // Report as handled without showing a dialog
                result.confirm();
                return true;
                
            default:
                // Call superclass implementation
                return super.onJsBeforeUnload(view, url, message, result);
        }
    }
    
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Handle JavaScript confirm dialogs based on mode
        switch (this.mode) {
            // A cancelled confirm reports false to the page's script.
            case 1:
                // Cancel confirms
                result.cancel();
                return true;
                
            default:
                // Call superclass implementation
                return super.onJsConfirm(view, url, message, result);
        }
    }
    
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Handle JavaScript prompt dialogs based on mode
        switch (this.mode) {
            // A cancelled prompt reports null to the page's script.
            case 1:
                // Cancel prompts
                result.cancel();
                return true;
                
            default:
                // Call superclass implementation
                return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }
    
    @Override
    public boolean onJsTimeout() {
        // Handle JavaScript timeout based on mode
        switch (this.mode) {
            // Returning true lets a long-running script keep executing instead of being
            // interrupted.
            case 1:
                // Continue script execution
                return true;
                
            default:
                // Call superclass implementation
                return super.onJsTimeout();
        }
    }
    
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Handle permission requests based on mode
        switch (this.mode) {
            // In mode 1 the request is neither granted nor denied here.
            case 1:
                // No action in mode 1
                break;
                
            default:
                // Call superclass implementation
                super.onPermissionRequest(request);
                break;
        }
    }
    
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Handle custom view display based on mode
        switch (this.mode) {
            // In mode 1 a fullscreen or custom view from the page is never shown.
            case 1:
                // No action in mode 1
                break;
                
            default:
                // Call superclass implementation
                super.onShowCustomView(view, callback);
                break;
        }
    }
}
