package rewarded;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;

/**
 * Builds the rewarded ad request of a placement.
 */
public final class RewardedRequestBuilder extends AdRequest.AdRequestBuilderImpl {

    /**
     * All building comes from AdRequestBuilderImpl, given the placement config.
     */
    public RewardedRequestBuilder(AdPlacementConfig config) {
        super(config);
    }
}
