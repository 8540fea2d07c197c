/*
 * Loads and shows an Ad Manager interstitial. loadAd builds the request from the ad unit and hands
 * the result to InterstitialLoadCallback. showAd then uses interstitialAd, attaching a content
 * callback before it shows. destroyAd clears the callbacks and drops the reference.
 */
package ads.gam;

import events.ProcessCallbackHolder;

import android.app.Activity;
import android.content.Context;

import app.ads3.InterstitialLoadCallback;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import errors.NetworkError;

import fullscreen.ShowContentCallback;

import network.InterstitialNetworkAd;
import network.LoadCallback;
import network.NetworkParams;
import network.ProcessShowCallback;
import network.ShowCallback;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import session.AdSession;

import work.AdNetworkListener;

public final class GamInterstitialAd extends InterstitialNetworkAd {

    /**
     * Read by showAd and cleared by destroyAd; this class never assigns it a loaded ad itself.
     */
    public AdManagerInterstitialAd interstitialAd;

    public GamInterstitialAd(AdSession de, NetworkParams v, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, AdNetworkListener listener) {
        super(de, v, adsFormat, adUnit, listener);
    }

    @Override
    public final void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd.setOnPaidEventListener(null);
            interstitialAd = null;
        }
    }

    @Override
    public final void loadAd(Context context, LoadCallback loadCallback) {
        AdManagerAdRequest adRequest = GamAdUtils.buildRequest(adUnit);
        AdManagerInterstitialAd.load(context, adUnit.getAdUnitId(), adRequest, new InterstitialLoadCallback(GamInterstitialAd.this, loadCallback, 4));
    }

    @Override
    public final void showAd(Activity activity, ShowCallback networkCallback) {
        if (interstitialAd != null) {
            // The content callback is attached before show so that the first full-screen events
            // reach networkCallback.
            interstitialAd.setFullScreenContentCallback(new ShowContentCallback(networkCallback, 1));
            interstitialAd.show(activity);
        } else {
            // Without a loaded ad, the failure goes to processShowFail. networkCallback must be a
            // ProcessShowCallback whose holder chain matches these casts, or a ClassCastException
            // is thrown.
            NetworkError error = NetworkError.withMessage("Internal GAM interstitial object is null or not loaded");
            ((AdProcessCallback) ((ProcessCallbackHolder) ((ProcessShowCallback) networkCallback).holder).processCallback).processShowFail(error);
        }
    }
}
