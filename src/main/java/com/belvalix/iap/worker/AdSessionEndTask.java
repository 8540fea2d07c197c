package com.belvalix.iap.worker;

/**
 * Action chooses the worker notifier: 0 reports the purchase success, and any other value the
 * not-ready failure.
 */
public final class AdSessionEndTask implements Runnable {

    private final int action;
    public final IAPWorker worker;
    public final String productId;

    public AdSessionEndTask(IAPWorker iAPWorker, String productId, int i) {
        this.action = i;
        this.worker = iAPWorker;
        this.productId = productId;
    }

    @Override
    public final void run() {
        // Any value other than 0 falls to the not-ready failure, so a new action needs its own
        // case.
        switch (action) {
            case 0:
                IAPWorker.notifyPurchaseSuccess(worker, productId);
                break;
            default:
                IAPWorker.failPurchaseNotReady(worker, productId);
                break;
        }
    }
}
