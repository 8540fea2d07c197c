// Stand-in for the Facebook SDK's fetched app settings: the settings of one app id.
package com.facebook.internal;

public class FetchedAppSettings {
    private final String appId;

    public FetchedAppSettings(String appId) {
        this.appId = appId;
    }

    public String getAppId() { return appId; }
}
