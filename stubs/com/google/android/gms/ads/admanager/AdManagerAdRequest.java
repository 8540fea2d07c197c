// Stand-in for Google Mobile Ads: an Ad Manager ad request, which adds custom targeting pairs.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdManagerAdRequest extends AdRequest {
    private final Map<String, String> customTargeting;

    AdManagerAdRequest(AdRequest request, Map<String, String> customTargeting) {
        super(request);
        this.customTargeting = Collections.unmodifiableMap(customTargeting);
    }

    /**
     * Returns an unmodifiable map in insertion order here, where the SDK returns a Bundle.
     */
    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public static final class Builder extends AdRequest.Builder {
        private final Map<String, String> customTargeting = new LinkedHashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(super.build(), new LinkedHashMap<>(customTargeting));
        }
    }
}
