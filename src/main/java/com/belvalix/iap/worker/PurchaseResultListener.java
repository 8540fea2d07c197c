/*
 * Acts as the billing client's listener for either consuming or acknowledging one purchase,
 * remembering which worker and purchase the call is about. Each callback forwards its billing
 * result, with the purchase and, for a consume, the token, to the matching static method on
 * IAPWorker.
 */
package com.belvalix.iap.worker;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * Hands the consume or acknowledge result of one purchase back to its worker.
 */
public final class PurchaseResultListener implements ConsumeResponseListener, AcknowledgePurchaseResponseListener {

    public final IAPWorker worker;
    public final Purchase purchase;

    public PurchaseResultListener(IAPWorker iAPWorker, Purchase purchase) {
        this.worker = iAPWorker;
        this.purchase = purchase;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        IAPWorker.onConsumeResult(worker, purchase, billingResult, purchaseToken);
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        IAPWorker.onAcknowledgeResult(worker, purchase, billingResult);
    }
}
