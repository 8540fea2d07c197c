/*
 * Loads Fyber banners into a cache spot and shows them by swapping that spot into the display
 * slot, passing SDK events on to the AdAdapterBanner base class. preloadCacheAd checks that the
 * Fyber SDK is initialized and reports loading. It then creates a new spot with a view unit
 * controller and requests an ad with the adapter key. On success, the request listener attaches
 * the view events listener to the cache spot and reports the ad as loaded. swap exchanges the
 * cache and display spots, and showCurrentAd then binds the displayed spot's view into the chosen
 * layout and makes the ad layout visible. release and onDestroy destroy both spots.
 */
package com.facebook.appevents.a.adapter.fyber;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.Objects;

public class AdAdapterBannerFyber extends AdAdapterBanner {

    /**
     * Spot whose view is bound to the layout; only swap fills it.
     */
    private InneractiveAdSpot bannerAd = null;
    /**
     * Spot being loaded; each preload destroys and replaces it, and swap moves it into bannerAd.
     */
    private InneractiveAdSpot bannerAdCache = null;

    /**
     * Hooks view events on the spot's selected unit controller, which must be an
     * InneractiveAdViewUnitController, as added in preloadFyberBanner, or the cast throws.
     */
    private void bindAdListner(InneractiveAdSpot bas) {
        InneractiveAdViewUnitController controller = (InneractiveAdViewUnitController)bas.getSelectedUnitController();
        InneractiveAdViewEventsListener adViewListener = new InneractiveAdViewEventsListener() {
            @Override
            public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                // The impression event, not showCurrentAd, is what reports the banner as showing.
                AdAdapterBannerFyber.this.onSdkAdShowing();
            }
            @Override
            public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                AdAdapterBannerFyber.this.onSdkAdClicked();
                // pause game
                AdAdapterBannerFyber.this.onPauseGameByAd();
            }

            // The remaining view events are ignored.
            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {}
            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {}
            @Override
            public void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {}
            @Override
            public void onAdResized(InneractiveAdSpot inneractiveAdSpot) {}
            @Override
            public void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {}
            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {}
        };

        controller.setEventsListener(adViewListener);
    }

    /* RequestListener */
    private void bindRequestListener(){
        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(final InneractiveAdSpot inneractiveAdSpot) {
                if (inneractiveAdSpot == null) {
                    AdAdapterBannerFyber.this.onSdkAdLoadError(false, "Fyber banner null when loaded");
                }
                // Binds on bannerAdCache, the spot that was just requested, so its events listener
                // moves with it when swap puts it on display.
                bindAdListner(getBannerAdCache(AdAdapterBannerFyber.this));

                AdAdapterBannerFyber.this.onSdkAdLoaded();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
                Objects.toString(inneractiveErrorCode);
                // Every failure is reported as not a no-fill, with the error code's string form in
                // the message.
                AdAdapterBannerFyber.this.onSdkAdLoadError(false, "Fyber interstitial load fail error message : " + inneractiveErrorCode);
            }
        };
        // Each call creates a new listener for whichever spot is in bannerAdCache at that moment.
        bannerAdCache.setRequestListener(requestListener);
    }

    /**
     * Static accessors let the anonymous listeners reach this instance's cache spot and binding
     * method.
     */
    public static InneractiveAdSpot getBannerAdCache(AdAdapterBannerFyber o){
        return o.bannerAdCache;
    }

    public static void bindSpotListener(AdAdapterBannerFyber o, InneractiveAdSpot spot){
        o.bindAdListner(spot);
    }

    private void initialFyberBanner() {
        // init only hides the banner; no spot exists until preloadCacheAd runs.
        hideBanner();
    }

    private void preloadFyberBanner() {
        // Each preload destroys the previous cache spot before replacing it.
        if (bannerAdCache != null) {
            bannerAdCache.destroy();
        }
        // The spot manager returns a new spot; the view unit controller added next makes it a
        // banner spot.
        bannerAdCache = InneractiveAdSpotManager.get().createSpot();
        InneractiveAdViewUnitController fyberAdview = new InneractiveAdViewUnitController();
        bannerAdCache.addUnitController(fyberAdview);

        // adapterKey is the id passed to the Fyber request.
        InneractiveAdRequest fyberRequest = new InneractiveAdRequest(this.adapterKey);
        bannerAdCache.requestAd(fyberRequest);

        bindRequestListener();
    }

    @Override
    public void onDestroy(){
        // Base cleanup runs first, then each spot that exists is destroyed.
        super.onDestroy();
        if (bannerAd!=null){
            bannerAd.destroy();
        }
        if (bannerAdCache!=null){
            bannerAdCache.destroy();
        }
    }

    @Override
    public void init(Activity _activity, String _key, String _adID, int _intKey){
        super.init(_activity, _key, _adID, _intKey);
        initialFyberBanner();
    }
    /************************************************************************
     * Override Function
     ************************************************************************/
    @Override
    public void preloadCacheAd() {
        // Without an initialized Fyber SDK, the load fails at once as a non-no-fill error and no
        // spot is created.
        if(!InneractiveAdManager.wasInitialized())
        {
            onSdkAdLoadError(false, "sdk not initialized");
            return;
        }

        this.onSdkAdStartLoading();

        // preload banner
        preloadFyberBanner();
    }

    public void addView(){
        // Expects a spot that has been swapped in; showCurrentAd checks it for null before calling
        // this.
        InneractiveAdSpot adSpot = bannerAd;

        InneractiveAdViewUnitController fyberBannerController = (InneractiveAdViewUnitController)(adSpot.getSelectedUnitController());

        // Binds to the background layout when the banner uses a background image, otherwise to the
        // plain ad layout; the target is emptied first so only this banner's view remains.
        if (!isBannerWithBackgroundImage()){
            adViewLayout.removeAllViews();
            fyberBannerController.bindView(adViewLayout);
        }else{
            adViewBgLayout.removeAllViews();
            fyberBannerController.bindView(adViewBgLayout);
        }
    }

    @Override
    public void showCurrentAd(){
        if(bannerAd == null) return;
        addView();
        // Visibility is set after binding, so the layout appears with the new view already in
        // place.
        adLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void swap(){
        // After a swap the newly loaded spot is on display and the old display spot becomes the
        // cache, which the next preload destroys.
        InneractiveAdSpot temp = bannerAd;
        bannerAd = bannerAdCache;
        bannerAdCache = temp;
    }

    @Override
    public void release(){
        // Both spots are destroyed before the log line and the base release.
        if (bannerAd!=null){
            bannerAd.destroy();
        }
        if (bannerAdCache!=null){
            bannerAdCache.destroy();
        }

        LogHelper.appendPairAndLog(new StringBuilder("AFyber Banner : "), adId, " : Release fyber banner resource.");

        super.release();
    }
}
