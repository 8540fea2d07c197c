/*
 * Drives a single MAX interstitial per adapter. init creates the ad and registers this object for
 * ad and revenue events. preload starts loading through internalBid, and show displays the ad. SDK
 * callbacks become base-class events: onAdDisplayed and onAdClicked pause the game, onAdHidden and
 * onAdDisplayFailed report a close, and each paid impression is sent to Adjust.
 */
package com.facebook.appevents.a.adapter.MAX.pool;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.amazon.bidding.AdAdapterInterstitialAmazonBid;

import java.util.Timer;
import java.util.TimerTask;

import logging.Logger2;

/**
 * Interstitial adapter; like the other two, it reports load failures with true.
 */
public class AdAdapterInterstitialMaxPool extends AdAdapter implements MaxAdListener,MaxAdRevenueListener
{
    private MaxInterstitialAd interstitialAd;
    private AdAdapterInterstitialAmazonBid amazonBid;

    @Override
    public void init(Activity activity, String adUnitId_,String keywords,int _adapterIndex)
    {
        super.init(activity, adUnitId_, keywords,_adapterIndex);
        Logger2.log("MAX Bidding Banner : " + keywords+" : init");

        // Create a MaxInterstitialAd object and set ourselves as a listener.
        interstitialAd = new MaxInterstitialAd(adUnitId_, activity );

        // Registering the listeners before any loadAd call makes sure the first load result and
        // its revenue reach this object.
        interstitialAd.setListener( this );
        interstitialAd.setRevenueListener(this);

        AdAdapterInterstitialAmazonBid.setMaxAd(interstitialAd);

        // A failed load is reported once through onAdLoadFailed instead of being retried inside
        // the SDK.
        interstitialAd.setExtraParameter( "disable_auto_retries", "true" );
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd ad)
    {
        // Per-impression revenue times 1000 gives the eCPM, so 0.004 becomes 4.0.
        OnGotRealEcpm((float)ad.getRevenue()*1000f);
        OnGotNetworkInfo(ad.getNetworkName()+" "+ad.getNetworkPlacement());
        onSdkAdLoaded();
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad)
    {
        onPauseGameByAd();
    }

    @Override
    public void onAdHidden(@NonNull MaxAd ad)
    {
        onSdkAdClosed();
    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad)
    {
        onPauseGameByAd();
        onSdkAdClicked();
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error)
    {
        onSdkAdLoadError(true,error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error)
    {
        // The game is told the ad closed, since onAdHidden will not follow a display that failed.
        onSdkAdClosed();
    }

    /**
     * Checks the SDK immediately, then up to three more times 3000 ms apart on a Timer thread.
     * Once the retry count reaches 3 with the SDK still uninitialized, it reports a local load
     * error with false.
     */
    public void internalBid(final int retry)
    {
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        boolean isInitialized = sdk.isInitialized();

        if(isInitialized) {
                interstitialAd.loadAd();
        }
        else
        {
            // Retry up to 3 times, 3 seconds apart, while the SDK is not yet initialized
            if(retry < 3) {
                Timer nTimer = new Timer();
                nTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        AdAdapterInterstitialMaxPool.this.internalBid(retry+1);
                    }
                }, 3000);
            }
            else
            {
                onSdkAdLoadError(false,"AppLovinSdk isn't initialized");
            }
        }
    }

    @Override
    public void preload()
    {
        onSdkAdStartLoading();
        // Guards against preload before init; the start event has already been sent, so listeners
        // see start followed by error.
        if(interstitialAd == null) {
            onSdkAdLoadError(false, "interstitialAd is null");
            return;
        }

        internalBid(0);
    }

    @Override
    public void show()
    {
        // Without an ad object, show reports a close at once, so the caller is not left waiting
        // for onAdHidden.
        if(interstitialAd == null)
        {
            onSdkAdClosed();
            return;
        }
        // Showing is announced before showAd, so onAdDisplayed and later callbacks arrive after
        // this event.
        onSdkAdShowing();
        interstitialAd.showAd( activity );
    }

    @Override
    public void onAdRevenuePaid(@NonNull MaxAd impressionData)
    {
        // Send ad revenue info to Adjust

        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");

        // Reports the impression's revenue to Adjust in USD with its network, ad unit and
        // placement.
        adRevenue.setRevenue(impressionData.getRevenue(), "USD");
        adRevenue.setAdRevenueNetwork(impressionData.getNetworkName());
        adRevenue.setAdRevenueUnit(impressionData.getAdUnitId());
        adRevenue.setAdRevenuePlacement(impressionData.getPlacement());

        Adjust.trackAdRevenue(adRevenue);
    }
}
