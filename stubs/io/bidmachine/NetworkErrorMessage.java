// Stand-in for BidMachine: the log line for a network whose setup failed, with the failure's code.
package io.bidmachine;

import logging.MessageSupplier;

public final class NetworkErrorMessage implements MessageSupplier {
    public final String network;
    public final int code;

    public NetworkErrorMessage(String network, int code) {
        this.network = network;
        this.code = code;
    }

    @Override
    public Object get() {
        return "Network " + network + " failed (" + code + ")";
    }
}
