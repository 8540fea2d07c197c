// Stand-in for BidMachine: a placement's settings for an ad request.
package io.bidmachine;

public class AdPlacementConfig {
    private final AdFormat adFormat;

    public AdPlacementConfig(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    public AdFormat getAdFormat() {
        return adFormat;
    }
}
