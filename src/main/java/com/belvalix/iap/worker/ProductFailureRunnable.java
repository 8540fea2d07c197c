package com.belvalix.iap.worker;

/**
 * Action chooses the failure to report: 0 the product does not exist, and any other value the
 * unknown failure.
 */
public final class ProductFailureRunnable implements Runnable {

    private final int action;
    public final IAPWorker worker;
    public final String productId;
    public final String msg;

    public ProductFailureRunnable(IAPWorker iAPWorker, String productId, String msg, int i) {
        this.action = i;
        this.worker = iAPWorker;
        this.productId = productId;
        this.msg = msg;
    }

    @Override
    public final void run() {
        // Every action but 0 reports the unknown failure; both cases pass productId and msg
        // unchanged.
        switch (action) {
            case 0:
                IAPWorker.failPurchaseProductNotExist(worker, productId, msg);
                break;
            default:
                IAPWorker.failPurchaseUnknown(worker, productId, msg);
                break;
        }
    }
}
