/*
 * Holds a failed purchase update's worker, purchases, billing result and product id, so the report
 * can be posted to another thread as a Runnable. run passes all four, unchanged, to IAPWorker's
 * static notifyPurchaseUpdateFailed.
 */
package callbacks;

import com.android.billingclient.api.BillingResult;
import com.belvalix.iap.worker.IAPWorker;

import java.util.List;

/**
 * Reports a failed purchase update through the worker, on the thread that runs it.
 */
public final class PurchaseUpdateFailedRunnable implements Runnable {

    public final IAPWorker worker;
    public final List purchases;
    public final BillingResult billingResult;
    public final String productId;

    public PurchaseUpdateFailedRunnable(IAPWorker iAPWorker, List purchases, BillingResult billingResult, String productId) {
        this.worker = iAPWorker;
        this.purchases = purchases;
        this.billingResult = billingResult;
        this.productId = productId;
    }

    @Override
    public final void run() {
        // The notifier is static, so the worker goes in as its first argument.
        IAPWorker.notifyPurchaseUpdateFailed(worker, purchases, billingResult, productId);
    }
}
