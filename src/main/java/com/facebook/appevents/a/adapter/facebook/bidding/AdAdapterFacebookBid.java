/*
 * Facebook platform adapter that answers request-timing calls with a bidder token.
 * generateRequestTiming ignores unknown show types; for others it fetches the token on a new
 * thread and reports it through onGotQueryInfo under the request id. fetchBidderToken does the
 * same fetch on the caller's thread.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;

import com.facebook.ads.BidderTokenProvider;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.cfg.AdShowType;

import logging.Logger2;

public class AdAdapterFacebookBid extends AdPlatformAdapter {


    public void init(final Activity activity, final int callback_instance_id, final String appId) {

        super.init(activity, callback_instance_id, appId);

        Logger2.log("AdAdapterFacebook SDK Init : "+appId);


    }

    @Override
    public void generateRequestTiming(String adRequestId, int showTime) {

        AdShowType type = AdShowType.getByInteger(showTime);

        // 根据自己需求，启用对应show_time

        if (type == AdShowType.Unknown) {
            return;
        }

        Logger2.log("Facebook 收到Request Timing: "+type.getName() +", 返回Token...");

        // the bidder token is fetched off the calling thread
        new Thread(() -> sendBidderToken(adRequestId)).start();
    }

    public static void fetchBidderToken(AdAdapterFacebookBid adapter, String adRequestId) {
        adapter.sendBidderToken(adRequestId);
    }

    private void sendBidderToken(String adRequestId){
        // Relies on activity set by init; the token is reported as the query info for this request
        // id.
        onGotQueryInfo(adRequestId, BidderTokenProvider.getBidderToken(activity.getBaseContext()));
    }
}
