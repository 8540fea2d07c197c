// Stand-in for Google Mobile Ads: an ad request with its request agent (network extras and bid ad string are taken and not used).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NO_FILL = 3;

    final String requestAgent;

    AdRequest(Builder builder) {
        requestAgent = builder.requestAgent;
    }

    protected AdRequest(AdRequest request) {
        requestAgent = request.requestAgent;
    }

    public String getRequestAgent() { return requestAgent; }

    public static class Builder {
        private String requestAgent;

        public Builder setRequestAgent(String requestAgent) { this.requestAgent = requestAgent; return this; }
        public Builder setAdString(String adString) { return this; }
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { return this; }
        public AdRequest build() { return new AdRequest(this); }
    }
}
