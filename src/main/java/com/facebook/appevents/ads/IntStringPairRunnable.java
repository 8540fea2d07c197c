/*
 * Carries one int and two strings to either platform adapter creation or a purchase-failure
 * report. The constructor the caller picks decides which one; there is no mode argument.
 */
package com.facebook.appevents.ads;

import com.belvalix.iap.IAPUtils;

public final class IntStringPairRunnable implements Runnable {
    public final int slot;
    public final String label;
    public final String extra;

    public final int mode;

    /**
     * Putting the int first sets mode 0, so run creates a platform adapter.
     */
    public IntStringPairRunnable(int slot, String label, String extra) {
        super();
        this.mode = 0;
        this.slot = slot;
        this.label = label;
        this.extra = extra;
    }

    /**
     * Putting the string first sets mode 1. Both overloads store into the same fields, so they
     * differ only in the mode they set.
     */
    public IntStringPairRunnable(String label, int slot, String extra) {
        super();
        this.mode = 1;
        this.label = label;
        this.slot = slot;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AdUtils.createPlatformAdapter(
                        this.slot,
                        this.label,
                        this.extra
                );
                break;
            // The values reach sendProductPurchaseFail in the same slot, label, extra order that
            // createPlatformAdapter receives.
            default:
                IAPUtils.sendProductPurchaseFail(
                        this.slot,
                        this.label,
                        this.extra
                );
        }
    }
}
