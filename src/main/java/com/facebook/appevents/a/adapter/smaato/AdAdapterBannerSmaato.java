/*
 * Wraps one Smaato BannerView for the banner base class. init builds a scaled view with
 * auto-reload turned off and hides the banner. preloadCacheAd asks that view for a 320x50 ad, and
 * the view's event listener reports load, failure, click and expiry back through the base class's
 * onSdk callbacks. showCurrentAd moves the same view into the container picked by the
 * background-image setting and makes the layout visible. onDestroy and release both destroy the
 * view before passing control to the base class.
 */
package com.facebook.appevents.a.adapter.smaato;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper;
import com.facebook.appevents.ads.TestAdManager;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.cfg.AdBannerCfg;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.SmaatoSdk;

import logging.Logger2;

public class AdAdapterBannerSmaato extends AdAdapterBanner {

    @Override
    public void init(Activity _activity, String _adId, String _moduleId, int _adPlatform) {
        super.init(_activity, _adId, _moduleId, _adPlatform);

        Logger2.log("Smaato Banner : " + _moduleId + " : init.");

        // createAdView reads the inherited activity field, so it runs after super.init.
        bannerView = createAdView();

        hideBanner();
    }

    /**
     * Created once in init and reused for every load and show; preloadCacheAd and showCurrentAd
     * use it without a null check, so init must run before either.
     */
    private BannerView bannerView = null;

    @Override
    public void preloadCacheAd() {
        // Loading is reported before the request because the listener's loaded or failed callback
        // can only follow it.
        onSdkAdStartLoading();

        // The test flag swaps in a fixed test unit in place of adId; the size is 320x50 on both
        // paths.
        if (TestAdManager.getIsTestSmaato()) {
            /* Test ad unit ID */
            bannerView.loadAd("130626424", BannerAdSize.XX_LARGE_320x50);
        } else {
            bannerView.loadAd(adId, BannerAdSize.XX_LARGE_320x50);
        }

        LogHelper.appendPairAndLog(new StringBuilder("Smaato Banner : "), adId, " : Preloading.");
    }

    @Override
    public void swap() {
    }

    @Override
    public void onDestroy() {
        // The null check covers teardown before init ever built the view.
        if (bannerView != null) {
            bannerView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void release() {
        if (bannerView != null) {
            bannerView.destroy();
        }

        LogHelper.appendPairAndLog(new StringBuilder("Smaato Banner : "), adId, " : Release smaato banner resource.");

        super.release();
    }

    @Override
    public void showCurrentAd() {
        // Clearing the container first keeps the single bannerView from being added to it a second
        // time, which Android refuses for a view that already has a parent.
        removeView();
        addView();

        adLayout.setVisibility(View.VISIBLE);

        onSdkAdShowing();

        LogHelper.appendPairAndLog(new StringBuilder("Smaato Banner : "), adId, " : Show.");
    }

    private void addView() {
        // The same flag picks the container in addView and removeView, so a show always clears the
        // container it is about to fill.
        if (isBannerWithBackgroundImage() == false) {
            adViewLayout.addView(bannerView);
        } else {
            adViewBgLayout.addView(bannerView);
        }
    }

    private void removeView() {
        if (isBannerWithBackgroundImage() == false) {
            adViewLayout.removeAllViews();
        } else {
            adViewBgLayout.removeAllViews();
        }
    }
    private BannerView createAdView() {
        BannerView ret = new BannerView(activity);

        ret.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The same config scale goes on both axes, so the 320x50 shape keeps its proportions.
        ret.setScaleX(AdBannerCfg.getBannerScale());
        ret.setScaleY(AdBannerCfg.getBannerScale());

        /* Auto-reload disabled */
        ret.setAutoReloadInterval(AutoReloadInterval.DISABLED);

        // With auto-reload off, each new ad comes only from a preloadCacheAd call.
        ret.setEventListener(new BannerView.EventListener() {
            @Override
            public void onAdLoaded(@NonNull BannerView bannerView) {
                Logger2.log("Smaato Banner : " + adId + " : Loaded.");

                onSdkAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError bannerError) {
                LogHelper.appendAndLog(new StringBuilder("Smaato Banner : ").append(adId)
                        .append(" : Failed To Load. errorMsg:").append(bannerError).append("(Publish ID: ")
                        .append(SmaatoSdk.getPublisherId()), ")");

                // Only NO_AD_AVAILABLE passes true, which marks a no-fill; any other error, such
                // as a network failure, passes false.
                boolean result = (BannerError.NO_AD_AVAILABLE == bannerError);

                onSdkAdLoadError(result, "error " + bannerError);
            }

            @Override
            public void onAdImpression(@NonNull BannerView bannerView) {
                Logger2.log("Smaato Banner : " + adId + " : Impression.");
            }

            @Override
            public void onAdClicked(@NonNull BannerView bannerView) {
                Logger2.log("Smaato Banner : " + adId + " : Clicked.");

                onSdkAdClicked();

                // A click is reported first, and then the game is paused.
                onPauseGameByAd();
            }

            @Override
            public void onAdTTLExpired(@NonNull BannerView bannerView) {
                Logger2.log("Smaato Banner : " + adId + " : Time to Live expired.");

                // An expired ad is moved from loaded to failed, so it is no longer counted as
                // ready to show.
                onSdkChangeLoadedState2Failed();
            }
        });

        return ret;
    }
}
