/*
 * Runnable that delivers a JSON array to native code on whichever thread runs it. Action 0 sends
 * it as restored purchases, and any other action sends it as synced purchases.
 */
package com.belvalix.iap;

import org.json.JSONArray;

public final class JsonArrayCallbackRunnable implements Runnable {
    private final int action;
    public final JSONArray array;

    public JsonArrayCallbackRunnable(JSONArray arr, int i) {
        this.action = i;
        this.array = arr;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                IAPUtils.sendRestorePurchasesFinished(array);
                break;
            default:
                IAPUtils.sendSyncPurchasedProducts(array);
                break;
        }
    }
}
