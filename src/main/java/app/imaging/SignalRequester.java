/*
 * Takes signal data as a JSON string and either starts a fetch through the shared AssetMapping or
 * reports failure to an ErrorCallback as an AdException with a numeric code. The constructor
 * copies the asset mapping and signal settings from AdSdkHolder statics when the requester is
 * created, so later reassignment of those statics does not reach an existing requester. Failures
 * are reported only when a callback is set; with a null callback the request ends silently.
 */
package app.imaging;

import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import org.json.JSONObject;

import app.ads.AdException;
import app.ads.AdSdkHolder;
import app.ads.SignalInfo;
import app.adapter.TaggedAdapter;
import config.ConfigHolder;
import signal.SignalPayload;
import work.AssetMapping;

public final class SignalRequester {
    /**
     * Set by each requestSignal call and read by the error paths, so a new call replaces the
     * callback of an earlier one.
     */
    public ErrorCallback callback;
    public boolean loading;
    public final AssetMapping service;
    public final SignalInfo requestInfo;

    public SignalRequester() {
        AssetMapping assetMapping = AdSdkHolder.adConfig;
        SignalInfo signalInfo = AdSdkHolder.settings;
        ConfigHolder configHolder = AdSdkHolder.tracker;
        AdSdkHolder.getSessionConfig();

        this.service = assetMapping;
        this.requestInfo = signalInfo;
    }

    public final void requestSignal(String data, ErrorCallback callback) {
        // Stored before parsing so the catch blocks below can report a parse failure to this
        // caller.
        this.callback = callback;
        try {
            // Malformed JSON throws JSONException, a checked exception, which lands in the last
            // catch with code 9.
            SignalPayload signalPayload = new SignalPayload(new JSONObject(data));
            if (TextUtils.isEmpty(null)) {
                ErrorCallback errorCallback = this.callback;
                if (errorCallback != null) {
                    AdException adException = new AdException("Invalid zone id provided");
                    adException.errorCode = 8;
                    errorCallback.onError(adException);
                    return;
                }
                return;
            }
            if (TextUtils.isEmpty(null)) {
                ErrorCallback errorCallback = this.callback;
                if (errorCallback != null) {
                    AdException adException = new AdException("An internal error has occurred in the NextGen SDK");
                    adException.errorCode = 22;
                    errorCallback.onError(adException);
                    return;
                }
                return;
            }
            AssetMapping mapping = this.service;
            if (mapping != null) {
                SignalInfo info = this.requestInfo;
                // A null requestInfo sends an empty token; this requester and the parsed payload
                // go to the fetch inside a TaggedAdapter.
                mapping.fetch(null, info != null ? info.getToken() : "", new TaggedAdapter(this, signalPayload));
                return;
            }
            // No asset mapping was available at construction, so the request is reported as
            // internal error code 22.
            ErrorCallback errorCallback = this.callback;
            if (errorCallback != null) {
                AdException adException = new AdException("An internal error has occurred in the NextGen SDK");
                adException.errorCode = 22;
                errorCallback.onError(adException);
            }
        } catch (OutOfMemoryError e) {
            // Out of memory is caught here and reported with code 10.
            if (AdSdkHolder.initializer != null) {
                AdSdkHolder.getPool();
            }
            e.getMessage();
            ErrorCallback errorCallback = this.callback;
            if (errorCallback != null) {
                AdException adException = new AdException("Out of Memory");
                adException.errorCode = 10;
                errorCallback.onError(adException);
            }
        } catch (RuntimeException e) {
            AdSdkHolder.flushPool();
            e.getMessage();
            // Only AndroidRuntimeException is reported (code 11); any other runtime exception
            // flushes the pool and returns without calling the callback.
            if (e instanceof AndroidRuntimeException) {
                ErrorCallback errorCallback = this.callback;
                if (errorCallback != null) {
                    AdException adException = new AdException("view can only be set inside its original thread");
                    adException.errorCode = 11;
                    errorCallback.onError(adException);
                }
            }
        } catch (Exception e) {
            AdSdkHolder.flushPool();
            e.getMessage();
            ErrorCallback errorCallback = this.callback;
            if (errorCallback != null) {
                AdException adException = new AdException("Invalid signal data provided");
                adException.errorCode = 9;
                errorCallback.onError(adException);
            }
        }
    }
}
