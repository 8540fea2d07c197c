/*
 * Adapts a MAX interstitial to the bidding adapter base. bidQueryPrice loads the ad once the SDK
 * is initialized, onAdLoaded turns the ad's revenue into a per-thousand bid price, and show
 * displays the loaded ad. MAX lifecycle callbacks map onto the base class events for showing,
 * pausing the game, clicking and closing, and each paid impression is forwarded to Adjust. init
 * must run before bidding or showing, because it creates the ad object both of them use.
 */
package com.facebook.appevents.a.adapter.MAX;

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
import com.facebook.appevents.a.bidding.IAdBidding;

import java.util.Timer;
import java.util.TimerTask;

import logging.Logger2;

public class AdAdapterInterstitialMax extends AdAdapter implements IAdBidding, MaxAdListener, MaxAdRevenueListener {

  private MaxInterstitialAd interstitialAd;
  private AdAdapterInterstitialAmazonBid amazonBid = null;

  @Override
  public void init(final Activity context, final String placement, final String unitId,
      final int slotIndex) {
    super.init(context, placement, unitId, slotIndex);
    Logger2.log("MAX Bidding Banner : " + unitId + " : init");
    // The ad object is keyed by the placement argument; unitId appears only in the log line.
    interstitialAd = new MaxInterstitialAd(placement, context);
    interstitialAd.setListener(this);
    interstitialAd.setRevenueListener(this);
    // Shares the ad with the Amazon interstitial adapter through a static setter.
    AdAdapterInterstitialAmazonBid.setMaxAd(interstitialAd);
  }

  @Override
  public void preload() {
    // Reports loading as started and finished without a request, because the real load happens in
    // internalBid.
    onSdkAdStartLoading();
    onSdkAdLoaded();
  }

  /**
   * If the SDK is not yet initialized, waits 3000 ms on a new Timer and retries. After retry 3
   * fails, which is the fourth check at about 9 seconds, it reports a price error instead of
   * waiting again.
   */
  public void internalBid(final int retry) {
    if (AppLovinSdk.getInstance(activity).isInitialized()) {
      interstitialAd.loadAd();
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
    if (interstitialAd == null) {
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

  }

  @Override
  public void show() {
    // Without an ad, the caller still receives a close event rather than waiting for one.
    if (interstitialAd == null) {
      onSdkAdClosed();
    } else {
      onSdkAdShowing();
      interstitialAd.showAd(this.activity);
    }
  }

  @Override
  public void onAdLoaded(@NonNull MaxAd ad) {
    // Per-thousand price: revenue for one impression times 1000, so 0.004 becomes 4.0.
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
    onSdkAdClosed();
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
    // A failed display ends as a close, the same way a hidden ad does.
    onSdkAdClosed();
  }

  @Override
  public void onAdRevenuePaid(@NonNull MaxAd ad) {

    final AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");

    adjustAdRevenue.setRevenue(ad.getRevenue(), "USD");
    adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
    adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
    adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
    Adjust.trackAdRevenue(adjustAdRevenue);
  }
}
