// Stand-in for BidMachine: its protocol's header-bidding placement, a list of ad units.
package io.bidmachine.protobuf.headerbidding;

import com.explorestack.protobuf.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HeaderBiddingPlacement implements Message {
    private final List<AdUnit> adUnits;

    private HeaderBiddingPlacement(List<AdUnit> adUnits) {
        this.adUnits = Collections.unmodifiableList(new ArrayList<>(adUnits));
    }

    public List<AdUnit> getAdUnitsList() {
        return adUnits;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class AdUnit {
    }

    public static final class Builder implements Message.Builder {
        private final List<AdUnit> adUnits = new ArrayList<>();

        public List<AdUnit> getAdUnitsList() {
            return Collections.unmodifiableList(adUnits);
        }

        /**
         * Null elements are added here, whereas protobuf's addAll throws NullPointerException on
         * one.
         */
        public Builder addAllAdUnits(Iterable<? extends AdUnit> values) {
            for (AdUnit value : values) {
                adUnits.add(value);
            }
            return this;
        }

        public HeaderBiddingPlacement build() {
            return new HeaderBiddingPlacement(adUnits);
        }
    }
}
