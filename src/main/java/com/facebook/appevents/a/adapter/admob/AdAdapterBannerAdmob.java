/*
 * Wraps one AdMob banner view for the AdAdapterBanner base class. init builds the view once, sized
 * and scaled from AdBannerCfg, with a listener that relays load, click and close events to the
 * base class, and then hides the banner. preloadCacheAd loads into that same view, with or without
 * a placement token. showCurrentAd attaches the view to the plain or background-image layout and
 * makes the ad layout visible. The lifecycle methods pause, resume and tear down the view, and
 * revenue events go to AdAdapterAdmob.onPaidEvent.
 */
package com.facebook.appevents.a.adapter.admob;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.cfg.AdBannerCfg;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

import logging.Logger2;

public class AdAdapterBannerAdmob extends AdAdapterBanner implements OnPaidEventListener {

    /**
     * Created in init and reused for every load; the preload and show methods assume init has
     * already run.
     */
    private AdView adView;

    public AdAdapterBannerAdmob() {}

    /**
     * The size comes from AdBannerCfg for adViewLayout, and the same scale factor is applied on
     * both axes.
     */
    private AdView createAdView(){
        AdView adView = new AdView(this.activity);
        adView.setAdUnitId(adId);

        AdSize adSize = AdBannerCfg.getAdmobBannerAdSize(activity,adViewLayout);

        adView.setAdSize(adSize);
        adView.setScaleX(AdBannerCfg.getBannerScale());
        adView.setScaleY(AdBannerCfg.getBannerScale());
        // Focus cannot move into the ad's child views.
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Logger2.info("AdMob Banner : " + AdAdapterBannerAdmob.this.adId + " : Clicked. Left Application");
                super.onAdClicked();
                AdAdapterBannerAdmob.this.onSdkAdClicked();
                // A click is logged as leaving the application, so the game is paused after the
                // click is reported.
                AdAdapterBannerAdmob.this.onPauseGameByAd();
            }
            @Override
            public void onAdClosed() {
                Logger2.info("AdMob Banner : " + AdAdapterBannerAdmob.this.adId + " : Closed");
                super.onAdClosed();
                AdAdapterBannerAdmob.this.onSdkAdClosed();
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Logger2.info("AdMob Banner : " + AdAdapterBannerAdmob.this.adId + " : Failed to load. errorMsg : " + loadAdError.getMessage());
                super.onAdFailedToLoad(loadAdError);
                // The first argument is true only for a no-fill error. The message carries just
                // the numeric code, so code 2 gives error 2.
                AdAdapterBannerAdmob.this.onSdkAdLoadError(loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL, "error " + loadAdError.getCode());
            }
            @Override
            public void onAdLoaded() {
                Logger2.info("AdMob Banner : " + AdAdapterBannerAdmob.this.adId + " : Loaded");
                super.onAdLoaded();
                AdAdapterBannerAdmob.this.onSdkAdLoaded();
            }
            @Override
            public void onAdOpened() {
                Logger2.info("AdMob Banner : " + AdAdapterBannerAdmob.this.adId + " : Opened");
                super.onAdOpened();
            }
        });
        // The adapter itself is the revenue listener and reads the unit id and response info from
        // the current adView.
        adView.setOnPaidEventListener(this);
        return adView;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        AdAdapterAdmob.onPaidEvent(adValue, adView.getAdUnitId(), adapterKey, adView.getResponseInfo());
    }

    private static void log(String methodName, String msg){
        Logger2.info("AdAdapterBannerAdmob " + methodName + " " + msg);
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int bannerType) {
        super.init(activity, adapterKey, adId, bannerType);
        Logger2.info("AdMob Banner : " + adId + " : init");
        adView = createAdView();
        // The banner starts hidden until showCurrentAd makes the layout visible.
        hideBanner();
    }

    @Override
    public void onPause() {
        // The view is paused before the base class pause, and onResume resumes it after the base
        // class resume, mirroring the order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The view is detached from its parent before destroy, so no layout keeps holding a
            // destroyed view.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) { parent.removeView( adView ); }
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void preloadCacheAd(String placementRequestId) {
        Bundle extras = new Bundle();
        extras.putString("placement_req_id", placementRequestId);
        extras.putBoolean("is_hybrid_setup", true);
        AdRequest request = new AdRequest
                .Builder()
                .setRequestAgent("gbid_for_inhouse")
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        // Start of loading is reported before loadAd, so the listener's loaded or failed event
        // comes after it.
        this.onSdkAdStartLoading();
        adView.loadAd(request);
        LogHelper.appendPairAndLog(new StringBuilder("AdMob Banner : "), adId, " : start preload with token");
    }

    @Override
    public void preloadCacheAd() {
        AdRequest request = new AdRequest.Builder().build();
        this.onSdkAdStartLoading();
        adView.loadAd(request);
        LogHelper.appendPairAndLog(new StringBuilder("AdMob Banner : "), adId, " : start preload");
    }

    public void addView() {
        Logger2.info("AdMob Banner : " + this.adId + " : Add View");
        // The background-image setting decides which container receives the view.
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.addView(adView);
        }else {
            adViewBgLayout.addView(adView);
        }
    }

    public void removeView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
        }else {
            adViewBgLayout.removeAllViews();
        }
    }

    @Override
    public void showCurrentAd() {
        // Clearing the container first means a repeated show does not add a view that is still
        // attached there; Android rejects adding a view that already has a parent.
        this.removeView();
        this.addView();
        adLayout.setVisibility(View.VISIBLE);
        Logger2.info("AdMob Banner : " + this.adId + " : Show");
        this.onSdkAdShowing();
    }

    @Override
    public void swap() {
        // Does nothing for this network, since the same view is reloaded in place.
        return;
    }

    @Override
    public void release() {
        // The same view teardown as onDestroy, but the base class is not notified.
        if (adView != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) { parent.removeView( adView ); }
            adView.destroy();
            LogHelper.appendPairAndLog(new StringBuilder("AdMob Banner : "), adId, " : Release admob banner resource.");
        }
    }
}
