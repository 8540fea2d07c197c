package com.belvalix.iap;

/**
 * Action selects the IAP method to call: 0 runs the product action, 1 runs the pending action, and
 * any other value runs the result action.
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
                IAP.runProductAction(iap, productId);
                break;
            case 1:
                IAP.runPendingProductAction(iap, productId);
                break;
            default:
                IAP.runProductResultAction(iap, productId);
                break;
        }
    }
}
