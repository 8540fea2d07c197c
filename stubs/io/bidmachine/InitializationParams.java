// Stand-in for BidMachine: what the SDK's start reads about privacy, targeting and test mode.
package io.bidmachine;

import params.DataRestrictions;
import params.TargetingInfo;

public interface InitializationParams {
    DataRestrictions getDataRestrictions();

    TargetingInfo getTargetingInfo();

    boolean isTestMode();
}
