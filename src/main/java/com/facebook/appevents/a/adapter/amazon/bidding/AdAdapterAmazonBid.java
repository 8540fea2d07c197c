/*
 * Platform-level adapter for the Amazon ad SDK. init registers the app and sets location and MRAID
 * options. generateRequestTiming later starts a price query for one registered ad unit: it finds
 * the adapter by adId in mapAdapter, checks that its class matches the requested show type, and
 * passes itself in so that results come back through onGotQueryInfo or onGotQueryInfoFailed. Only
 * banner and interstitial types start a query.
 */
package com.facebook.appevents.a.adapter.amazon.bidding;

import android.app.Activity;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.MRAIDPolicy;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.cfg.AdShowType;

import logging.Logger2;

public class AdAdapterAmazonBid extends AdPlatformAdapter {

    @Override
    public void generateRequestTiming(final String adId, final int adType) {

        // Every query first checks that the SDK reports itself initialized.
        if (!AdRegistration.isInitialized()) {
            Logger2.error("Amazon SDK init fail");
            return;
        }

        final AdAdapter adapterObj = this.mapAdapter.get(adId);
        if (adapterObj == null) {
            return;
        }

        // Any integer that maps to Unknown ends the request here, as do video and other types that
        // the branches below do not handle.
        final AdShowType showAdType = AdShowType.getByInteger(adType);
        if ( showAdType == AdShowType.Unknown ) {
            return;
        }

        if ( showAdType == AdShowType.BANNER ) {
            // When the class does not match, only an error is logged, and no query result is
            // reported back.
            if ( adapterObj instanceof AdAdapterBannerAmazonBid ) {
                final AdAdapterBannerAmazonBid targetClass = (AdAdapterBannerAmazonBid)adapterObj;
                targetClass.bidQueryPriceWithPlatformAdapter(this);
            } else {
                Logger2.error("Adapter not instanceof Amazon " + showAdType.getName());
            }
        }

        if (showAdType == AdShowType.INTERSTITIAL) {
            if (adapterObj instanceof AdAdapterInterstitialAmazonBid) {
                final AdAdapterInterstitialAmazonBid targetClass = (AdAdapterInterstitialAmazonBid)adapterObj;
                targetClass.bidQueryPriceWithPlatformAdapter(this);
            } else {
                Logger2.error("Adapter not instanceof Amazon " + showAdType.getName());
            }
        }
    }

    @Override
    public void init(Activity mAct, final int appId, final String pidString) {
        super.init(mAct, appId, pidString);
        try {
            AdRegistration.getInstance(pidString, mAct);
            AdRegistration.useGeoLocation(true);
            // MRAID 1.0, 2.0 and 3.0 are declared as supported together with the custom MRAID
            // policy.
            AdRegistration.setMRAIDSupportedVersions(new String[]{
                "1.0",
                "2.0",
                "3.0"
            });
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
            Logger2.info("SDK initial succeed.");
        } catch (Exception e){
            // A failure here is only logged, and init still returns normally.
            Logger2.error("SDK initial fail. Please check appId");
        }

    }
}
