/*
 * Wraps an AppLovin MAX banner view as a bidding banner adapter. init builds the MaxAdView with
 * auto-refresh stopped and registers this object as both its ad listener and its revenue listener,
 * so a load happens only when bidQueryPrice asks for one. The loaded ad's revenue, scaled per
 * thousand, is reported as the bid price. showCurrentAd then places the view into the layout the
 * base class selects, and each paid impression is forwarded to Adjust. init must run first,
 * because bidQueryPrice reports a price error while the view is still null.
 */
package com.facebook.appevents.a.adapter.MAX;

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
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdBannerCfg;

import java.util.Timer;
import java.util.TimerTask;

import logging.Logger2;

public class AdAdapterBannerMax extends AdAdapterBanner implements IAdBidding, MaxAdViewAdListener, MaxAdRevenueListener {

  /**
   * Created once in init and reused for every load and show.
   */
  private MaxAdView adView;
  private AdAdapterBannerAmazonBid amazonBid = null;

  @Override
  public void swap() {
  }

  @Override
  public void init(final Activity context, final String placement, final String unitId,
      final int slotIndex) {
    super.init(context, placement, unitId, slotIndex);
    Logger2.log("MAX Bidding Banner : " + unitId + " : init");
    adView = createAdView();
    adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
    // With auto-refresh stopped, the view loads only when internalBid calls loadAd, so each load
    // answers one price query.
    adView.stopAutoRefresh();
    // Hands the same view to the Amazon bidding banner adapter through a static setter.
    AdAdapterBannerAmazonBid.setMaxAd(adView);
    // The banner starts hidden until showCurrentAd makes the layout visible.
    hideBanner();
  }

  /**
   * Static entry point used by the timer task to re-enter internalBid with the next retry count.
   */
  public static void bidWithRetry(AdAdapterBannerMax adAdapterBannerMax, final int retry) {
    adAdapterBannerMax.internalBid(retry);
  }

  /**
   * Loads once the SDK reports it is initialized; otherwise waits 3000 ms on a new Timer and
   * checks again. Starting from retry 0, the checks happen at about 0, 3, 6 and 9 seconds, and
   * only the fourth failure, at retry 3, reports the price error. A retried loadAd runs on the
   * Timer's thread.
   */
  private void internalBid(final int retry) {
    if (AppLovinSdk.getInstance(activity).isInitialized()) {
      adView.loadAd();
    } else {
      if (retry < 3) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
          @Override
          public void run() {
            bidWithRetry(AdAdapterBannerMax.this, retry + 1);
          }
        }, 3000);
      } else {
        OnSdkPriceError("AppLovinSdk isn't initialized");
      }
    }
  }

  @Override
  public void bidQueryPrice() {
    if (adView == null) {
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

  public void addView() {
    // The parent that receives the view depends on whether the base class configures a background
    // image.
    if (!isBannerWithBackgroundImage()) {
      adViewLayout.addView(adView);
    } else {
      adViewBgLayout.addView(adView);
    }
  }

  public void removeView() {
    if (!isBannerWithBackgroundImage()) {
      adViewLayout.removeAllViews();
    } else {
      adViewBgLayout.removeAllViews();
    }
  }

  @Override
  public void showCurrentAd() {
    // Clearing the target layout before adding stops a repeat call from adding a view that already
    // has a parent, which Android rejects.
    removeView();
    addView();
    adLayout.setVisibility(View.VISIBLE);
    onSdkAdShowing();
  }

  @Override
  public void preloadCacheAd() {
    // Reports loading as started and finished at once without a request, because the real load
    // happens during bidding.
    onSdkAdStartLoading();
    onSdkAdLoaded();
  }

  @Override
  public void onAdExpanded(@NonNull final MaxAd ad) {
    // MAX SDK Callback
  }

  @Override
  public void onAdCollapsed(@NonNull final MaxAd ad) {
    // MAX SDK Callback
  }

  @Override
  public void onAdLoaded(@NonNull final MaxAd ad) {
    // Revenue for one impression times 1000 gives a per-thousand price; for example, 0.0025
    // becomes 2.5.
    float sdk_price = (float) ad.getRevenue() * 1000;
    OnSdkPriceReady(sdk_price);
    OnGotNetworkInfo(ad.getNetworkName() + " " + ad.getNetworkPlacement());
  }

  @Override
  public void onAdDisplayed(@NonNull final MaxAd ad) {

  }

  @Override
  public void onAdHidden(@NonNull final MaxAd ad) {
    onSdkAdClosed();
  }

  @Override
  public void onAdClicked(@NonNull final MaxAd ad) {
    onPauseGameByAd();
    onSdkAdClicked();
  }

  @Override
  public void onAdLoadFailed(@NonNull final String adUnitId, @NonNull final MaxError error) {
    onSdkAdLoadError(false, error.getMessage());
  }

  @Override
  public void onAdDisplayFailed(@NonNull final MaxAd ad, @NonNull final MaxError error) {
    // A failed display is reported as a close so the caller's show flow still ends.
    onSdkAdClosed();
  }

  private MaxAdView createAdView() {
    MaxAdView maxAdView = new MaxAdView(adapterKey, activity);

    maxAdView.setListener(this);

    // Both axes use the same configured scale, so the banner keeps its proportions.
    maxAdView.setScaleX(AdBannerCfg.getBannerScale());
    maxAdView.setScaleY(AdBannerCfg.getBannerScale());

    maxAdView.setRevenueListener(this);

    //transparent backgroud
    maxAdView.setBackgroundColor(Color.TRANSPARENT);

    return maxAdView;
  }

  @Override
  public void onAdRevenuePaid(@NonNull MaxAd ad) {
    // Each paid impression goes to Adjust with the MAX revenue in USD and the network, unit and
    // placement that served it.
    final AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");

    adjustAdRevenue.setRevenue(ad.getRevenue(), "USD");
    adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
    adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
    adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
    Adjust.trackAdRevenue(adjustAdRevenue);
  }
}
