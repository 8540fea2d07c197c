/*
 * Platform-level Inmobi bidding adapter whose init ignores its arguments and skips the base class
 * init, so no SDK setup happens here.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdPlatformAdapter;

public class AdAdapterInmobiBid extends AdPlatformAdapter {
    @Override
    public void init(Activity activity, int appInstanceId, String platformId) {

    }

    private void inmobiInit() {

    }


}
