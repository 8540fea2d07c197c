/*
 * Inmobi banner slot for the bidding flow that loads and shows nothing. init only passes its
 * arguments to the base banner class, and the other overrides are empty. A price query is answered
 * at once with an error.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;

public class AdAdapterBannerInmobiBid extends AdAdapterBanner implements IAdBidding {
    @Override
    public void init(Activity activity, String platformName, String platformId, int appInstanceId) {
        super.init(activity, platformName, platformId, appInstanceId);
    }

    @Override
    public void preloadCacheAd() {

    }

    @Override
    public void destructCallback() {

    }

    public void addView() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void swap() {

    }

    @Override
    public void showCurrentAd() {

    }

    @Override
    public void bidQueryPrice() {
        // No bid is placed, so the caller learns through the price error callback that this slot
        // has no price.
        OnSdkPriceError("Inmobi sdk isn't inited");
    }

    @Override
    public void notifyWin(float secondPrice) {

    }

    @Override
    public void notifyLoss(float winPrice) {

    }
}
