// Stand-in for Play Billing's client (com.android.billingclient:billing): the Play Store is not here.
// It answers unpaid: product details come from what the project queries, a purchase flow ends with
// no purchase and the purchase list is empty, unless a test's own call (setPurchases) gives the
// account a purchase; a flow for a product that the account holds acknowledged ends with
// ITEM_ALREADY_OWNED, as Play Billing's does. dropConnections, also a test's own call, loses the
// service connection, and setProductsPublished(false) leaves the store with no products to answer.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> accountPurchases = new ArrayList<>();
    private static final List<BillingClient> connectedClients = new ArrayList<>();
    private static boolean productsPublished = true;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private BillingClientStateListener stateListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** A test's own call: the purchases that the account holds from now on, in place of the earlier ones. */
    public static void setPurchases(Purchase... purchases) {
        accountPurchases.clear();
        Collections.addAll(accountPurchases, purchases);
    }

    /** A test's own call: the billing service drops every open connection. */
    public static void dropConnections() {
        for (BillingClient client : new ArrayList<>(connectedClients)) {
            client.endConnection();
            client.stateListener.onBillingServiceDisconnected();
        }
    }

    /** A test's own call: whether the store publishes the queried products; while it does not, a query answers none. */
    public static void setProductsPublished(boolean published) {
        productsPublished = published;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * The listener hears setup finish before this returns. Play Billing's calls back later, once
     * the service connects.
     */
    public void startConnection(BillingClientStateListener listener) {
        stateListener = listener;
        ready = true;
        connectedClients.add(this);
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
        connectedClients.remove(this);
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> productDetailsList = new ArrayList<>();
        if (!ready) {
            listener.onProductDetailsResponse(disconnected(), new QueryProductDetailsResult(productDetailsList));
            return;
        }
        if (productsPublished) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                productDetailsList.add(new ProductDetails(product.productId));
            }
        }
        listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), new QueryProductDetailsResult(productDetailsList));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
            return;
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(accountPurchases));
    }

    /**
     * The flow ends at once: with the account's purchases of the products, ITEM_ALREADY_OWNED when it
     * holds them acknowledged, or with none when it holds none.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        List<Purchase> purchases = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams productDetailsParams : params.productDetailsParamsList) {
            Purchase purchase = findPurchase(productDetailsParams.productDetails.getProductId(), null);
            if (purchase != null) {
                purchases.add(purchase);
            }
        }
        // The listener hears the outcome before this returns. Play Billing's hears it after the
        // user finishes the purchase screen.
        if (purchases.isEmpty()) {
            purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "No purchase was made."), null);
        } else if (purchases.get(0).isAcknowledged()) {
            purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "The item is already owned."), null);
        } else {
            purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases);
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase purchase = findPurchase(null, params.purchaseToken);
        if (!ready) {
            listener.onConsumeResponse(disconnected(), params.purchaseToken);
        } else if (purchase == null) {
            listener.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "The item is not owned."), params.purchaseToken);
        } else {
            accountPurchases.remove(purchase);
            listener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), params.purchaseToken);
        }
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = findPurchase(null, params.purchaseToken);
        if (!ready) {
            listener.onAcknowledgePurchaseResponse(disconnected());
        } else if (purchase == null) {
            listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "The item is not owned."));
        } else {
            purchase.acknowledged = true;
            listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
        }
    }

    private static Purchase findPurchase(String productId, String purchaseToken) {
        for (Purchase purchase : accountPurchases) {
            if (purchase.getProducts().contains(productId) || purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "The billing service is not connected.");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * Builds with no listener and no pending-purchase support, where Play Billing's build
         * throws without either.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }
}
