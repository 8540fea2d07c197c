// Stand-in for BidMachine: the user message of its protocol, with the user's privacy values that are read back (COPPA and GPP are not).
package io.bidmachine.protobuf.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class User {
    private final boolean gdpr;
    private final String consent;
    private final String ccpa;
    private final List<Integer> gppSids;

    private User(Builder builder) {
        gdpr = builder.gdpr;
        consent = builder.consent;
        ccpa = builder.ccpa;
        gppSids = Collections.unmodifiableList(new ArrayList<>(builder.gppSids));
    }

    public boolean getGdpr() {
        return gdpr;
    }

    public String getConsent() {
        return consent;
    }

    public String getCcpa() {
        return ccpa;
    }

    public List<Integer> getGppSidList() {
        return gppSids;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean gdpr;
        private String consent = "";
        private String ccpa = "";
        private final List<Integer> gppSids = new ArrayList<>();

        /**
         * Ignores its argument here, whereas a protobuf builder stores it.
         */
        public Builder setCoppa(boolean coppa) {
            return this;
        }

        public Builder setGdpr(boolean gdpr) {
            this.gdpr = gdpr;
            return this;
        }

        public Builder setConsent(String consent) {
            this.consent = consent;
            return this;
        }

        public Builder setCcpa(String ccpa) {
            this.ccpa = ccpa;
            return this;
        }

        /**
         * Ignores its argument here, whereas a protobuf builder stores it.
         */
        public Builder setGpp(String gpp) {
            return this;
        }

        /**
         * Null ids are added here, whereas protobuf throws NullPointerException.
         */
        public Builder addAllGppSid(Iterable<? extends Integer> values) {
            for (Integer value : values) {
                gppSids.add(value);
            }
            return this;
        }

        public User build() {
            return new User(this);
        }
    }
}
