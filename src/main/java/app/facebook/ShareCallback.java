/*
 * Logs the outcome of a Facebook share: fixed messages on cancel and on error, with the error's
 * details dropped, and the result's string form on success.
 */
package app.facebook;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import logging.Logger2;

public final class ShareCallback implements FacebookCallback {

    @Override
    public final void onCancel() {
        Logger2.log("ShareCancel");
    }

    @Override
    public final void onError(FacebookException error) {
        Logger2.log("ShareError");
    }

    @Override
    public final void onSuccess(Object res) {
        // The interface is implemented raw, so the result arrives as Object and is cast to
        // Sharer.Result. Any other type throws ClassCastException.
        final Sharer.Result result = (Sharer.Result) res;
        Logger2.log("ShareSuccess:" + result.toString());
    }

}
