/*
 * Base ad adapter that carries one ad slot's activity, type, id and key, and relays ad events from
 * the Java side to native code through AdJniHelper. The static create method turns an AdType
 * integer into a concrete subclass, and init must then be called on that instance to set its
 * fields. Every callback passes the stored adapterKey, and some also pass adId, so events fired
 * before init send nulls. Show, preload and lifecycle methods are empty hooks that subclasses
 * override, and showWithAlpha falls back to show.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;

import com.facebook.appevents.ads.AdJniHelper;
import com.facebook.appevents.a.adapter.MAX.AdAdapterBannerMax;
import com.facebook.appevents.a.adapter.MAX.AdAdapterInterstitialMax;
import com.facebook.appevents.a.adapter.MAX.AdAdapterVideoMax;
import com.facebook.appevents.a.adapter.MAX.pool.AdAdapterBannerMaxPool;
import com.facebook.appevents.a.adapter.MAX.pool.AdAdapterInterstitialMaxPool;
import com.facebook.appevents.a.adapter.MAX.pool.AdAdapterVideoMaxPool;
import com.facebook.appevents.a.adapter.admob.AdAdapterAppOpenAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterBannerAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterInterstitialAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterVideoAdmob;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterBannerAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterInterstitialAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterVideoAdmobBid;
import com.facebook.appevents.a.adapter.amazon.bidding.AdAdapterBannerAmazonBid;
import com.facebook.appevents.a.adapter.amazon.bidding.AdAdapterInterstitialAmazonBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterBannerFacebookBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterInterstitialFacebookBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterVideoFacebookBid;
import com.facebook.appevents.a.adapter.fyber.AdAdapterBannerFyber;
import com.facebook.appevents.a.adapter.fyber.AdAdapterInterstitialFyber;
import com.facebook.appevents.a.adapter.fyber.AdAdapterVideoFyber;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterBannerInmobiBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterInterstitialInmobiBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterVideoInmobiBid;
import com.facebook.appevents.a.adapter.iron_source.AdAdapterInterstitialIronSource;
import com.facebook.appevents.a.adapter.iron_source.AdAdapterVideoIronSource;
import com.facebook.appevents.a.adapter.mintegral.AdAdapterBannerMintegralBid;
import com.facebook.appevents.a.adapter.mintegral.AdAdapterInterstitialMintegralBid;
import com.facebook.appevents.a.adapter.mintegral.AdAdapterVideoMintegralBid;
import com.facebook.appevents.a.adapter.pangle.AdAdapterBannerPangle;
import com.facebook.appevents.a.adapter.pangle.AdAdapterInterstitialPangle;
import com.facebook.appevents.a.adapter.pangle.AdAdapterVideoPangle;
import com.facebook.appevents.a.adapter.pangle.bidding.AdAdapterBannerPangleBid;
import com.facebook.appevents.a.adapter.pangle.bidding.AdAdapterInterstitialPangleBid;
import com.facebook.appevents.a.adapter.pangle.bidding.AdAdapterVideoPangleBid;
import com.facebook.appevents.a.adapter.smaato.AdAdapterBannerSmaato;
import com.facebook.appevents.a.adapter.unity.AdAdapterInterstitialUnity;
import com.facebook.appevents.a.adapter.unity.AdAdapterVideoUnity;
import com.facebook.appevents.a.cfg.AdType;

import logging.Logger2;

public class AdAdapter
{
    /**
     * Set by init and used by subclasses that need an Activity, for example to run work on the UI
     * thread.
     */
    protected Activity activity;
    protected int adType;
    /**
     * Sent to native code with the show, click, close, reward, pause and load-failed events, but
     * not with the start-loading, loaded or load-error events.
     */
    protected String adId;
    /**
     * Key that native code uses to match each callback to this adapter instance; every native call
     * in this class passes it.
     */
    protected String adapterKey;

    // no public
    private static void log(String tag, String msg)
    {
        Logger2.log("AdAdapter " + tag + " " + msg);
    }

    /**
     * Only stores the four values, without checking them; subclasses that override it call super
     * first so the fields are set before their own setup runs.
     */
    public void init(Activity act, String tmpAdapterKey, String tmpAdId, int tmpAdType)
    {
        activity = act;
        adapterKey = tmpAdapterKey;
        adId = tmpAdId;
        adType = tmpAdType;
    }

    /**
     * Maps an AdType integer to its concrete adapter. Any type not listed falls through to an
     * EmptyAdapter, which reports a closed show and a failed load.
     */
    public static AdAdapter create(int adType)
    {
        Logger2.log("adtype:" + adType);
        // The integer is converted to the AdType enum first, so the switch below compares enum
        // constants rather than raw numbers.
        AdType type = AdType.getByInteger(adType);
        switch (type) {
            case Admob_Video:                       return new AdAdapterVideoAdmob();
            // The bidding_bind variants reuse the same class as the plain type, so the two behave
            // alike and differ only in the adType that init stores.
            case Admob_Video_bidding_bind:          return new AdAdapterVideoAdmob();

            case Facebook_Bid_Video:                return new AdAdapterVideoFacebookBid();

            case Unity_Video:                       return new AdAdapterVideoUnity();

            case IronSource_Video:                  return new AdAdapterVideoIronSource();

            case Pangle_Video:                      return new AdAdapterVideoPangle();
            case Pangle_Bid_Video:                  return new AdAdapterVideoPangleBid();

            case Admob_Bid_Video:                   return new AdAdapterVideoAdmobBid();

            case Fyber_Video:                       return new AdAdapterVideoFyber();

            case Applovin_MAX_Video:                return new AdAdapterVideoMax();
            case Applovin_MAX_Pool_Video:           return new AdAdapterVideoMaxPool();

            case Mintegral_Bid_Video:               return new AdAdapterVideoMintegralBid();
            case Inmobi_Bid_Video:                  return new AdAdapterVideoInmobiBid();

            case Admob_AppOpenAds:                  return new AdAdapterAppOpenAdmob();

            case Admob_Interstitial:                return new AdAdapterInterstitialAdmob();
            case Admob_Interstitial_Bidding_bind:   return new AdAdapterInterstitialAdmob();
            case Facebook_Bid_Interstitial:         return new AdAdapterInterstitialFacebookBid();
            case Unity_Interstitial:                return new AdAdapterInterstitialUnity();
            case Pangle_Interstitial:               return new AdAdapterInterstitialPangle();
            case Pangle_Bid_Interstitial:           return new AdAdapterInterstitialPangleBid();
            case IronSource_Interstitial:           return new AdAdapterInterstitialIronSource();
            case Amazon_Bid_Interstitial:           return new AdAdapterInterstitialAmazonBid();
            case Admob_Bid_Interstitial:            return new AdAdapterInterstitialAdmobBid();
            case Fyber_Interstitial:                return new AdAdapterInterstitialFyber();
            case Applovin_MAX_Interstitial:         return new AdAdapterInterstitialMax();
            case Applovin_MAX_Pool_Interstitial:    return new AdAdapterInterstitialMaxPool();

            case Mintegral_Bid_Interstitial:        return new AdAdapterInterstitialMintegralBid();
            case Inmobi_Bid_Interstitial:           return new AdAdapterInterstitialInmobiBid();

            case Admob_Banner:                      return new AdAdapterBannerAdmob();
            case Admob_Banner_bidding_bind:         return new AdAdapterBannerAdmob();

            case Facebook_Bid_Banner:               return new AdAdapterBannerFacebookBid();
            case Pangle_Banner:                     return new AdAdapterBannerPangle();
            case Pangle_Bid_Banner:                 return new AdAdapterBannerPangleBid();
            case Amazon_Bid_Banner:                 return new AdAdapterBannerAmazonBid();
            case Admob_Bid_Banner:                  return new AdAdapterBannerAdmobBid();
            case Fyber_Banner:                      return new AdAdapterBannerFyber();

            case Applovin_MAX_Banner:               return new AdAdapterBannerMax();
            case Applovin_MAX_Pool_Banner:          return new AdAdapterBannerMaxPool();

            case Mintegral_Bid_Banner:              return new AdAdapterBannerMintegralBid();
            case Smaato_Banner:                     return new AdAdapterBannerSmaato();
            case Inmobi_Bid_Banner:                 return new AdAdapterBannerInmobiBid();
        }

        // Like every branch above, this returns an instance that has not been initialised yet; the
        // caller still has to call init before any callback can report a key.
        return new EmptyAdapter();
    }

    // Override functions
    // Sdk->C++
    public void onSdkAdStartLoading()
    {
        // Logs the key and then notifies native code; only the key is sent, not adId.
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("onSdkAdStartLoading_adapterKey:"), adapterKey);
        AdJniHelper.nativeOnAdStartLoading(adapterKey);
    }
    public void onSdkAdLoaded()
    {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("onSdkAdLoaded_adapterKey:"), adapterKey);
        AdJniHelper.nativeOnAdLoaded(adapterKey);
    }
    /**
     * Unlike the other load callbacks, this one sends adId along with the key.
     */
    public void onSdkChangeLoadedState2Failed()
    {
        AdJniHelper.nativeOnChangeLoadedState2Failed(adapterKey, adId);
    }
    /**
     * Logs through Logger2 instead of LogHelper, then forwards isNeedRetry and the error text to
     * native code unchanged.
     */
    public void onSdkAdLoadError(boolean isNeedRetry, String errorString)
    {
        Logger2.log("onSdkAdLoadError_adapterKey:" +  adapterKey + " " + errorString);
        AdJniHelper.nativeOnAdLoadError(adapterKey, isNeedRetry, errorString);
    }
    // java->C++
    public void onSdkAdClicked()
    {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("onSdkAdClicked_adapterKey:"), adapterKey);
        AdJniHelper.nativeOnAdClicked(adapterKey, adId);
    }

    public void onSdkAdShowing()
    {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("onSdkAdShowing_adapterKey:"), adapterKey);
        AdJniHelper.nativeOnAdShow(adapterKey, adId);
    }

    public void onSdkAdClosed()
    {
        // The close log includes adId as well as the key, so the entry can be matched to the adId
        // sent to native code.
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("onSdkAdClosed_adapterKey:").append(adapterKey).append(",adId:"), adId);
        AdJniHelper.nativeOnAdClosed(adapterKey, adId);
    }

    public void onSdkVideoAdRewardGot()
    {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("onSdkVideoAdRewardGot_adapterKey:"), adapterKey);
        AdJniHelper.nativeOnVideoAdRewardGot(adapterKey, adId);
    }

    public void onPauseGameByAd()
    {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("onPauseGameByAd_adapterKey:"), adapterKey);
        AdJniHelper.nativeOnPauseGameByAd(adapterKey, adId);
    }

    /**
     * Reports a failed price query for this key; EmptyAdapter uses it to answer bid requests it
     * cannot serve.
     */
    public void OnSdkPriceError(String errorString)
    {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("OnSdkPriceError_adapterKey:"), adapterKey);
        AdJniHelper.nativeCallbackOnPriceError(adapterKey, errorString);
    }

    /**
     * The CPM value is forwarded as given, without scaling or rounding.
     */
    public void OnSdkPriceReady(float mCPMValue)
    {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("OnSdkPriceReady_adapterKey:"), adapterKey);
        AdJniHelper.nativeCallbackOnPriceReady(adapterKey, mCPMValue);
    }
    public void OnGotRealEcpm(float mCPMValue)
    {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("OnSdkPriceReady_adapterKey:"), adapterKey);
        AdJniHelper.nativeCallbackOnGotRealEcpm(adapterKey, mCPMValue);
    }

    /**
     * The encrypted CPM string is forwarded as is; this class never reads or decodes it.
     */
    public void OnSdkGotEncryptCPM(String encryptCPM)
    {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("OnSdkGotEncryptCPM_adapterKey:"), adapterKey);
        AdJniHelper.nativeCallbackOnGotEncryptCPM(adapterKey, encryptCPM);
    }

    public void OnGotNetworkInfo(String networkInfo)
    {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("OnSdkPriceReady_adapterKey:"), adapterKey);
        AdJniHelper.nativeCallbackOnNetworkInfo(adapterKey, networkInfo);
    }

    // main logic functions
    public void release() {}
    /**
     * These defaults do nothing, so an adapter that does not override them silently ignores
     * preload, show and hide requests.
     */
    public void preload() {}
    public void preload(String param) {}
    public void show() {}
    public void showBanner() {}
    public void hideBanner() {}
    public void hide() {}
    /**
     * Ignores alpha and calls show, so a subclass that overrides only show also handles calls to
     * this method.
     */
    public void showWithAlpha(float alpha) {show();}
    /**
     * Unlike the other hooks in this group, this default is not empty: it tells native code that
     * the ad for this key may continue.
     */
    public void onSdkAdContinue()
    {
        AdJniHelper.onSdkAdContinue(adapterKey);
    }

    // extra functions
    public void nativeAdShow(){}

    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean onBackPressed() { return false; }

    public int getAdType()
    {
        return adType;
    }

    public void nativeAdClicked() {}
    public void nativeAdChoiceClicked() {}
    public void nativeAdClosed() {}
    /**
     * The default native content is an empty string rather than null.
     */
    public String getNativeAdContentJson() {return ""; }
}
