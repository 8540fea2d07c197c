// Stand-in for BidMachine: its protocol's payload of a header-bidding token, its placement and hash.
package io.bidmachine.protobuf;

import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;

public final class RequestTokenPayload {

    public static final class Placement {

        public static final class Builder {
            private HeaderBiddingPlacement hbPlacement;

            public Builder setHbPlacement(HeaderBiddingPlacement.Builder builderForValue) {
                hbPlacement = builderForValue.build();
                return this;
            }
        }
    }

    public static final class Builder {
        private final Placement.Builder placementBuilder = new Placement.Builder();
        private String tokenHashValue = "";

        public Placement.Builder getPlacementBuilder() {
            return placementBuilder;
        }

        public String getTokenHashValue() {
            return tokenHashValue;
        }

        /**
         * Takes null here, unlike a generated protobuf setter, which throws NullPointerException.
         */
        public Builder setTokenHashValue(String value) {
            tokenHashValue = value;
            return this;
        }
    }
}
