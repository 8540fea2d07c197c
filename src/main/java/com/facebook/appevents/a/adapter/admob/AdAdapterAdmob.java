/*
 * Holds the AdMob pieces that the banner, interstitial and app-open adapters share: SDK
 * initialization and muting, bidding query strings for each placement, and revenue reporting. A
 * placement integer becomes an AdShowType, which is mapped to an AdFormat and passed with the
 * shared static adRequest to QueryInfo.generate. Its asynchronous callback reports the query
 * string, or a failure, back through the base class under the same adapter key. The static
 * onPaidEvent first logs an analytics event built from the ad value and response details, then
 * passes the value to the native side.
 */
package com.facebook.appevents.a.adapter.admob;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper;
import com.facebook.appevents.ads.AdJniHelper;
import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.cfg.AdShowType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.belvalix.google.RedFirebaseAnalytics;

import logging.Logger2;

public class AdAdapterAdmob extends AdPlatformAdapter {

    /**
     * Set only inside the initialization callback, so it stays false until the SDK reports
     * completion, which can be after init has returned.
     */
    private boolean isInitialized = false;

    /**
     * Shared by every instance. Static initializers run in textual order, so the block below fills
     * this bundle before adRequest is built and the request already carries query_info_type.
     */
    public static Bundle extras = new Bundle();
    static{
        extras.putString("query_info_type", "requester_type_2");
    }
    /**
     * Built once at class load and reused for every query-info generation, with the extras bundle
     * attached under the mediation adapter class.
     */
    public static AdRequest adRequest = new AdRequest
            .Builder()
            .setRequestAgent("gbid_for_inhouse")
            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

    // -----------< Initialization >-----------
    @Override
    public void init(Activity activity, int adPlatform, String keyAndAdIdList, String sceneId) {
        // The scene id is ignored; this overload only forwards to the three-argument init.
        this.init(activity, adPlatform, keyAndAdIdList);
    }

    @Override
    public void init(Activity activity, int adPlatform, String keyAndAdIdList) {
        super.init(activity, adPlatform, keyAndAdIdList);
        // The completion callback runs asynchronously, so this method returns without waiting for
        // the SDK to be ready.
        MobileAds.initialize(activity, initializationStatus -> {
            Logger2.info("AdMob Initialization : Complete");
            isInitialized = true;
        });
        LogHelper.appendAndLog(new StringBuilder("init_adPlatform:").append(adPlatform).append(",idList:"), keyAndAdIdList);
    }

    @Override
    public void setMuteAd(boolean muted) {
        MobileAds.setAppMuted(muted);
    }


    // -----------< QueryInfo >-----------

    @Override
    public void generateRequestTiming(String adapterKey, int adPlacement) {
        AdShowType adShowType = AdShowType.getByInteger(adPlacement);
        // Placements that do not map to a known type are dropped silently, with no failure
        // callback.
        if (adShowType == AdShowType.Unknown) { return; }
        Logger2.info("AdMob 收到Request Timing: " + adShowType.getName() + ", 开始生成QueryInfo...");
        generateQueryInfo(adapterKey, adShowType);
    }
    /**
     * BANNER maps to BANNER, INTERSTITIAL to INTERSTITIAL and VIDEO to REWARDED. Any other known
     * type is logged and returns without calling either query-info callback.
     */
    private void generateQueryInfo(String adapterKey, AdShowType adShowType) {
        AdFormat adFormat;
        if (adShowType == AdShowType.BANNER) {
            adFormat = AdFormat.BANNER;
        } else if (adShowType == AdShowType.INTERSTITIAL) {
            adFormat = AdFormat.INTERSTITIAL;
        } else if (adShowType == AdShowType.VIDEO) {
            adFormat = AdFormat.REWARDED;
        } else {
            Logger2.error("AdMob GenerateQueryInfo : Unknown AdShowType!!!!");
            return;
        }

        // Uses the shared AdUtils.activity rather than this adapter's activity; the captured
        // adapterKey routes the asynchronous result back to the right caller.
        QueryInfo.generate(AdUtils.activity, adFormat, adRequest, new QueryInfoGenerationCallback() {
            @Override
            public void onFailure(@NonNull String errorMessage) {
                Logger2.error("AdMob Query Info failed : " + errorMessage);
                AdAdapterAdmob.this.onGotQueryInfoFailed(adapterKey);
            }
            @Override
            public void onSuccess(@NonNull QueryInfo queryInfo) {
                AdAdapterAdmob.this.onGotQueryInfo(adapterKey, queryInfo.getQuery());
            }
        });
    }


    // -----------< Paid Event >-----------

    public static void onPaidEvent(AdValue adValue, String adUnitId, String adapterKey, ResponseInfo responseInfo) {
        // Analytics logging comes first. The native side then gets the micros value divided by
        // 1000.0 and narrowed to float, so 1,250,000 micros becomes 1250.0.
        _sendOnPaidFirebaseEvent(adValue, adUnitId, responseInfo);
        AdJniHelper.nativeOnAdmobPaidEvent(adapterKey, adUnitId, (float)(adValue.getValueMicros() / 1000.0));
    }
    /**
     * Builds the event in layers: value, currency, precision and unit id always; the mediation
     * group and A/B test fields only when responseInfo is present; the ad-source fields only when
     * a loaded adapter response also exists.
     */
    private static void _sendOnPaidFirebaseEvent(AdValue adValue, String adUnitId, ResponseInfo responseInfo) {
        Bundle extras = new Bundle();
        {
            extras.putLong("valueMicros", adValue.getValueMicros());
            extras.putString("currencyCode", adValue.getCurrencyCode());
            extras.putInt("precision", adValue.getPrecisionType());
            extras.putString("adUnitId", adUnitId);
            if (responseInfo != null) {
                Bundle responseExtras = responseInfo.getResponseExtras();
                // Bundle.getString returns null for a missing key, so absent mediation extras are
                // stored as null values rather than skipped.
                extras.putString("mediationGroupName", responseExtras.getString("mediation_group_name"));
                extras.putString("mediationABTestName", responseExtras.getString("mediation_ab_test_name"));
                extras.putString("mediationABTestVariant", responseExtras.getString("mediation_ab_test_variant"));
                AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                if (adapterResponseInfo != null) {
                    extras.putString("adSourceName", adapterResponseInfo.getAdSourceName());
                    extras.putString("adSourceId", adapterResponseInfo.getAdSourceId());
                    extras.putString("adSourceInstanceName", adapterResponseInfo.getAdSourceInstanceName());
                    extras.putString("adSourceInstanceId", adapterResponseInfo.getAdSourceInstanceId());
                    // The parts are joined with underscores: source SrcA, unit u1 and currency USD
                    // give SrcA_u1_USD. A null part becomes the text null.
                    extras.putString("fb_encrypted_cpm", adapterResponseInfo.getAdSourceName() + "_" + adUnitId + "_" + adValue.getCurrencyCode());
                }
            }
            extras.toString();
            RedFirebaseAnalytics.sendEventInJava("ANA_kAdShowWithPrice", extras);
        }
    }
}
