/*
 * Wraps an AppLovin MAX banner view as a pooled banner adapter that loads only on request and
 * shows the ad by attaching the view to one of the base class's layouts. init builds the view
 * once, stops its auto refresh and hides the banner. preloadCacheAd then calls internalBid, which
 * waits for the AppLovin SDK before calling loadAd. The SDK's listener callbacks forward load,
 * click, close and error events to the base class, and paid revenue goes straight to Adjust.
 */
package com.facebook.appevents.a.adapter.MAX.pool;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.adapter.amazon.bidding.AdAdapterBannerAmazonBid;
import com.facebook.appevents.a.cfg.AdBannerCfg;

import java.util.Timer;
import java.util.TimerTask;

import logging.Logger2;

public class AdAdapterBannerMaxPool extends AdAdapterBanner implements MaxAdViewAdListener, MaxAdRevenueListener
{
    private MaxAdView adView;

    private AdAdapterBannerAmazonBid amazonBid;

    /**
     * Binds the view to adapterKey and the activity, registers this object for both ad and revenue
     * events, and scales it on both axes by the configured banner scale.
     */
    private MaxAdView createAdView()
    {
        MaxAdView ad = new MaxAdView(adapterKey, activity);

        ad.setListener(this);

        ad.setScaleX(AdBannerCfg.getBannerScale());
        ad.setScaleY(AdBannerCfg.getBannerScale());

        ad.setRevenueListener(this);

        ad.setBackgroundColor(Color.TRANSPARENT);

        // To disable automatic retries
        ad.setExtraParameter( "disable_auto_retries", "true" );

        return ad;
    }

    public static void bidRetry(AdAdapterBannerMaxPool pool,int retry)
    {
        pool.internalBid(retry);
    }

    /**
     * Attempt 0 checks the SDK at once; while it stays uninitialized, attempts 1, 2 and 3 follow
     * 3000 ms apart. loadAd runs as soon as a check passes, and attempt 3, about 9 seconds after
     * the first call, reports the error instead. Later attempts run on a java.util.Timer thread,
     * so loadAd or the error callback may then run off the caller's thread.
     */
    private void internalBid(final int retry)
    {
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        boolean isInitialized = sdk.isInitialized();

        if(isInitialized) {
            adView.loadAd();
        }
        else
        {
            // Retry up to 3 times, 3 seconds apart, while the SDK is not yet initialized
            if(retry < 3) {
                Timer nTimer = new Timer();
                nTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        AdAdapterBannerMaxPool.bidRetry(AdAdapterBannerMaxPool.this,retry+1);
                    }
                }, 3000);
            }
            else
            {
                // Passes false here, while onAdLoadFailed passes true for errors reported by the
                // SDK.
                onSdkAdLoadError(false,"AppLovinSdk isn't initialized");
            }
        }
    }

    /**
     * Picks the layout with isBannerWithBackgroundImage, the same test removeView uses, so the two
     * methods act on one layout while that result is unchanged.
     */
    public void addView()
    {
        if (!isBannerWithBackgroundImage())
        {
            adViewLayout.addView(adView);
        }
        else
        {
            adViewBgLayout.addView(adView);
        }
    }

    @Override
    public void init(Activity activity, String adUnitId_,String keywords, int _adapterIndex)
    {
        super.init(activity, adUnitId_, keywords, _adapterIndex);
        Logger2.log("MAX Bidding Banner : " + keywords+" : init");
        adView = createAdView();
        // Auto refresh will be disabled for this ad immediately
        adView.setExtraParameter( "allow_pause_auto_refresh_immediately", "true" );

        // With auto refresh stopped, new creatives arrive only through the loadAd calls in
        // internalBid.
        adView.stopAutoRefresh();
        AdAdapterBannerAmazonBid.setMaxAd(adView);
        hideBanner();
    }

    @Override
    public void swap()
    {

    }

    @Override
    public void onAdLoaded(@NonNull MaxAd ad)
    {
        // getRevenue is per impression, so it is scaled per thousand: a revenue of 0.0015 reports
        // an eCPM of 1.5.
        OnGotRealEcpm((float)ad.getRevenue()*1000f);
        OnGotNetworkInfo(ad.getNetworkName()+" "+ad.getNetworkPlacement());
        onSdkAdLoaded();
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad)
    {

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
        // A display failure is reported as a close, not as a load error.
        onSdkAdClosed();
    }

    @Override
    public void onAdExpanded(@NonNull MaxAd ad)
    {

    }

    @Override
    public void onAdCollapsed(@NonNull MaxAd ad)
    {

    }

    @Override
    public void preloadCacheAd()
    {
        // The start event comes before the null check, so a view that init never created still
        // yields a start event followed by an error.
        onSdkAdStartLoading();
        if(adView == null) {
            onSdkAdLoadError(false,"interstitialAd is null");
            return;
        }

        internalBid(0);
    }

    public void removeView()
    {
        if (!isBannerWithBackgroundImage())
        {
            adViewLayout.removeAllViews();
        }
        else
        {
            adViewBgLayout.removeAllViews();
        }
    }

    @Override
    public void showCurrentAd()
    {
        {
            // Clearing the target layout first keeps adView from being added while it still has a
            // parent, which Android rejects with an exception.
            removeView();
            addView();
            adLayout.setVisibility(View.VISIBLE);
            onSdkAdShowing();
        }
    }

    @Override
    public void onAdRevenuePaid(@NonNull MaxAd impressionData)
    {
        // Send ad revenue info to Adjust

        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");

        // Revenue is reported in USD under the "applovin_max_sdk" source, with network, ad unit
        // and placement taken from the same impression.
        adRevenue.setRevenue(impressionData.getRevenue(), "USD");
        adRevenue.setAdRevenueNetwork(impressionData.getNetworkName());
        adRevenue.setAdRevenueUnit(impressionData.getAdUnitId());
        adRevenue.setAdRevenuePlacement(impressionData.getPlacement());

        Adjust.trackAdRevenue(adRevenue);
    }
}
