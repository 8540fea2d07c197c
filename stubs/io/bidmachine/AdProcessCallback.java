// Stand-in for BidMachine: what an ad's loading reports to.
package io.bidmachine;

import errors.AdError;

public interface AdProcessCallback {
    void processLoadSuccess();

    void processLoadFail(AdError error);

    void processShowFail(AdError error);

    void processFinished();

    void processClosed();
}
