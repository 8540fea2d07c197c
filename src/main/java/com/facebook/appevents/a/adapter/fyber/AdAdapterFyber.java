/*
 * Initializes the Fyber SDK with the activity and the platform id list after base init, and
 * ignores the status callback; the Fyber ad adapters check wasInitialized before they load.
 */
package com.facebook.appevents.a.adapter.fyber;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

public class AdAdapterFyber extends AdPlatformAdapter {

    private void FyberInit(){
        InneractiveAdManager.initialize(activity, this.idList, new OnFyberMarketplaceInitializedListener() {
            @Override
            public void onFyberMarketplaceInitialized(FyberInitStatus fyberInitStatus) {
            }
        });
    }

    @Override
    public void init(Activity _activity, int _configCode, String _id){
        super.init(_activity, _configCode, _id);

        FyberInit();
    }
}
