/*
 * Process-wide singleton that owns the IAP object and acts as its delegate, turning store events
 * into native callbacks. init must run before getIap returns non-null; IAPJniHelper calls it
 * lazily. Each delegate method hands the native call to Cocos2dxHelper.runOnGLThread, so native
 * code sees results on the GL thread rather than the thread the store event arrived on. List
 * results are converted to JSONArray first and tagged with an action for
 * JsonArrayCallbackRunnable.
 */
package com.belvalix.iap;

import android.app.Activity;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;

public class IAPUtils implements IAPIDelegate {

    /**
     * Null until init runs; each init call replaces it with a new IAP.
     */
    private IAP iap;

    // Lazy initialization with Initialization on Demand Holder pattern
    private IAPUtils() {}

    /**
     * The holder class is loaded only on the first getInstance call. JVM class initialization
     * therefore creates INSTANCE exactly once, without explicit locking.
     */
    public static class IAPUtilsHolder {
        private static final IAPUtils INSTANCE = new IAPUtils();

        private IAPUtilsHolder() {}

        public static IAPUtils getInstance() {
            return INSTANCE;
        }
    }

    public static IAPUtils getInstance() {
        return IAPUtilsHolder.getInstance();
    }

    // Getter for iap
    public IAP getIap() {
        return iap;
    }

    public void init(Activity activity){
        iap = new IAP(activity, this);
    }

    @Override
    public void onProductInfoSyncFinished() {
        Cocos2dxHelper.runOnGLThread(
                new Runnable() {
                    @Override
                    public void run() {
                        IAPJniHelper.nativeOnProductInfoSyncFinished();
                    }
                });
    }

    // restore purchases.
    @Override
    public void onRestorePurchasesFinished(List<String> restoredProducts) {
        // The list is converted on the calling thread. Action 0 makes the runnable report it as a
        // restore result, while action 1 below reports a purchase sync.
        JSONArray restoredProductJsonArray = new JSONArray(restoredProducts);
        Cocos2dxHelper.runOnGLThread(new JsonArrayCallbackRunnable(restoredProductJsonArray, 0));
    }

    // product purchase related.
    @Override
    public void onProductPurchaseSuccess(String productId) {
        Cocos2dxHelper.runOnGLThread(() -> sendProductPurchaseSuccess(productId));
    }

    @Override
    public void onProductPurchaseFail(String productId, int eCode, String des) {
        // The argument order changes here: sendProductPurchaseFail takes eCode before productId.
        Cocos2dxHelper.runOnGLThread(() -> sendProductPurchaseFail(eCode, productId, des));
    }

    @Override
    public void syncPurchasedProducts(List<String> purchasedProducts) {
        JSONArray purchasedProductJsonArray = new JSONArray(purchasedProducts);
        Cocos2dxHelper.runOnGLThread(new JsonArrayCallbackRunnable(purchasedProductJsonArray, 1));
    }

    // loading screen related.
    @Override
    public void lockScreen() {
    }

    @Override
    public void unlockScreen() {
    }

    public static void sendSyncPurchasedProducts(JSONArray purchasedProductJsonArray) {
        IAPJniHelper.nativeSyncPurchasedProducts(purchasedProductJsonArray.toString());
    }

    public static void sendRestorePurchasesFinished(JSONArray restoredProductJsonArray) {
        IAPJniHelper.nativeOnRestorePurchasesFinished(restoredProductJsonArray.toString());
    }

    public static void sendProductPurchaseFail(int eCode, String productId, String errorMessage) {
        IAPJniHelper.nativeOnProductPurchaseFail(productId, eCode, errorMessage);
    }

    public static void sendProductPurchaseSuccess(String productId) {
        IAPJniHelper.nativeOnProductPurchaseSuccess(productId);
    }

    /**
     * Lifecycle hooks are forwarded only after init has created the IAP; before that they do
     * nothing.
     */
    public void onDestroy() {
        if (iap != null) {
            iap.onDestroy();
        }
    }

    public void onResume() {
        if (iap != null) {
            iap.onResume();
        }
    }
}
