/*
 * Waterfall interstitial backed by an AdManagerInterstitialAd. load hands the request to the SDK
 * with an InterstitialLoadCallback built on this object and the waterfall listener. show works
 * only once interstitialAd has been set after a load. destroy clears the SDK callbacks and drops
 * the reference, after which show reports a failure instead of showing.
 */
package adapter.gam;

import work.VastAdInfo;

import android.app.Activity;
import android.content.Context;

import callback.ProcessCallbackHolder;

import app.ads3.InterstitialLoadCallback;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import core.AdLifecycle;

import errors.SdkError;

import fullscreen.ShowContentCallback;

import waterfall.ComponentRequest;
import waterfall.InterstitialWaterfallAd;
import waterfall.LoadListener;
import waterfall.ProcessShowListener;
import waterfall.ShowListener;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class GamInterstitialAd extends InterstitialWaterfallAd {

    public AdManagerInterstitialAd interstitialAd;

    public GamInterstitialAd(
        AdLifecycle lifeCycle,
        ComponentRequest componentRequest,
        AdsFormat adsFormat,
        Waterfall.Configuration.AdUnit adUnit,
        VastAdInfo info
    ) {
        super(lifeCycle, componentRequest, adsFormat, adUnit, info);
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            // Callbacks are cleared before the reference is dropped so the SDK object keeps no
            // path back to these listeners.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd.setOnPaidEventListener(null);
            interstitialAd = null;
        }
    }

    @Override
    public void load(Context context, LoadListener waterfallListener) {
        AdManagerInterstitialAd.load(
            context,
            adUnit.getAdUnitId(),
            GamAdRequestUtils.createAdRequest(adUnit),
            new InterstitialLoadCallback(this, waterfallListener, 5)
        );
    }

    @Override
    public void show(Activity activity, ShowListener listener) {
        if (interstitialAd != null) {
            // The content callback is attached before show so that no full-screen event is missed.
            interstitialAd.setFullScreenContentCallback(new ShowContentCallback(listener, 2));
            interstitialAd.show(activity);
        } else {
            // With nothing to show, the failure goes straight to the process callback reached
            // through the listener's holder; this requires the listener to be a
            // ProcessShowListener.
            SdkError error = SdkError.withMessage("Internal GAM interstitial object is null or not loaded");
            ((AdProcessCallback) ((ProcessCallbackHolder) ((ProcessShowListener) listener).holder).callback).processShowFail(error);
        }
    }
}
