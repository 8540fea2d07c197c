package nativead;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;

/**
 * Builds the native ad request of a placement.
 */
public final class NativeRequestBuilder extends AdRequest.AdRequestBuilderImpl {

    public NativeRequestBuilder(AdPlacementConfig config) {
        super(config);
    }
}
