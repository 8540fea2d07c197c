/*
 * Log message formatter that reuses the parent's formatting and adds the prefix "(TEST MODE) "
 * whenever the SDK instance is in test mode at the moment of formatting.
 */
package io.bidmachine;

import app.ads2.BidMachineHelper;

import logs.LazyMessage;

import util.BundleFactory;

public final class TestModeErrorFormatter extends BidMachineHelper {

    @Override
    public String formatMessage(Object object, String method, LazyMessage messageSupplier, Throwable throwable) {
        String message = super.formatMessage(object, method, messageSupplier, throwable);
        return SdkInstance.get().testMode ? BundleFactory.concat("(TEST MODE) ", message) : message;
    }

    public TestModeErrorFormatter() {
        super(0);
    }
}
