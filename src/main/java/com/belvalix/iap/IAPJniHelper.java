/*
 * Exposes static entry points that the native game layer calls to configure, query, buy and
 * restore products, plus native callbacks that carry results back. Each entry point works through
 * the IAP held by the IAPUtils singleton and first checks that it exists. Only loadIAPConfig
 * creates that IAP, from the current Cocos2d-x activity, so it must run before purchase or restore
 * can do anything. Exceptions are logged and not rethrown to the native caller, and product
 * queries fall back to an empty JSON object.
 */
package com.belvalix.iap;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class IAPJniHelper {

    /**
     * Implemented in native code; IAPUtils posts every one of these callbacks to the GL thread
     * before invoking it.
     */
    public static native void nativeOnProductInfoSyncFinished();

    /**
     * Parameter order here is product id, code, message, while IAPUtils.sendProductPurchaseFail
     * takes the code first.
     */
    public static native void nativeOnProductPurchaseFail(String productId, int eCode, String des);

    public static native void nativeOnProductPurchaseSuccess(String productId);

    /**
     * The argument is the string form of a JSONArray that IAPUtils builds from a List<String>.
     */
    public static native void nativeSyncPurchasedProducts(String purchasedProductJsonArray);

    public static native void nativeOnRestorePurchasesFinished(String restoredProductJsonArray);

    /**
     * When no IAP exists yet, it builds one and passes the config only if creation produced an
     * IAP. The early return keeps initIAP from being called twice. With a null activity nothing is
     * created, so later calls still see a null IAP.
     */
    public static void loadIAPConfig(String configJson) {

        try {
            IAPUtils iapUtils = IAPUtils.getInstance();
            if (iapUtils.getIap() == null) {
                IAPLogger.log("IAPJniHelper", "loadIAPConfig", "Error: IAP not initialized, trying to initialize...");

                // 尝试初始化IAP
                Activity activity = Cocos2dxHelper.getActivity();
                if (activity == null) {
                    IAPLogger.log("IAPJniHelper", "loadIAPConfig", "Error: Activity is null, cannot initialize IAP");
                    return;
                }
                iapUtils.init(activity);
                if (iapUtils.getIap() != null) {
                    iapUtils.getIap().initIAP(configJson);
                } else {
                    IAPLogger.log("IAPJniHelper", "loadIAPConfig", "Error: IAP initialization failed");
                }
                return;
            }
            iapUtils.getIap().initIAP(configJson);
        } catch (Exception e) {
            IAPLogger.log("IAPJniHelper", "loadIAPConfig", "Exception: " + e.getMessage());
            e.printStackTrace();
        } catch (Error e) {
            // Errors are caught as well, so a failure while constructing the IAP is logged and
            // does not propagate back to the native caller.
            IAPLogger.log("IAPJniHelper", "loadIAPConfig", "Error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns a JSON object with productId, name, desc and displayPrice. It returns "{}" when the
     * IAP is missing, the product is unknown or serialization fails, so callers must treat an
     * empty object as "not available".
     */
    public static String getProductInfoJsonString(String productId) {
        try {
            IAPUtils iapUtils = IAPUtils.getInstance();
            if (iapUtils.getIap() == null) {
                IAPLogger.log("IAPJniHelper", "getProductInfoJsonString", "Error: IAP not initialized");
                return "{}";
            }
            IAPProductInfo productInfo = iapUtils.getIap().getProductInfo(productId);

            if (productInfo == null) {
                return "{}";
            }
            JSONObject productInfoJson = new JSONObject();
            try {
                productInfoJson.put("productId", productInfo.getProductId());
                productInfoJson.put("name", productInfo.getName());
                productInfoJson.put("desc", productInfo.getDesc());
                productInfoJson.put("displayPrice", productInfo.getDisplayPrice());
                return productInfoJson.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return "{}";
            }
        } catch (Exception e) {
            IAPLogger.log("IAPJniHelper", "getProductInfoJsonString", "Exception: " + e.getMessage());
            e.printStackTrace();
            return "{}";
        }
    }

    public static void purchase(String productId) {
        try {
            IAPUtils iapUtils = IAPUtils.getInstance();
            // With no IAP the call returns silently and no failure callback reaches native code.
            if (iapUtils.getIap() == null) {
                IAPLogger.log("IAPJniHelper", "purchase", "Error: IAP not initialized");
                return;
            }
            iapUtils.getIap().purchase(productId);
        } catch (Exception e) {
            IAPLogger.log("IAPJniHelper", "purchase", "Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void restorePurchases() {
        try {
            IAPUtils iapUtils = IAPUtils.getInstance();
            if (iapUtils.getIap() == null) {
                IAPLogger.log("IAPJniHelper", "restorePurchases", "Error: IAP not initialized");
                return;
            }
            iapUtils.getIap().restorePurchases();
        } catch (Exception e) {
            IAPLogger.log("IAPJniHelper", "restorePurchases", "Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Writes IAPLogger's static flag, so the setting applies process-wide.
     */
    public static void setLogMode(boolean isLogMode) {
        IAPLogger.setIsEnable(isLogMode);
    }
}
