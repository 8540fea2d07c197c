package interstitial;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;

/**
 * Builds the interstitial ad request of a placement.
 */
public final class InterstitialRequestBuilder extends AdRequest.AdRequestBuilderImpl {

    public InterstitialRequestBuilder(AdPlacementConfig config) {
        // Everything comes from the placement config; this class adds no settings of its own.
        super(config);
    }
}
