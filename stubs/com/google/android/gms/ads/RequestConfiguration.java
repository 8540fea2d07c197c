// Stand-in for Google Mobile Ads: the global request settings (test devices).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub keeps only test device ids, unlike Google Mobile Ads, which also holds content-rating
 * and child-directed settings.
 */
public class RequestConfiguration {
    private final List<String> testDeviceIds;

    RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public List<String> getTestDeviceIds() { return testDeviceIds; }

    public static class Builder {
        private List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = new ArrayList<>(testDeviceIds);
            return this;
        }

        public RequestConfiguration build() { return new RequestConfiguration(testDeviceIds); }
    }
}
