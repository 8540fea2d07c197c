/*
 * Adapts the billing library's purchases-query callback to one of three static IAPWorker handlers,
 * chosen by action. Action 0 goes to the history handler, 1 to the restore handler, and any other
 * value to the ordinary purchase-query handler. Each handler receives the worker, the billing
 * result and the raw list.
 */
package com.belvalix.iap.worker;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchasesResponseAdapter implements PurchasesResponseListener {

    private final int action;
    public final IAPWorker worker;

    public PurchasesResponseAdapter(IAPWorker iAPWorker, int i) {
        this.action = i;
        this.worker = iAPWorker;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (action) {
            case 0:
                IAPWorker.onHistoryQueryResult(worker, billingResult, list);
                break;
            case 1:
                IAPWorker.onRestoreQueryResult(worker, billingResult, list);
                break;
            default:
                IAPWorker.onQueryPurchaseResult(worker, billingResult, list);
                break;
        }
    }
}
