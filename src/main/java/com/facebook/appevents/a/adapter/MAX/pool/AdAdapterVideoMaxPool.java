/*
 * Drives a MAX rewarded ad and decides, when it is hidden, whether the player earned the reward.
 * init obtains the ad through the SDK's getInstance factory and registers this object for ad and
 * revenue events. preload goes through internalBid, which waits for the SDK, and show resets the
 * reward flag before display. onUserRewarded sets that flag, and onAdHidden reads it to report
 * either a reward or a plain close. Each paid impression is sent to Adjust.
 */
package com.facebook.appevents.a.adapter.MAX.pool;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.a.adapter.AdAdapter;

import java.util.Timer;
import java.util.TimerTask;

import logging.Logger2;

public class AdAdapterVideoMaxPool extends AdAdapter implements MaxRewardedAdListener,MaxAdRevenueListener
{
    private MaxRewardedAd rewardedAd;
    /**
     * Set only by onUserRewarded and cleared at the start of each show, so a reward from an
     * earlier showing cannot carry over.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void init(Activity activity, String adUnitId_,String keywords,int _adapterIndex)
    {
        super.init(activity, adUnitId_, keywords,_adapterIndex);
        Logger2.log("MAX Bidding Banner : " + keywords+" : init");

        rewardedAd = MaxRewardedAd.getInstance( adUnitId_, activity );
        rewardedAd.setListener( this );

        rewardedAd.setRevenueListener(this);

        // To disable automatic retries
        rewardedAd.setExtraParameter( "disable_auto_retries", "true" );
    }

    /**
     * The first check happens at once; at most three retries follow 3000 ms apart on a Timer
     * thread, and after the third one fails the SDK check, a local error is reported with false.
     */
    public void internalBid(final int retry)
    {
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        boolean isInitialized = sdk.isInitialized();

        if(isInitialized) {
            rewardedAd.loadAd();
        }
        else
        {
            // Retry up to 3 times, 3 seconds apart, while the SDK is not yet initialized
            if(retry < 3) {
                Timer nTimer = new Timer();
                nTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        AdAdapterVideoMaxPool.this.internalBid(retry+1);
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
        if(rewardedAd == null) {
            onSdkAdLoadError(false,"interstitialAd is null");
            return;
        }

        // The load is requested before the start event is sent, so with an initialized SDK, loadAd
        // is called before onSdkAdStartLoading.
        internalBid(0);

        onSdkAdStartLoading();
    }

    @Override
    public void show()
    {
        isAdRewardGot = false;

        if (rewardedAd == null)
        {
            onSdkAdClosed();
            return;
        }

        onSdkAdShowing();
        rewardedAd.showAd( activity );
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd maxAd)
    {
        // Scales per-impression revenue by 1000: 0.01 reports an eCPM of 10.
        OnGotRealEcpm((float)maxAd.getRevenue()*1000f);
        OnGotNetworkInfo(maxAd.getNetworkName()+" "+maxAd.getNetworkPlacement());
        onSdkAdLoaded();
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd maxAd)
    {
        onPauseGameByAd();
    }

    @Override
    public void onAdHidden(@NonNull MaxAd maxAd)
    {
        // A player who watches to the reward gets onUserRewarded, then this callback, and
        // onSdkVideoAdRewardGot fires. A player who closes early never sets the flag, so
        // onSdkAdClosed fires instead.
        if (isAdRewardGot)
        {
            onSdkVideoAdRewardGot();
        }
        else
        {
            onSdkAdClosed();
        }
    }

    @Override
    public void onAdClicked(@NonNull MaxAd maxAd)
    {
        onPauseGameByAd();
        onSdkAdClicked();
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError)
    {
        onSdkAdLoadError(true,maxError.getMessage());
    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError)
    {
        // A display failure is reported as a close, whatever the reward flag holds.
        onSdkAdClosed();
    }

    @Override
    public void onUserRewarded(@NonNull MaxAd maxAd, @NonNull MaxReward maxReward)
    {
        isAdRewardGot = true;
    }

    @Override
    public void onAdRevenuePaid(@NonNull MaxAd impressionData)
    {
        // Send ad revenue info to Adjust

        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");

        // Revenue goes to Adjust in USD with the impression's network, ad unit and placement.
        adRevenue.setRevenue(impressionData.getRevenue(), "USD");
        adRevenue.setAdRevenueNetwork(impressionData.getNetworkName());
        adRevenue.setAdRevenueUnit(impressionData.getAdUnitId());
        adRevenue.setAdRevenuePlacement(impressionData.getPlacement());

        Adjust.trackAdRevenue(adRevenue);
    }
}
