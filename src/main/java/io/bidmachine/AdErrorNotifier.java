/*
 * Runnable that reports a failure to the listener of the container's ad: kind 0 reports a load
 * failure, any other kind a show failure, and nothing happens when the ad has no listener.
 */
package io.bidmachine;

import errors.AdError;

public final class AdErrorNotifier implements Runnable {
    public final int kind;
    public final AdContainer container;
    public final AdError error;

    public AdErrorNotifier(AdContainer container, AdError error, int kind) {
        this.kind = kind;
        this.container = container;
        this.error = error;
    }

    @Override
    public void run() {
        BidMachineAd ad = container.ad;
        // Any kind other than 0, including unexpected values, is treated as a show failure.
        switch (kind) {
            case 0:
                if (ad.listener != null) {
                    ad.log("notify AdLoadFailed");
                    ad.listener.onAdLoadFailed(ad, error);
                }
                break;
            default:
                if (ad.listener != null) {
                    ad.log("notify AdShowFailed");
                    ad.listener.onAdShowFailed(ad, error);
                }
                break;
        }
    }
}
