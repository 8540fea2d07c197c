package banner;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;

/**
 * Builds the banner ad request of a placement.
 */
public final class BannerRequestBuilder extends AdRequest.AdRequestBuilderImpl {

    /**
     * All setup is in the superclass; the config is passed on unchanged.
     */
    public BannerRequestBuilder(AdPlacementConfig config) {
        super(config);
    }
}
