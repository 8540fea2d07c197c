/*
 * Inmobi rewarded-video slot for the bidding flow. init hands its arguments to the base adapter,
 * and loading, showing and the win and loss notices are empty. A price query always ends in an
 * error.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

public class AdAdapterVideoInmobiBid extends AdAdapter implements IAdBidding {

    @Override
    public void init(Activity activity, String platformName, String platformId, int appInstanceId) {
        super.init(activity, platformName, platformId, appInstanceId);
    }

    @Override
    public void preload() {

    }

    @Override
    public void show() {

    }

    @Override
    public void destructCallback() {

    }

    @Override
    public void bidQueryPrice() {
        // The error is reported synchronously inside the query, so the bid round gets its answer
        // before this method returns.
        OnSdkPriceError("Inmobi sdk isn't inited");
    }

    @Override
    public void notifyWin(float secondPrice) {

    }

    @Override
    public void notifyLoss(float winPrice) {

    }
}
