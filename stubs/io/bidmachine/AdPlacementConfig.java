// Stand-in for BidMachine: a placement's settings for an ad request.
package io.bidmachine;

public class AdPlacementConfig {
    private AdFormat adFormat;

    public AdPlacementConfig() {
    }

    public AdPlacementConfig(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    public AdFormat getAdFormat() {
        return adFormat;
    }
}
