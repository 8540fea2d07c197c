// Stand-in for BidMachine: a mediation network's setup; no network SDK is here to read its parameters for each ad format.
package io.bidmachine;

import java.util.Map;

public abstract class NetworkConfig {
    public NetworkConfig withMediationConfig(AdFormat format, Map<String, Object> params) {
        return this;
    }
}
