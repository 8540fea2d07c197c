/*
 * Shows AdMob banner ads whose loads are driven by a bidding token. init builds one AdView
 * configured from AdBannerCfg and hides the banner. preloadCacheAd(token) loads that view with the
 * token as the ad string, and showCurrentAd puts the view into the layout and reports showing. The
 * isHangUp flag, set by destructCallback and cleared by each token load, makes the view's listener
 * ignore load results that arrive after destruction. The bidding price methods and swap do
 * nothing.
 */
package com.facebook.appevents.a.adapter.admob.bidding;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdBannerCfg;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import logging.Logger2;

public class AdAdapterBannerAdmobBid extends AdAdapterBanner implements IAdBidding {
    AdView adView;
    /**
     * True after destructCallback. While it is set, load success and failure are only logged and
     * not reported to the framework. Each new token load clears it.
     */
    boolean isHangUp = false;

    private AdView createAdView() {
        AdView adView = new AdView(this.activity);
        adView.setAdUnitId(this.adId);
        // The size comes from AdBannerCfg for this activity and layout. The same scale is applied
        // to both axes, so the banner keeps its proportions.
        adView.setAdSize(AdBannerCfg.getAdmobBannerAdSize(this.activity, this.adViewLayout));
        adView.setScaleX(AdBannerCfg.getBannerScale());
        adView.setScaleY(AdBannerCfg.getBannerScale());
        adView.setDescendantFocusability(393216);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                AdAdapterBannerAdmobBid.logMessage(AdAdapterBannerAdmobBid.this, "Clicked");
                AdAdapterBannerAdmobBid.this.onSdkAdClicked();
                AdAdapterBannerAdmobBid.this.onPauseGameByAd();
            }

            @Override
            public void onAdClosed() {
                AdAdapterBannerAdmobBid.logMessage(AdAdapterBannerAdmobBid.this, "Closed");
                AdAdapterBannerAdmobBid.this.onSdkAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A result from a load made before destruction is logged and dropped, so no load
                // error is reported for it.
                if (AdAdapterBannerAdmobBid.this.isHangUp) {
                    AdAdapterBannerAdmobBid.logMessage(AdAdapterBannerAdmobBid.this, "Hang up");
                    return;
                }
                AdAdapterBannerAdmobBid.logMessage(AdAdapterBannerAdmobBid.this, "Failed to load. errorMsg : " + loadAdError.getMessage());
                // The first argument is true only for error code 3. The reported message is just
                // "error " plus the code, for example "error 3".
                AdAdapterBannerAdmobBid.this.onSdkAdLoadError(loadAdError.getCode() == 3, "error " + loadAdError.getCode());
            }

            @Override
            public void onAdLoaded() {
                if (AdAdapterBannerAdmobBid.this.isHangUp) {
                    Logger2.log("AdMob Bidding Banner Hang up: " + AdAdapterBannerAdmobBid.this.adId + " : Loaded");
                    return;
                }
                AdAdapterBannerAdmobBid.logMessage(AdAdapterBannerAdmobBid.this, "Loaded");
                AdAdapterBannerAdmobBid.this.onSdkAdLoaded();
            }

            @Override
            public void onAdOpened() {
                AdAdapterBannerAdmobBid.logMessage(AdAdapterBannerAdmobBid.this, "Opened");
            }
        });
        return adView;
    }

    public static void logMessage(AdAdapterBannerAdmobBid adapterBannerAdmobBid, String str) {
        adapterBannerAdmobBid.local_log(str);
    }

    private void local_log(String str) {
        Logger2.log("AdMob Bid Banner: " + this.adId + " : " + str);
    }

    public void addView() {
        local_log("ADD VIEW");
        // The view goes into the background layout when the banner has a background image,
        // otherwise into the plain layout; removeView picks the container by the same test.
        if (!isBannerWithBackgroundImage()) {
            this.adViewLayout.addView(this.adView);
        } else {
            this.adViewBgLayout.addView(this.adView);
        }
    }

    @Override
    public void destructCallback() {
        local_log("Destruct");
        this.isHangUp = true;
    }

    @Override
    public void init(Activity activity, String str, String str2, int i) {
        super.init(activity, str, str2, i);
        Logger2.log("AdMob Bidding Banner : " + str2 + " : init");
        // The view is created once here and reused by every load, so init must run before
        // preloadCacheAd or showCurrentAd.
        this.adView = createAdView();
        hideBanner();
    }

    public void removeView() {
        local_log("REMOVE VIEW");
        if (!isBannerWithBackgroundImage()) {
            this.adViewLayout.removeAllViews();
        } else {
            this.adViewBgLayout.removeAllViews();
        }
    }

    @Override
    public void preloadCacheAd() {
        // Tokenless loading is not supported. It only logs and reports no load event, so callers
        // must use the token overload.
        local_log("Wrong Method Called! User preload(token)");
    }

    @Override
    public void showCurrentAd() {
        // The container is emptied before the view is added, so repeated shows don't try to add
        // the view while it still has a parent. Android's addView throws in that case.
        removeView();
        addView();
        this.adLayout.setVisibility(0);
        local_log("SHOW");
        onSdkAdShowing();
    }

    @Override
    public void bidQueryPrice() {
    }

    @Override
    public void notifyLoss(float f) {
    }

    @Override
    public void notifyWin(float f) {
    }

    @Override
    public void preloadCacheAd(String str) {
        // The flag is cleared before the request, so this load's results are reported even after
        // an earlier destructCallback.
        this.isHangUp = false;
        onSdkAdStartLoading();
        AdRequest build = new AdRequest.Builder().setRequestAgent("gbid_for_inhouse").addNetworkExtrasBundle(AdMobAdapter.class, AdAdapterAdmob.extras).setAdString(str).build();
        this.adView.loadAd(build);
    }

    @Override
    public void swap() {
    }
}
