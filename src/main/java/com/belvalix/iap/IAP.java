/*
 * Front end for in-app purchases that forwards each call to the worker held by an IAPWorkerCenter.
 * initIAP must run first so the center has its config; every other public method checks
 * isNotEnable and returns early when the config is disabled. restorePurchases, getProductInfo and
 * purchase also require the worker to be ready, and purchase reports each failed check to the
 * delegate on the UI thread as a NotReady error.
 */
package com.belvalix.iap;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.belvalix.iap.worker.IAPWorker;
import com.belvalix.iap.worker.IAPWorkerCenter;

public class IAP {

    private final IAPWorkerCenter workerCenter;// worker中心
    private final Activity activity;
    private final IAPIDelegate delegate;

    public IAP(Activity activity, IAPIDelegate delegate) {
        this.workerCenter = new IAPWorkerCenter(activity, delegate);
        this.delegate = delegate;
        this.activity = activity;
    }

    /*初始化*/
    public void initIAP(String jsonInfo) {
        // Only passes the JSON to the center; whether the worker becomes ready is decided there.
        workerCenter.initIAPConfig(jsonInfo);
    }

    /*恢复购买*/
    public void restorePurchases() {
        if (workerCenter.isNotEnable())
            return;
        IAPWorker worker = getWorker();
        if (worker.isNotReady()) {
            IAPLogger.log("IAP", "恢复购买", "Error. Worker初始化未完成。");
            return;
        }
        worker.restorePurchases();
    }

    /*销毁*/
    public void onDestroy() {
        if (workerCenter.isNotEnable())
            return;
        IAPWorker worker = getWorker();
        // The destroy message is logged even when there is no worker to destroy.
        if (worker != null)
            worker.onDestroy();
        String tag = "IAP";
        String header = "onDestroy";
        String message = "BillingClient销毁.";
        IAPLogger.log(tag, header, message);
    }

    /*界面恢复*/
    public void onResume() {
        if (workerCenter.isNotEnable())
            return;
        IAPWorker worker = getWorker();
        if (worker != null) {
            worker.onResume();
        }
    }

    /*获取商品信息*/
    public IAPProductInfo getProductInfo(String productId) {
        // Returns null both when IAP is disabled and when the worker is not ready.
        if (workerCenter.isNotEnable())
            return null;
        IAPWorker worker = getWorker();
        if (worker.isNotReady()) {
            IAPLogger.log("IAP", "获取产品信息", "Error. Worker初始化未完成。");
            return null;
        }
        return worker.getProductInfo(productId);
    }

    @Nullable
    private IAPWorker getWorker() {
        return workerCenter.getWorker();
    }

    /*购买*/
    public void purchase(String productId) {
        IAPLogger.log("IAP", "purchase", "开始购买，产品ID: " + productId);
        // 检查IAP配置状态
        if (workerCenter.isNotEnable()) {
            IAPLogger.log("IAP", "purchase", "IAP未配置或启动失败");
            // Failures are posted to the UI thread so the delegate's callback runs there whatever
            // thread called purchase.
            activity.runOnUiThread(() -> notifyIapNotConfigured(productId));
            return;
        }
        // 获取Worker实例
        IAPWorker worker = getWorker();
        // 检查Worker实例是否为空
        if (worker == null) {
            IAPLogger.log("IAP", "purchase", "Worker为空");
            activity.runOnUiThread(() -> notifyWorkerMissing(productId));
            return;
        }
        // 检查Worker是否初始化完成
        if (worker.isNotReady()) {
            IAPLogger.log("IAP", "purchase", "Error. Worker初始化未完成");
            activity.runOnUiThread(() -> notifyInitIncomplete(productId));
            return;
        }
        // 开始购买流程
        IAPLogger.log("IAP", "purchase", "Worker准备就绪，开始购买流程");
        // On this path the method reports no result of its own; it returns once the worker has
        // been asked to start.
        worker.startPurchase(productId);
    }


    /**
     * All three notify helpers send error code 4 (NotReady) and differ only in their message.
     */
    void notifyIapNotConfigured(String productId) {
        delegate.onProductPurchaseFail(productId, IAPErrorCode.NotReady.getErrorCode(), "IAP未配置或启动失败");
    }

    void notifyWorkerMissing(String productId) {
        delegate.onProductPurchaseFail(productId, IAPErrorCode.NotReady.getErrorCode(), "Worker为空");
    }

    void notifyInitIncomplete(String productId) {
        delegate.onProductPurchaseFail(productId, IAPErrorCode.NotReady.getErrorCode(), "IAP初始化未完成");
    }
}
