// Stand-in for BidMachine: the waterfall messages of its protocol (an ad unit's setup, a result's estimated price).
package io.bidmachine.protobuf;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Waterfall {

    public static final class Configuration {

        public static final class AdUnit {
            private final String adUnitId;
            private final String requestAgent;
            private final Map<String, String> customTargeting;

            /**
             * Made by a public constructor here, whereas a protobuf message is built only through
             * its builder.
             */
            public AdUnit(String adUnitId, String requestAgent, Map<String, String> customTargeting) {
                this.adUnitId = adUnitId;
                this.requestAgent = requestAgent;
                this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(customTargeting));
            }

            public String getAdUnitId() {
                return adUnitId;
            }

            public String getRequestAgent() {
                return requestAgent;
            }

            public Map<String, String> getCustomTargetingMap() {
                return customTargeting;
            }
        }
    }

    public static final class Result {

        public static final class EstimatedPrice {
            private final DoubleValue value;
            private final StringValue currency;
            private final UInt32Value precision;

            private EstimatedPrice(Builder builder) {
                value = builder.value;
                currency = builder.currency;
                precision = builder.precision;
            }

            /**
             * Unset fields give null here, whereas a protobuf message gives the field type's
             * default instance.
             */
            public DoubleValue getValue() {
                return value;
            }

            public StringValue getCurrency() {
                return currency;
            }

            public UInt32Value getPrecision() {
                return precision;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private DoubleValue value;
                private StringValue currency;
                private UInt32Value precision;

                /**
                 * These setters take null here, unlike protobuf's, which throw
                 * NullPointerException.
                 */
                public Builder setValue(DoubleValue value) {
                    this.value = value;
                    return this;
                }

                public Builder setCurrency(StringValue currency) {
                    this.currency = currency;
                    return this;
                }

                public Builder setPrecision(UInt32Value precision) {
                    this.precision = precision;
                    return this;
                }

                public EstimatedPrice build() {
                    return new EstimatedPrice(this);
                }
            }
        }
    }
}
