/*
 * Dispatches a long click to one of three behaviours chosen by the mode given at construction,
 * casting the target to the type that mode expects. Mode 0 copies a URL string to the clipboard,
 * while mode 1 and every other mode delegate to static helpers. The returned boolean reports
 * whether the long click was consumed.
 */
package app.browser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.verve.ng.sdk.utils.browser.BrowserActivity;
import com.yandex.div.core.view2.divs.DivActionBinder;

import web.WebController;

import actions.ActionBinding;

import presenter.BrowserPresenter;

public final class ActionLongClickListener implements View.OnLongClickListener {
    /**
     * Only 0 and 1 are named cases; any other value takes the default branch.
     */
    public final int mode;
    /**
     * Its runtime type must match the mode, or the cast in onLongClick throws ClassCastException.
     */
    public final Object target;

    public ActionLongClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                // Copy the controller's URL to the clipboard
                BrowserPresenter browserPresenter = ((BrowserActivity) this.target).g;
                if (browserPresenter != null) {
                    ClipData newPlainText = ClipData.newPlainText(null, (String) ((WebController) browserPresenter.controller).url);
                    ((ClipboardManager) browserPresenter.clipboardManager).setPrimaryClip(newPlainText);
                    return true;
                }
                // Returning false leaves the long click unconsumed, so the view's default handling
                // can still run.
                return false;
            case 1:
                return net.pubnative.lite.sdk.utils.browser.BrowserActivity.a((net.pubnative.lite.sdk.utils.browser.BrowserActivity) this.target,
                        view);
            default:
                return DivActionBinder.d((ActionBinding) this.target, view);
        }
    }
}
