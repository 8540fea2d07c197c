// Stand-in for BidMachine's AdCOM protocol messages: the request context, here the device's connection.
package com.explorestack.protobuf.adcom;

public final class Context {

    public static final class Device {

        public static final class Connection {
            private final ConnectionType type;
            private final ConnectionStatus vpn;
            private final ConnectionStatus proxy;

            private Connection(Builder builder) {
                type = builder.type;
                vpn = builder.vpn;
                proxy = builder.proxy;
            }

            public ConnectionType getType() {
                return type;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private ConnectionType type;
                private ConnectionStatus vpn = ConnectionStatus.CONNECTION_STATUS_UNDEFINED;
                private ConnectionStatus proxy = ConnectionStatus.CONNECTION_STATUS_UNDEFINED;

                public Builder setType(ConnectionType type) {
                    this.type = type;
                    return this;
                }

                public Builder setVpn(ConnectionStatus vpn) {
                    this.vpn = vpn;
                    return this;
                }

                public Builder setProxy(ConnectionStatus proxy) {
                    this.proxy = proxy;
                    return this;
                }

                public Connection build() {
                    return new Connection(this);
                }
            }
        }
    }
}
