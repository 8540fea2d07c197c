// Stand-in for BidMachine's AdCOM protocol messages: the request context, here the device's connection (its parts are taken and not sent anywhere).
package com.explorestack.protobuf.adcom;

public final class Context {
    public static final class Device {
        public static final class Connection {
            private Connection() {
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                public Builder setType(ConnectionType type) {
                    return this;
                }

                public Builder setVpn(ConnectionStatus vpn) {
                    return this;
                }

                public Builder setProxy(ConnectionStatus proxy) {
                    return this;
                }

                public Connection build() {
                    return new Connection();
                }
            }
        }
    }
}
