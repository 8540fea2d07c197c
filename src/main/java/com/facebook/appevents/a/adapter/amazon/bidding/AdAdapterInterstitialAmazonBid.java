/*
 * Runs an Amazon bid for an interstitial slot, reports the encoded price point to the platform
 * adapter, and later loads and shows the ad from the stored bid response.
 * bidQueryPriceWithPlatformAdapter must succeed first: its onSuccess stores AdResponse, and
 * preload(String) needs that response to build a DTBAdInterstitial from its rendering bundle,
 * reporting a load error otherwise. A static MaxInterstitialAd, set through setMaxAd, is handed
 * the price or the error after each bid result and told to load. isHangUp is set by
 * destructCallback and cleared by each preload; while it is set, load success and failure
 * callbacks are dropped.
 */
package com.facebook.appevents.a.adapter.amazon.bidding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.SDKUtilities;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import logging.Logger2;

public class AdAdapterInterstitialAmazonBid extends AdAdapter implements IAdBidding {

    /**
     * Built by preload(String) and null before the first preload; show() treats null as nothing to
     * show.
     */
    private DTBAdInterstitial interstitial;
    /**
     * Last successful bid response, cleared on a failed bid so preload(String) never renders an
     * older bid.
     */
    private DTBAdResponse AdResponse;
    /**
     * Only the load failed and load success callbacks check this; open, click, leave and close
     * events are still forwarded after destructCallback.
     */
    private boolean isHangUp = false;
    /**
     * Static, so it is shared by every instance, and a bid result from any instance triggers its
     * loadAd.
     */
    static MaxInterstitialAd maxInterstitialAd;

    //free ad
    private void freeAd() {
        if (interstitial != null) {
            interstitial = null;
        }
    }

    private void log(String content) {
        Logger2.log("Amazon Interstitial Bid : " + adId + " : " + content);
    }

    public static void setMaxAd(MaxInterstitialAd ad){
        maxInterstitialAd = ad;
    }

    public void bidQueryPriceWithPlatformAdapter(final AdPlatformAdapter adAdapter) {
        log("Amazon query price start");
        final DTBAdNetworkInfo networkInfo = new DTBAdNetworkInfo(DTBAdNetwork.CUSTOM_MEDIATION);
        if (maxInterstitialAd != null) {
            DTBAdNetworkInfo maxNetwork = new DTBAdNetworkInfo(DTBAdNetwork.MAX);
        }
        final DTBAdRequest loader = new DTBAdRequest(this.activity, networkInfo);
        // adId is used as the Amazon slot id of the interstitial size.
        loader.setSizes(new DTBAdSize.DTBInterstitialAdSize(adId));
        loader.loadAd(new DTBAdCallback() {
            public void onFailure(@NonNull AdError error) {

                AdResponse = null;//重置

                AdAdapterInterstitialAmazonBid.this.log("fail to load Amazon bid : "+error.getMessage() + " Code: "+error.getCode());
                // The failure is reported under this adapter's adapterKey, the same key used for a
                // successful price.
                adAdapter.onGotQueryInfoFailed(adapterKey);

                if (maxInterstitialAd != null) {
                    // The Amazon error object rides along as a local extra named
                    // "amazon_ad_error", set before loadAd so the MAX load sees it.
                    maxInterstitialAd.setLocalExtraParameter("amazon_ad_error", error);
                    maxInterstitialAd.loadAd();
                }

            }

            public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
                //价格信息
                final String pricePoints = SDKUtilities.getPricePoint(dtbAdResponse);
                AdAdapterInterstitialAmazonBid.this.log(" query price finished with encoding price : " + pricePoints);
                // Stored before onGotQueryInfo, so a preload(String) reached from that callback
                // already finds the response.
                AdResponse = dtbAdResponse;
                //回调
                adAdapter.onGotQueryInfo(adapterKey, pricePoints);

                if (maxInterstitialAd != null) {
                    // The same encoded price goes to MAX under "amazon_bid_price" before its load
                    // starts.
                    maxInterstitialAd.setLocalExtraParameter("amazon_bid_price", pricePoints);
                    maxInterstitialAd.loadAd();
                }

            }
        });
    }

    /**
     * The no-argument entry only logs; pricing for this adapter runs through
     * bidQueryPriceWithPlatformAdapter.
     */
    public void bidQueryPrice(){

        log("Wrong! Call wrong query price method!!");
    }

    public void init(final Activity activity, final String placementId, final String gameName, final int adFormatRank) {
        super.init(activity, placementId, gameName, adFormatRank);

    }

    /**
     * Loading needs the price overload; this no-argument form does nothing.
     */
    public void preload() {
        return;
    }

    public void preload(final String price) {

        // Cleared first so callbacks of the load started here are delivered even after an earlier
        // destructCallback.
        isHangUp = false;

        if (AdResponse == null){
            log("preloading ad error, no ready price data.");
            // The first argument false is the flag the Facebook adapters fill with "no fill", so a
            // missing bid is not reported as no fill.
            onSdkAdLoadError(false, "Amazon no ready price data");
            return;
        }

        log("preloading ad.");

        // freeAd only drops the reference; the previous DTBAdInterstitial is not told to release
        // anything.
        freeAd();

        interstitial = new DTBAdInterstitial(activity, new DTBAdInterstitialListener() {
            //load ad fail.
            public void onAdFailed(View view) {

                if(isHangUp){
                    return;
                }

                log("load Ad Failed.");

                onSdkAdLoadError(false, "load fail");

            }

            //load ad.
            public void onAdLoaded(View view) {

                if(isHangUp){
                    return;
                }

                log("loaded.");

                onSdkAdLoaded();
            }

            public void onAdOpen(View view) {

                // Opening the ad pauses the game, as clicking and leaving the app also do.
                onPauseGameByAd();

                log("showing.");

            }
            public void onAdClicked(View view) {

                log("clicked.");

                onSdkAdClicked();

                onPauseGameByAd();

            }
            public void onAdLeftApplication(View view) {
                log("leave app.");
                onPauseGameByAd();
            }
            public void onAdClosed(View view) {
                log("closed.");
                onSdkAdClosed();
            }

            public void onImpressionFired(View view) {
                log("onImpressionFired.");
            }

        });
        // The price argument is not read; what gets fetched is fixed by the rendering bundle of
        // the stored bid response.
        final Bundle bundle = AdResponse.getRenderingBundle();
        interstitial.fetchAd(bundle);

        // Start of loading is reported after fetchAd has been issued.
        onSdkAdStartLoading();
    }

    public void show() {
        if (interstitial != null) {
            onSdkAdShowing();
            interstitial.show();


        } else {
            // With no ad ever built, show reports a close right away so the caller's show flow
            // still ends.
            onSdkAdClosed();
        }
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback");
        // Stays true until the next preload(String) resets it.
        isHangUp = true;
    }

    @Override
    public void notifyWin(float price) {
        log("notify win.");
    }

    @Override
    public void notifyLoss(float price) {
        log("notify loss.");
    }
}
