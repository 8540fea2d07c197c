/*
 * Fallback adapter for unsupported ad types that still answers each request with a callback:
 * preload reports a non-retryable load error, price queries report a price error, and show reports
 * an immediate close. Bid win, loss and destruct notices are accepted and ignored.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;

import com.facebook.appevents.a.bidding.IAdBidding;

import logging.Logger2;

public class EmptyAdapter extends AdAdapter implements IAdBidding
{
    @Override
    public void init(Activity act, String tmpAdapterKey, String tmpAdId, int tmpAdType) {
        super.init(act, tmpAdapterKey, tmpAdId, tmpAdType);
        Logger2.log("Ad " + adId + "is Empty");
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public void nativeAdShow() {
        // Reports a close straight away, so callers waiting for the ad to end are not left
        // waiting.
        onSdkAdClosed();
    }

    @Override
    public void show() {
       onSdkAdClosed();
    }
    @Override
    public void showWithAlpha(float alpha){}

    @Override
    public void showBanner() {}

    @Override
    public void hide() {}

    @Override
    public void hideBanner() {}

    @Override
    public void preload() {
        // isNeedRetry is false, so native code is told that retrying will not help.
        onSdkAdLoadError(false, "Android SDK Version is not supported.");
    }

    @Override
    public void bidQueryPrice()
    {
        OnSdkPriceError("Android SDK Version is not supported.");
    }

    @Override
    public void notifyWin(float highestExPrice)
    {

    }
    @Override
    public void notifyLoss(float externalWinPrice)
    {

    }
    @Override
    public void destructCallback()
    {

    }
}
