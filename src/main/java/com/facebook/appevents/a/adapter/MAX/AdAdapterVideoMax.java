/*
 * Adapts a MAX rewarded ad to the bidding adapter base. Loading happens through bidQueryPrice and
 * internalBid, the loaded ad's revenue becomes a per-thousand price, and show displays the ad. A
 * flag records whether MAX granted the reward during the current showing, and the hide callback
 * reads it to report either a reward or a plain close. Paid impressions are forwarded to Adjust.
 */
package com.facebook.appevents.a.adapter.MAX;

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
import com.facebook.appevents.a.bidding.IAdBidding;

import java.util.Timer;
import java.util.TimerTask;

import logging.Logger2;

public class AdAdapterVideoMax extends AdAdapter implements IAdBidding, MaxRewardedAdListener, MaxAdRevenueListener {

  private MaxRewardedAd rewardedAd;
  /**
   * Cleared at each show, set by onUserRewarded and read when the ad is hidden.
   */
  private boolean isAdRewardGot = false;

  @Override
  public void init(final Activity context, final String placement, final String unitId,
      final int slotIndex) {
    super.init(context, placement, unitId, slotIndex);
    Logger2.log("MAX Bidding Banner : " + unitId + " : init");
    rewardedAd = MaxRewardedAd.getInstance(placement, context);
    rewardedAd.setListener(this);
    rewardedAd.setRevenueListener(this);
  }

  @Override
  public void preload() {
    onSdkAdStartLoading();
    onSdkAdLoaded();
  }

  /**
   * Loads when the SDK is initialized; otherwise waits 3000 ms on a new Timer and retries, and
   * reports a price error once retry 3 still finds the SDK uninitialized.
   */
  public void internalBid(final int retry) {
    if (AppLovinSdk.getInstance(activity).isInitialized()) {
      rewardedAd.loadAd();
    } else {
      if (retry < 3) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
          @Override
          public void run() {
            internalBid(retry + 1);
          }
        }, 3000);
      } else {
        OnSdkPriceError("AppLovinSdk isn't initialized");
      }
    }
  }

  @Override
  public void bidQueryPrice() {
    if (rewardedAd == null) {
      OnSdkPriceError("interstitialAd is null");
    } else {
      internalBid(0);
    }
  }

  @Override
  public void notifyWin(float price) {

  }

  @Override
  public void notifyLoss(float winPrice) {

  }

  @Override
  public void destructCallback() {
    // After the reference is dropped, bidQueryPrice reports a price error and show reports a close
    // until init runs again.
    if (rewardedAd != null) {
      rewardedAd = null;
    }
  }

  @Override
  public void show() {
    // Cleared before showing so a reward from an earlier showing does not carry over.
    isAdRewardGot = false;
    if (rewardedAd == null) {
      onSdkAdClosed();
    } else {
      onSdkAdShowing();
      rewardedAd.showAd(this.activity);
    }
  }

  @Override
  public void onAdLoaded(@NonNull MaxAd ad) {
    float sdk_price = (float) ad.getRevenue() * 1000;
    OnSdkPriceReady(sdk_price);
    OnGotNetworkInfo(ad.getNetworkName() + " " + ad.getNetworkPlacement());
  }

  @Override
  public void onAdDisplayed(@NonNull MaxAd ad) {
    onPauseGameByAd();
  }

  @Override
  public void onAdHidden(@NonNull MaxAd ad) {
    // Exactly one event fires per hide: a rewarded showing reports the reward instead of a close.
    if (isAdRewardGot) {
      onSdkVideoAdRewardGot();
    } else {
      onSdkAdClosed();
    }
  }

  @Override
  public void onAdClicked(@NonNull MaxAd ad) {
    onPauseGameByAd();
    onSdkAdClicked();
  }

  @Override
  public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
    onSdkAdLoadError(false, error.getMessage());
  }

  @Override
  public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
    onSdkAdClosed();
  }

  @Override
  public void onUserRewarded(@NonNull MaxAd ad, @NonNull MaxReward reward) {
    // Only records the reward. The event is sent when the ad is hidden.
    isAdRewardGot = true;
  }

  @Override
  public void onAdRevenuePaid(@NonNull MaxAd ad) {

    // Sends each paid impression to Adjust with revenue in USD plus the network, unit and
    // placement that served it.
    final AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");

    adjustAdRevenue.setRevenue(ad.getRevenue(), "USD");
    adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
    adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
    adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
    Adjust.trackAdRevenue(adjustAdRevenue);
  }
}
