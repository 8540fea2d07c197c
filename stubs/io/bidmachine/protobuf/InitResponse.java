// Stand-in for BidMachine: its protocol's answer to the SDK's start.
package io.bidmachine.protobuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InitResponse {
    private final Map<String, String> extras = new HashMap<>();
    private final List<AdNetwork> adNetworks = new ArrayList<>();

    public Map<String, String> getExtras() {
        return extras;
    }

    public List<AdNetwork> getAdNetworksList() {
        return adNetworks;
    }

    /**
     * Always empty here, whereas a protobuf message serializes its fields.
     */
    public byte[] toByteArray() {
        return new byte[0];
    }
}
