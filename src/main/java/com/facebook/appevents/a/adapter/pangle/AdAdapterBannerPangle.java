/*
 * Wraps a banner from the Pangle (PAG) SDK behind the AdAdapterBanner base, with a fixed 320x50
 * size. init builds the banner request and hides the banner; preloadCacheAd checks that the SDK is
 * ready, reports that loading has started, and hands off to preloadBannerAd, which loads
 * asynchronously. On success the ad is stored in bannerAd, its listener is bound and the base
 * class is told the ad has loaded. showCurrentAd later attaches the banner's view to a layout and
 * shows it. bannerAd is shared by the load callback, show, release and destroy, and a load needs
 * init to have run first because bannerRequest is only created there.
 */
package com.facebook.appevents.a.adapter.pangle;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.facebook.appevents.a.adapter.AdAdapterBanner;

import logging.Logger2;

public class AdAdapterBannerPangle extends AdAdapterBanner {
    //广告banner
    private PAGBannerAd bannerAd = null;
    //banner 请求，包含尺寸大小
    PAGBannerRequest bannerRequest = null;

    /**
     * Forwards SDK events to base-class hooks: a click reports a click and also pauses the game,
     * and a dismiss reports a close. onAdShowed only logs, since showCurrentAd reports showing
     * itself.
     */
    private void bindAdListener(PAGBannerAd ad) {
        ad.setAdInteractionListener(new PAGBannerAdInteractionListener() {
            @Override
            public void onAdShowed() {
                log("Showing.");
            }

            @Override
            public void onAdClicked() {
                onSdkAdClicked();
                onPauseGameByAd();
                log("Clicked.");
            }

            @Override
            public void onAdDismissed() {
                onSdkAdClosed();
                log("Closed.");
            }
        });
    }

    private void log(String message) {
        // Every message, routine ones included, goes to the error channel with the ad id attached.
        Logger2.error("Pangle Banner : " + adId + " : " + message);
    }

    /**
     * The banner goes into adViewLayout or into adViewBgLayout, depending on
     * isBannerWithBackgroundImage. Clearing the layout first keeps it to a single banner view.
     * bannerAd must be non-null here, and showCurrentAd checks that before calling.
     */
    public void addView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(bannerAd.getBannerView());  //获取banner广告view 添加到父控件
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(bannerAd.getBannerView());
        }

    }

    @Override
    public void init(Activity activity, String idCode, String idPrefix, int screenWidthDp) {
        super.init(activity, idCode, idPrefix, screenWidthDp);
        // preloadBannerAd depends on the request built here, so a load only works after init.
        initialPangleBanner();
    }

    //初始化 banner 尺寸大小 具体参考 PAGBannerSize
    public void initialPangleBanner() {
        //使用默认尺寸 PAGBannerSize.BANNER_W_320_H_50
        PAGBannerSize size = PAGBannerSize.BANNER_W_320_H_50;

        bannerRequest = new PAGBannerRequest(size);
        // The banner stays hidden until showCurrentAd makes it visible.
        hideBanner();
        log("Init.");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerAd is still null if no load has succeeded.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    public void preloadBannerAd() {
        // The result arrives later through this listener, and a failure is only reported, not
        // retried here.
        PAGBannerAd.loadAd(adId, bannerRequest, new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(PAGBannerAd ad) {
                if (ad == null) {
                    onSdkAdLoadError(false, "banner null when loaded");
                    AdAdapterBannerPangle.this.log("Loaded banner is null.");
                    return;
                }

                // The ad is stored before the listener is bound and before onSdkAdLoaded, so the
                // base class sees an ad that showCurrentAd can use once it is notified.
                AdAdapterBannerPangle.this.bannerAd = ad;

                AdAdapterBannerPangle.this.bindAdListener(AdAdapterBannerPangle.this.bannerAd);

                onSdkAdLoaded();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onSdkAdLoadError(false, "errorCode: " + errorCode + " errorMsg:" + errorMsg);
                AdAdapterBannerPangle.this.log("preload(queryPrice) failed. errorCode: " + errorCode + " errorMsg:" + errorMsg);
            }
        });
    }

    //开始预加载广告
    @Override
    public void preloadCacheAd() {
        // SDK setup finishes asynchronously. A preload that comes before it completes reports a
        // load error, without ever reporting that loading started.
        if (!PAGSdk.isInitSuccess()) {
            log("Pangle SDK isn't init success.");
            onSdkAdLoadError(false, "Pangle SDK isn't initiated");
            return;
        }

        log("Start preload.");
        onSdkAdStartLoading();
        preloadBannerAd();
    }

    @Override
    public void release() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        log("Release pangle banner resource.");
        super.release();
    }

    @Override
    public void swap() {

    }

    @Override
    public void showCurrentAd() {
        if (bannerAd == null) {
            log("banner is null.");
            return;
        }
        addView();
        // addView fills an inner layout, but it is adLayout that controls visibility.
        adLayout.setVisibility(View.VISIBLE);
        log("Show.");
        onSdkAdShowing();
    }
}
