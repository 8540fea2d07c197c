// Stand-in for BidMachine: hands the SDK's start result to its handler; the SDK is not here, so it does nothing.
package io.bidmachine;

import listeners.InitResultHandler;

public final class InitResultAction implements Runnable {
    public InitResultAction(InitResultHandler handler, int kind) {
    }

    @Override
    public void run() {
    }
}
