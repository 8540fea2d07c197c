/*
 * Lazy log message supplier for a MisaDex token: type 0 yields its id and any other type an
 * expired notice with its id, concatenated only when get is called.
 */
package io.bidmachine;

import logging.MessageSupplier;

import util.BundleFactory;

public final class MisaDexLogMessage implements MessageSupplier {

    public final MisaDex token;
    public final int type;

    public MisaDexLogMessage(MisaDex token, int type) {
        this.token = token;
        this.type = type;
    }

    @Override
    public Object get() {
        if (this.type == 0) {
            return BundleFactory.concat("MisaDexId - ", token.getId());
        } else {
            return BundleFactory.concat("MisaDex expired - ", token.getId());
        }
    }
}
