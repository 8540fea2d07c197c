/*
 * Lazy log message supplier for an ad request: type 0 yields the fetcher's fetch message and any
 * other type its release message, built only when get is called.
 */
package io.bidmachine;

import logging.MessageSupplier;

public final class AdRequestSupplier implements MessageSupplier {

    public final int type;
    public final AdRequest request;

    public AdRequestSupplier(AdRequest request, int type) {
        this.type = type;
        this.request = request;
    }

    @Override
    public Object get() {
        if (this.type == 0) {
            return BidMachineFetcher.fetchMessage(this.request);
        } else {
            return BidMachineFetcher.releaseMessage(this.request);
        }
    }
}
