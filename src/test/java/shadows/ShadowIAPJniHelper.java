/*
 * Under Robolectric, these methods replace IAPJniHelper's natives, through which purchase results
 * reach the engine: the end of a product sync, a purchase's success or failure, and the purchased
 * and restored product lists as JSON array strings. Each call is recorded in NativeCalls as a
 * class-dot-method key followed by its arguments in order.
 */
package shadows;

import com.belvalix.iap.IAPJniHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records what the purchase side hands to the engine through IAPJniHelper's natives. */
@Implements(IAPJniHelper.class)
public class ShadowIAPJniHelper {
    @Implementation
    protected static void nativeOnProductInfoSyncFinished() {
        NativeCalls.record("IAPJniHelper.nativeOnProductInfoSyncFinished");
    }

    /**
     * The product id, the error code (boxed as an Integer) and the description are recorded in
     * that order.
     */
    @Implementation
    protected static void nativeOnProductPurchaseFail(String productId, int eCode, String des) {
        NativeCalls.record("IAPJniHelper.nativeOnProductPurchaseFail", productId, eCode, des);
    }

    @Implementation
    protected static void nativeOnProductPurchaseSuccess(String productId) {
        NativeCalls.record("IAPJniHelper.nativeOnProductPurchaseSuccess", productId);
    }

    @Implementation
    protected static void nativeSyncPurchasedProducts(String purchasedProductJsonArray) {
        NativeCalls.record("IAPJniHelper.nativeSyncPurchasedProducts", purchasedProductJsonArray);
    }

    @Implementation
    protected static void nativeOnRestorePurchasesFinished(String restoredProductJsonArray) {
        NativeCalls.record("IAPJniHelper.nativeOnRestorePurchasesFinished", restoredProductJsonArray);
    }
}
