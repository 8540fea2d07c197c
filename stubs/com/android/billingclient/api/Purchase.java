// Stand-in for Play Billing's Purchase (com.android.billingclient:billing): read from its JSON
// ("orderId", "productIds", "purchaseToken", "purchaseState" as a PurchaseState value, "acknowledged").
// Only a test makes one, and hands it to BillingClient.setPurchases.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * purchaseState is read as a PurchaseState value, unlike Play Billing, which maps raw JSON (4 is
 * pending); productIds must be present, with no productId fallback.
 */
public final class Purchase {
    private final String orderId;
    private final List<String> products = new ArrayList<>();
    private final String purchaseToken;
    private final int purchaseState;
    boolean acknowledged;

    public Purchase(String originalJson) throws JSONException {
        JSONObject json = new JSONObject(originalJson);
        orderId = json.optString("orderId");
        JSONArray productIds = json.getJSONArray("productIds");
        for (int i = 0; i < productIds.length(); i++) {
            products.add(productIds.getString(i));
        }
        purchaseToken = json.getString("purchaseToken");
        purchaseState = json.optInt("purchaseState", PurchaseState.PURCHASED);
        acknowledged = json.optBoolean("acknowledged", false);
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}
