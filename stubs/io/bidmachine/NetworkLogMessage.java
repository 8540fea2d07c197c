// Stand-in for BidMachine: the log line for a network setup, with the step's code.
package io.bidmachine;

import logging.MessageSupplier;

public final class NetworkLogMessage implements MessageSupplier {
    public final NetworkConfig config;
    public final int code;
    public NetworkAdapter adapter;

    public NetworkLogMessage(NetworkConfig config, int code) {
        this.config = config;
        this.code = code;
    }

    public NetworkLogMessage(NetworkAdapter adapter, int code) {
        this.config = null;
        this.adapter = adapter;
        this.code = code;
    }

    @Override
    public Object get() {
        return "Network " + (config != null ? config : adapter).getClass().getName() + " (" + code + ")";
    }
}
