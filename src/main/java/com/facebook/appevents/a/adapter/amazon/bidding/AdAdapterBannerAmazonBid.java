/*
 * Runs Amazon 320x50 banner bidding in two phases. bidQueryPriceWithPlatformAdapter asks for a bid
 * and, when no MAX banner is registered, stores the DTBAdResponse and reports its encoded price
 * point. preloadCacheAd(bidData) then renders that stored response into a new DTBAdView. Two view
 * slots let one banner load while another is shown: loads go into oldAdView, swap exchanges the
 * slots, and showCurrentAd attaches curAdView to the layout. When setMaxAd has registered a
 * MaxAdView, the bid result is passed to that view as a local extra and the view loads itself.
 */
package com.facebook.appevents.a.adapter.amazon.bidding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.SDKUtilities;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import logging.Logger2;

public class AdAdapterBannerAmazonBid extends AdAdapterBanner implements IAdBidding {

    /**
     * Set by the bid query callbacks, and preloadCacheAd refuses to load while it is null.
     */
    private DTBAdResponse adResponse;
    /**
     * curAdView is the view on screen and oldAdView is the one loading or retired; only swap moves
     * a view between the two slots.
     */
    private DTBAdView curAdView = null;
    private DTBAdView oldAdView = null;

    /**
     * Static, so one registered MAX banner switches the bid path for every instance.
     */
    static MaxAdView maxAdView;
    /**
     * Set by destructCallback and checked only in the load-failed and loaded callbacks.
     */
    private boolean isHangUp = false;

    private void addView() {
        log("add View");

        // Banners with a background image go into the background layout instead; the target
        // container is emptied first so it holds only this view, and index -1 appends it.
        if (isBannerWithBackgroundImage() == false) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(this.curAdView, -1);
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(this.curAdView, -1);
        }
    }

    @Override
    public void showCurrentAd() {
        // With no view to attach, showing is still reported but the layout is left as it is.
        if (this.curAdView == null) {
            onSdkAdShowing();
            this.log("Current view is null.");
            return;
        }
        this.log("show.");

        addView();
        adLayout.setVisibility(View.VISIBLE);
        onSdkAdShowing();
    }

    @Override
    public void showBanner() {
        adLayout.setVisibility(View.VISIBLE);
        this.log("Show.");
    }

    @Override
    public void preloadCacheAd() {
    }

    @Override
    public void bidQueryPrice() {
        // Price queries for this banner go through bidQueryPriceWithPlatformAdapter, and this
        // override only logs.
        this.log("Wrong! Call wrong query price method!!");
    }

    /**
     * Destroys only the loading slot; curAdView is released in onDestroy.
     */
    private void freeAd() {
        if (this.oldAdView != null ) {
            this.oldAdView.destroy();
            this.oldAdView = null;
        }
    }

    @Override
    public void preloadCacheAd(String bidData) {
        isHangUp = false;
        // Without a stored bid response there is nothing to render, so a non-no-fill error is
        // reported at once.
        if ( this.adResponse == null ) {
            onSdkAdLoadError( false, "no ready price data");
            this.log("preloading ad error");
            return;
        }

        // The previous view in the loading slot is destroyed before a new one replaces it.
        this.freeAd();
        this.oldAdView = new DTBAdView(this.activity, new DTBAdBannerListener() {
            @Override
            public void onAdClicked(View view) {
                logMessage(AdAdapterBannerAmazonBid.this,"clicked");
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdClosed(View view) {
                logMessage(AdAdapterBannerAmazonBid.this,"close");
                onSdkAdClosed();
            }

            @Override
            public void onAdFailed(View view) {
                if (isHangUp) {
                    return;
                }

                logMessage(AdAdapterBannerAmazonBid.this,"load ad failed");
                onSdkAdLoadError( false, "load fail" );
                // A failed load destroys the loading view, so a later swap puts null into
                // curAdView, and showCurrentAd handles that case.
                releaseAdViews( AdAdapterBannerAmazonBid.this );
            }

            @Override
            public void onAdLeftApplication(View view) {
                logMessage(AdAdapterBannerAmazonBid.this,"leave app");
                onPauseGameByAd();
            }

            @Override
            public void onAdLoaded(View view) {
                if (isHangUp) {
                    return;
                }

                logMessage(AdAdapterBannerAmazonBid.this,"loaded");
                onSdkAdLoaded();
            }

            @Override
            public void onAdOpen(View view) {
                logMessage(AdAdapterBannerAmazonBid.this,"open");
            }

            @Override
            public void onImpressionFired(View view) {
                logMessage(AdAdapterBannerAmazonBid.this,"onImpressionFired");
            }
        });
        this.log("preloading ad.");
        // The rendering bundle of the stored bid response is what the view fetches and displays.
        Bundle bundle = this.adResponse.getRenderingBundle();
        this.oldAdView.fetchAd(bundle);

        onSdkAdStartLoading();

    }

    @Override
    public void notifyWin(float price) {
        this.log("notify win.");
    }

    @Override
    public void notifyLoss(float price) {
        this.log("notify loss.");
    }
    @Override
    public void swap() {
        this.log("Swap.");
        // After a load, the new view becomes curAdView and the one that was shown moves to
        // oldAdView, where the next preloadCacheAd destroys it.
        DTBAdView temp = this.curAdView;
        this.curAdView = this.oldAdView;
        this.oldAdView = temp;
    }

    @Override
    public void onDestroy() {
        this.log("Destroy.");
        // Both slots are destroyed and cleared before the base class cleanup runs.
        if (this.curAdView != null) {
            this.curAdView.destroy();
            this.curAdView = null;
        }

        if (this.oldAdView != null) {
            this.oldAdView.destroy();
            this.oldAdView = null;
        }

        super.onDestroy();
    }

    @Override
    public void init(Activity mAct, final String adPlatformAppId, final String adPlatformAdId, int mAdPlatformBidType) {
        super.init(mAct, adPlatformAppId, adPlatformAdId, mAdPlatformBidType);
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback.");
        isHangUp = true;
    }

    private void log(final String message) {
        Logger2.info("Amazon Banner Bid : " + adId + " : " + message);
    }

    public void bidQueryPriceWithPlatformAdapter(final AdPlatformAdapter recv) {
        this.log("query price start");
        // The network defaults to custom mediation and becomes MAX when a MaxAdView is registered.
        DTBAdNetworkInfo dtbAdNetworkInfo = new DTBAdNetworkInfo(DTBAdNetwork.CUSTOM_MEDIATION);

        if (AdAdapterBannerAmazonBid.maxAdView != null) {
            dtbAdNetworkInfo = new DTBAdNetworkInfo(DTBAdNetwork.MAX);
        }

        final DTBAdRequest request = new DTBAdRequest(this.activity, dtbAdNetworkInfo);
        // A single 320x50 size with adId as the slot id.
        final DTBAdSize size = new DTBAdSize(320, 50, this.adId);
        request.setSizes(size);

        request.loadAd(new DTBAdCallback() {
            @Override
            public void onFailure(AdError adError) {
                // In the MAX path the error is attached to the MAX view, the platform adapter is
                // told that the query failed, and the MAX view loads by itself.
                if (AdAdapterBannerAmazonBid.maxAdView != null) {
                    AdAdapterBannerAmazonBid.maxAdView.setLocalExtraParameter("amazon_ad_error", adError);
                    recv.onGotQueryInfoFailed(adapterKey);
                    AdAdapterBannerAmazonBid.maxAdView.loadAd();
                } else {
                    // Clearing the stored response makes a later preloadCacheAd report "no ready
                    // price data" instead of rendering an older bid.
                    AdAdapterBannerAmazonBid.setAdResponse(AdAdapterBannerAmazonBid.this, null);
                    AdAdapterBannerAmazonBid.logMessage(AdAdapterBannerAmazonBid.this, "fail to load Amazon bid : " + adError.getMessage() + " Code: " + adError.getCode());
                    recv.onGotQueryInfoFailed(adapterKey);
                }
            }

            @Override
            public void onSuccess(final DTBAdResponse dtbAdResponse) {
                if (AdAdapterBannerAmazonBid.maxAdView != null) {
                    AdAdapterBannerAmazonBid.maxAdView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                    // In the MAX path, success is also reported to the platform adapter as a
                    // failed query, adResponse stays unchanged, and the MAX view loads with the
                    // response attached.
                    recv.onGotQueryInfoFailed(adapterKey);
                    AdAdapterBannerAmazonBid.maxAdView.loadAd();
                } else {
                    // The encoded price point string from the SDK is passed on unchanged as the
                    // bid price.
                    final String price = SDKUtilities.getPricePoint(dtbAdResponse);
                    AdAdapterBannerAmazonBid.logMessage(AdAdapterBannerAmazonBid.this, "query price finished with encoding price : " + price);
                    AdAdapterBannerAmazonBid.setAdResponse(AdAdapterBannerAmazonBid.this, dtbAdResponse);
                    recv.onGotQueryInfo(adapterKey, price);
                }
            }
        });
    }

    /**
     * Registering a view sends the later bid queries of every instance down the MAX path, and
     * passing null turns that path off again.
     */
    static public void setMaxAd(final MaxAdView adView) {
        AdAdapterBannerAmazonBid.maxAdView = adView;
    }

    /**
     * Static helpers that give the anonymous callbacks access to private state and methods of the
     * instance.
     */
    static protected void setAdResponse(AdAdapterBannerAmazonBid self, final DTBAdResponse res) {
        self.adResponse = res;
    }

    static protected void releaseAdViews(AdAdapterBannerAmazonBid self) {
        self.freeAd();
    }

    static protected boolean isHangUp(AdAdapterBannerAmazonBid self) {
        return self.isHangUp;
    }

    static protected void logMessage(AdAdapterBannerAmazonBid self, final String message) {
        self.log(message);
    }

}
