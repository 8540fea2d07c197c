package com.belvalix.iap;

/**
 * Action selects the early purchase failure to report: 0 IAP not configured, 1 no worker, and any
 * other value initialization not finished.
 */
public final class IapCallbackRunnable implements Runnable {

    private final int action;
    public final IAP iap;
    public final String productId;

    public IapCallbackRunnable(IAP iap, String productId, int i) {
        this.action = i;
        this.iap = iap;
        this.productId = productId;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                iap.notifyIapNotConfigured(productId);
                break;
            case 1:
                iap.notifyWorkerMissing(productId);
                break;
            default:
                iap.notifyInitIncomplete(productId);
                break;
        }
    }
}
