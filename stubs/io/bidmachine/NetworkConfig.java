// Stand-in for BidMachine: a mediation network's setup, with its parameters for each ad format.
package io.bidmachine;

import java.util.HashMap;
import java.util.Map;

public abstract class NetworkConfig {
    public final Map<String, Object> networkParams;
    public final Map<AdFormat, Map<String, Object>> mediationConfigs = new HashMap<>();

    public NetworkConfig(Map<String, Object> networkParams) {
        this.networkParams = networkParams;
    }

    public NetworkConfig withMediationConfig(AdFormat format, Map<String, Object> params) {
        mediationConfigs.put(format, params);
        return this;
    }
}
