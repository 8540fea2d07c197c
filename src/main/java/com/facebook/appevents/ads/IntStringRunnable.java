/*
 * Carries one int and one string. The order of the constructor arguments chooses between one-time
 * platform adapter setup and generateRequestTimingOrInit.
 */
package com.facebook.appevents.ads;

public final class IntStringRunnable implements Runnable {
    public final int slot;
    public final String label;
    public final int mode;

    /**
     * The (slot, label) order sets mode 0, so run calls initPlatformAdapterOnce.
     */
    public IntStringRunnable(int slot, String label) {
        super();
        this.mode = 0;
        this.slot = slot;
        this.label = label;
    }

    /**
     * The (label, slot) order sets mode 1, so run calls generateRequestTimingOrInit.
     */
    public IntStringRunnable(String label, int slot) {
        super();
        this.mode = 1;
        this.label = label;
        this.slot = slot;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AdUtils.initPlatformAdapterOnce(this.slot, this.label);
                break;
            default:
                AdUtils.generateRequestTimingOrInit(this.slot, this.label);
        }
    }
}
