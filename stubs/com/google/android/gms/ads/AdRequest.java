// Stand-in for Google Mobile Ads: an ad request with its request agent, network extras and bid ad string.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NO_FILL = 3;

    final String requestAgent;
    final String adString;
    final Map<Class<?>, Bundle> networkExtras;

    AdRequest(Builder builder) {
        requestAgent = builder.requestAgent;
        adString = builder.adString;
        networkExtras = builder.networkExtras;
    }

    protected AdRequest(AdRequest request) {
        requestAgent = request.requestAgent;
        adString = request.adString;
        networkExtras = request.networkExtras;
    }

    public String getRequestAgent() { return requestAgent; }

    public static class Builder {
        private String requestAgent;
        private String adString;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder setRequestAgent(String requestAgent) { this.requestAgent = requestAgent; return this; }
        public Builder setAdString(String adString) { this.adString = adString; return this; }
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { networkExtras.put(adapterClass, extras); return this; }
        public AdRequest build() { return new AdRequest(this); }
    }
}
