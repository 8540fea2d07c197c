// Stand-in for BidMachine: hands the SDK's start result to its handler; the SDK is not here, so it does nothing.
package io.bidmachine;

import listeners.InitResultHandler;

public final class InitResultAction implements Runnable {
    public final InitResultHandler handler;
    public final int kind;

    public InitResultAction(InitResultHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
