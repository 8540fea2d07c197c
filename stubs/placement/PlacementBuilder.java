// Stand-in for BidMachine: builds an ad request's placement message for one ads type.
package placement;

import com.explorestack.protobuf.Message;

import java.util.Collection;
import java.util.List;

import ad.renderer.RequestParams;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;

public interface PlacementBuilder {
    Message.Builder buildPlacement(ContextProvider contextProvider, RequestParams requestParams, AdsType adsType,
        Collection networks, List placementConfigs, AdPlacementConfig placementConfig, int index);
}
