package com.belvalix.iap;

import java.util.List;

/**
 * Callbacks from IAP. The early purchase failures raised in IAP itself are delivered on the UI
 * thread.
 */
public interface IAPIDelegate {
    /**
     * 购买成功
     */
    void onProductPurchaseSuccess(String productId);

    /**
     * 购买失败
     *
     * @param errorCode    错误码，见IAPErrorCode
     * @param productId    IAP产品的ID
     * @param errorMessage error message
     */
    void onProductPurchaseFail(String productId, int errorCode, String errorMessage);

    /**
     * 同步已经购买的产品
     *
     * @param purchasedProductIds 已经购买的产品ID列表
     */
    void syncPurchasedProducts(List<String> purchasedProductIds);

    /**
     * 恢复购买结束
     */
    void onRestorePurchasesFinished(List<String> restoredProductIds);

    /**
     * 更新产品信息完成
     */
    void onProductInfoSyncFinished();

    void lockScreen();
    void unlockScreen();
}
