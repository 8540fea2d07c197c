// Stand-in for BidMachine: its protocol's settings of a header-bidding token for one ad format.
package io.bidmachine.protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TokenConfiguration {
    private final int expirationTime;
    private final List<AdNetwork> adNetworks;

    private TokenConfiguration(int expirationTime, List<AdNetwork> adNetworks) {
        this.expirationTime = expirationTime;
        this.adNetworks = Collections.unmodifiableList(new ArrayList<>(adNetworks));
    }

    /** In seconds. */
    public int getExpirationTime() {
        return expirationTime;
    }

    /**
     * Always empty in this stub, because its builder offers no way to add networks.
     */
    public List<AdNetwork> getAdNetworksList() {
        return adNetworks;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int expirationTime;
        private final List<AdNetwork> adNetworks = new ArrayList<>();

        public Builder setExpirationTime(int expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        public TokenConfiguration build() {
            return new TokenConfiguration(expirationTime, adNetworks);
        }
    }
}
