/*
 * Runs the Google Play Billing flow for one-time products and reports results to an IAPIDelegate.
 * The constructor builds a BillingClient with this worker as its purchase listener, and
 * connectToGooglePlay must then succeed before the query methods do anything. Each order in the
 * PURCHASED state that this worker has not already recorded gets one UI-thread task per product.
 * The order is then recorded as unconsumed in IAPData and is consumed or acknowledged according to
 * its product types in IAPConfig. Helper runnables and listeners are built with this worker, and
 * the public static methods at the end are the outside route to its private handlers and fields.
 * Subclasses supply the product query, the purchase start and the version, and must call setReady
 * before getProductInfo and onResume will act.
 */
package com.belvalix.iap.worker;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.appevents.a.adapter.DispatchRunnable;
import com.facebook.appevents.b.ReconnectRunnable;
import com.belvalix.iap.ExponentialBackoff;
import com.belvalix.iap.IAPConfig;
import com.belvalix.iap.IAPData;
import com.belvalix.iap.IAPErrorCode;
import com.belvalix.iap.IAPIDelegate;
import com.belvalix.iap.IAPLogger;
import com.belvalix.iap.IAPProductInfo;
import com.belvalix.iap.IAPProductType;
import com.belvalix.iap.product.IAPProducts;
import callbacks.PurchaseUpdateFailedRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Because the class implements PurchasesUpdatedListener and is registered on the client, the
 * purchase sheet's results arrive through onPurchasesUpdated.
 */
public abstract class IAPWorker implements PurchasesUpdatedListener {

    /*
        活动实例
     */
    protected final Activity activity;
    /*
        回调代理
     */
    protected final IAPIDelegate delegate;
    /*
        当前版本IAP的本地数据
     */
    protected IAPData data;
    /*
        IAP的运行配置
     */
    protected IAPConfig config;
    /*
        正在解析中的订单（防止对单一订单重复处理）
     */
    private final List<Purchase> parsingPurchases;
    /*
        自动重连倒计时
     */
    private final ExponentialBackoff backoff;
    /*
        自动重连
     */
    private final Runnable reconnectGooglePlayRunnable;
    /*
        Worker是否准备好可用
     */
    private boolean isReady = false;
    /*
        商品拉取和初始化是否完成
     */
    protected boolean isProductSyncFinished = false;
    /*
        当前是否正在拉取商品
     */
    protected boolean isProductSyncing = false;
    /*
        当前是否正在购买
     */
    protected boolean isPurchasing = false;
    /*
        当前正在处理的商品
     */
    protected String currentPendingProductId = null;
    /*
        支持版本
     */
    private String supportVersion;
    /*
        商品
     */
    protected IAPProducts products;
    /*
        计费数据交互对象
     */
    protected BillingClient billingClient;

    /**
     * 初始化Worker
     * @param activity 游戏活动
     * @param delegate 回调代理
     * @param data 用户购买数据
     * @param config IAP相关信息
     */
    public IAPWorker(Activity activity, IAPIDelegate delegate, IAPData data, IAPConfig config) {
        // The activity is both the BillingClient context and the thread target for every
        // runOnUiThread post in this class.
        this.activity = activity;
        this.delegate = delegate;
        this.data = data;
        this.config = config;
        // parsingPurchases holds orders whose consume or acknowledge call is in flight.
        // handlePurchase adds to it, and only an OK result handler removes from it.
        this.parsingPurchases = new ArrayList<>();
        // One backoff instance serves both reconnect paths in connectToGooglePlay and is reset
        // after a successful setup.
        this.backoff = new ExponentialBackoff(999, 1000L, 600_000L);
        // The reconnect runnable is created once and is handed to the backoff for every retry
        // through getReconnectRunnable.
        this.reconnectGooglePlayRunnable = new ReconnectRunnable(this,19);
        // With a null activity the constructor returns before building the client, so
        // billingClient stays null. onDestroy allows for this.
        if (activity == null) {
            return;
        }
        this.initBillingClient();
    }

    /**
     * 处理消耗品确认结果
     * @param purchase 订单信息
     * @param billingResult 确认结果
     * @param productId 商品id
     */
    private void handleConsumeResult(Purchase purchase, BillingResult billingResult, String productId) {
        // On OK the order is finished. It is marked consumed in data, it leaves parsingPurchases,
        // and the pending slot is cleared, so preCheckPurchasingProduct will accept a new
        // purchase.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            data.purchaseConsumed(purchase.getOrderId());
            parsingPurchases.remove(purchase);
            currentPendingProductId = null;
            IAPLogger.log(
                    "IAPWorker",
                    "handlePurchase",
                    "消耗品确认完成，订单所有流程已完成: " + purchase.getOrderId()
            );
        } else {
            // On failure nothing is changed. The order stays in parsingPurchases and in data's
            // unconsumed record, and currentPendingProductId keeps its value.
            IAPLogger.log(
                    "IAPWorker",
                    "handlePurchase",
                    "确认失败，下次重新处理消耗品订单. " + billingResult
            );
        }
    }

    /**
     * 消耗品处理，功能为确认消耗并发货
     * @param purchase 需要处理的订单信息
     */
    private void _consumeAsync(Purchase purchase) {
        // Consumption is keyed by the purchase token. The listener is given the worker and the
        // purchase so the asynchronous result can be tied back to this order.
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        PurchaseResultListener listener = new PurchaseResultListener(this, purchase);
        /* 消耗并异步通知结果 */
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * 非消耗品处理，功能为仅确认订单
     * @param purchase 需要处理的订单信息
     */
    private void _acknowledgePurchase(Purchase purchase) {
        if (purchase.isAcknowledged()) {
            IAPLogger.log(
                    "IAPWorker",
                    "_acknowledgePurchase",
                    "非消耗品订单已经确认，不需要再次确认: " + purchase.getOrderId()
            );
        } else {
            // Acknowledgement also goes by purchase token and reuses the same listener type as
            // consumption.
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            PurchaseResultListener acknowledgePurchaseResponseListener = new PurchaseResultListener(this, purchase);
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
        }
    }

    /**
     * 初始化计费客户端
     */
    private void initBillingClient() {
        IAPLogger.log("IAPWorker", "initBillingClient", "开始初始化");
        // Enabling pending purchases for one-time products is why handlePurchase has to handle the
        // PENDING state as well as PURCHASED.
        billingClient = BillingClient.newBuilder(this.activity)
                .setListener(this)
                .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder()
                                .enableOneTimeProducts().build()
                )
                .build();
    }

    /**
     * 处理支付结果
     * @param billingResult 内含支付结果
     * @param purchases 支付结果混合订单列表
     */
    @Override
    public void onPurchasesUpdated(
            @NonNull BillingResult billingResult,
            @Nullable List<Purchase> purchases
    ) {
        // On OK every returned purchase goes through handlePurchase. A null list is only logged
        // and no callback is posted.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases == null) {
                IAPLogger.log("IAPWorker", "onPurchasesUpdated", "啥也没有成功");
                return;
            }
            for (Purchase purchase : purchases) {
                this.handlePurchase(purchase);
            }
        } else {
            IAPLogger.log("IAPWorker", "onPurchasesUpdated", "购买失败: " + billingResult);
            // The pending id is read before it is cleared, and null becomes an empty string so the
            // failure callback always gets a non-null id. The purchases list, which may be null,
            // decides which branch reportPurchaseUpdateFailed takes.
            String errorProductId = this.currentPendingProductId;
            if (errorProductId == null) {
                errorProductId = "";
            }
            this.currentPendingProductId = null;
            activity.runOnUiThread(new PurchaseUpdateFailedRunnable(
                    this,
                    purchases,
                    billingResult,
                    errorProductId
            ));
        }
    }

    /**
     * 处理支付信息
     * @param purchase 需要处理的订单信息
     */
    private void handlePurchase(Purchase purchase) {
        String orderId = purchase.getOrderId();
        // The duplicate guard stops an order whose consume or acknowledge is still running from
        // being handled a second time.
        if (parsingPurchases.contains(purchase)) {
            IAPLogger.log("IAPWorker", "handlePurchase", "商品订单已经在处理中，中断本次处理。Order ID: " + orderId);
            return;
        }
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // A purchased order that is already acknowledged needs no further work, so it is
            // skipped before anything is recorded.
            if (purchase.isAcknowledged()) {
                IAPLogger.log("IAPWorker", "handlePurchase", "订单已经非消耗品确认，不需要再次处理: " + orderId);
                return;
            }
            IAPLogger.log("IAPWorker", "handlePurchase", "开始处理订单：" + orderId);
            // data's unconsumed record prevents granting an order twice. If an earlier pass
            // recorded it, no per-product tasks are posted again, but consume or acknowledge is
            // still retried below.
            if (data.isUnconsumedPurchase(purchase.getOrderId())) {
                IAPLogger.log(
                        "IAPWorker",
                        "handlePurchase",
                        "商品已发放，但尚未完和服务器的确认，不要重复下发: " + orderId
                );
            } else {
                // One UI-thread task is posted for each product id in the order.
                for (String productId : purchase.getProducts()) {
                    this.activity.runOnUiThread(new AdSessionEndTask(this, productId, 0));
                }
            }
            // The order is marked in both places before the asynchronous call. A repeat update
            // during the call then hits the duplicate guard, and a later pass skips the
            // per-product tasks.
            this.parsingPurchases.add(purchase);
            this.data.addUnconsumedPurchase(purchase.getOrderId());
            // If any product in the order is not Consumable, the whole order is acknowledged and
            // the loop returns. The order is consumed only when every product is Consumable.
            // Example: [coins] is consumed, while [coins, noAds] with noAds non-consumable is
            // acknowledged.
            for (String productId : purchase.getProducts()) {
                if (this.config.getProductType(productId) != IAPProductType.Consumable) {
                    this._acknowledgePurchase(purchase);
                    return;
                }
            }
            this._consumeAsync(purchase);
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            // A pending order is neither added to parsingPurchases nor recorded in data, so a
            // later update showing it PURCHASED is processed in full. Clearing the pending slot
            // lets another purchase start meanwhile.
            IAPLogger.log("IAPWorker", "handlePurchase", "订单目前为 PENDING(未完成付款) 状态，暂不处理！：" + orderId);
            this.currentPendingProductId = null;
            this.activity.runOnUiThread(new DispatchRunnable(22, this, purchase));
        } else {
            // Any other state only frees the pending slot; nothing is recorded.
            IAPLogger.log("IAPWorker", "handlePurchase", "订单状态不是 PURCHASED, 不需要处理！：" + orderId);
            this.currentPendingProductId = null;
        }
    }

    /**
     * 购买成功，调用成功事件
     * @param productId 商品ID
     */
    private void reportPurchaseSuccess(String productId) {
        // This reaches the delegate only when called, through notifyPurchaseSuccess.
        this.delegate.onProductPurchaseSuccess(productId);
    }

    /**
     * The runnable runs only after an OK setup. Automatic reconnects pass null, so a caller's
     * follow-up runs at most once, on the attempt that succeeds.
     */
    public void connectToGooglePlay(Runnable runnable) {
        IAPLogger.log("IAPWorker", "connectToGooglePlay", "开始连接GooglePlay");
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                IAPLogger.log("IAPWorker", "connectToGooglePlay", "连接断开，准备重连。");
                // A disconnect is retried through the backoff with the same shared reconnect
                // runnable.
                backoff.retry(getReconnectRunnable(IAPWorker.this));
            }
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    backoff.reset();
                    // supportVersion stays null until the first OK setup and is only ever set to
                    // this fixed value.
                    supportVersion = "V8";
                    IAPLogger.log(
                            "IAPWorker",
                            "connectToGooglePlay",
                            "连接成功. 当前支持版本为: " + supportVersion
                    );
                    if (runnable != null) {
                        runnable.run();
                    }
                } else {
                    IAPLogger.log(
                            "IAPWorker",
                            "connectToGooglePlay",
                            "连接失败，准备重连. " + billingResult
                    );
                    // A failed setup takes the same retry path as a disconnect.
                    backoff.retry(getReconnectRunnable(IAPWorker.this));
                }
            }
        });
    }

    /**
     * 重连提交后直接尝试连接GooglePlay
     */
    private void reconnectGooglePlay() {
        // This gives the reconnect runnable a way to reconnect without a follow-up action.
        this.connectToGooglePlay(null);
    }

    /**
     * 购买失败，按订单或错误码调用失败事件
     * @param purchases 订单列表
     * @param billingResult 支付结果对象
     * @param productId 商品ID
     */
    private void reportPurchaseUpdateFailed(
            List<Purchase> purchases,
            BillingResult billingResult,
            String productId
    ) {
        // When a purchases list exists, the raw response code and debug message go to the delegate
        // once per product of each order, and the productId argument is not used. Otherwise the
        // response code is mapped: 1 becomes UserCancel, 3 becomes BillingError, and any other
        // code becomes Unknown, all reported for productId. Example: code 3 with a null list and
        // pending id gem_100 gives a BillingError failure for gem_100.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                for (String id : purchase.getProducts()) {
                    this.delegate.onProductPurchaseFail(
                            id,
                            billingResult.getResponseCode(),
                            billingResult.getDebugMessage()
                    );
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            this.delegate.onProductPurchaseFail(
                    productId,
                    IAPErrorCode.UserCancel.getErrorCode(),
                    IAPErrorCode.UserCancel.getErrorMsg()
            );
        } else if (billingResult.getResponseCode() == 3) {
            this.delegate.onProductPurchaseFail(
                    productId,
                    IAPErrorCode.BillingError.getErrorCode(),
                    IAPErrorCode.BillingError.getErrorMsg()
            );
        } else {
            this.delegate.onProductPurchaseFail(
                    productId,
                    IAPErrorCode.Unknown.getErrorCode(),
                    IAPErrorCode.Unknown.getErrorMsg()
            );
        }
    }

    /**
     * Worker未准备好，调用失败事件
     * @param productId 商品ID
     * @param msg 报错信息
     */
    private void reportNotReady(String productId, String msg) {
        // This is reached through failPurchaseNotReady, which supplies a fixed message.
        this.delegate.onProductPurchaseFail(
                productId,
                IAPErrorCode.NotReady.getErrorCode(),
                msg
        );
    }

    /**
     * 商品不存在，调用失败事件
     * @param productId 商品ID
     * @param msg 报错信息
     */
    private void reportProductNotExist(String productId, String msg) {
        // The msg built by preCheckPurchasingProduct names the missing id.
        this.delegate.onProductPurchaseFail(
                productId,
                IAPErrorCode.ProductNotExist.getErrorCode(),
                msg
        );
    }

    /**
     * 未知原因，调用失败事件
     * @param productId 商品ID
     * @param msg 报错信息
     */
    private void reportUnknown(String productId, String msg) {
        // This is reached only through failPurchaseUnknown.
        this.delegate.onProductPurchaseFail(
                productId,
                IAPErrorCode.Unknown.getErrorCode(),
                msg
        );
    }

    /**
     * Collects the ids of Consumable products from every returned order, whatever its purchase
     * state; non-consumables are only logged. Each outcome posts the list with its own code, and
     * the list is empty for both an empty result and a failure. Example: orders [coins] and
     * [noAds] give ["coins"].
     */
    private void handleHistoryQueryResult(BillingResult billingResult, List<Purchase> purchasesList) {
        ArrayList<String> purchases = new ArrayList<>();
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchasesList == null || purchasesList.size() == 0) {
                IAPLogger.log("IAPWorker", "queryHistoryPurchase", "没有查询到有效订单");
                activity.runOnUiThread(new WorkerTaskRunnable(this, purchases, 5));
            } else {
                IAPLogger.log("IAPWorker", "queryHistoryPurchase", "查询到有效订单个数： " + purchasesList.size());
                for (Purchase pur : purchasesList) {
                    for (String id : pur.getProducts()) {
                        if (config.getProductType(id) != IAPProductType.Consumable) {
                            IAPLogger.log("IAPWorker", "queryHistoryPurchase", "有效订单中包含非消耗商品: " + id);
                        } else {
                            IAPLogger.log(
                                    "IAPWorker",
                                    "queryHistoryPurchase",
                                    "有效订单中包含商品: " + id + ", 订单token: " +
                                            pur.getPurchaseToken() + ", 状态: " +
                                            pur.getPurchaseState()
                            );
                            purchases.add(id);
                        }
                    }
                }
                activity.runOnUiThread(new WorkerTaskRunnable(this, purchases, 0));
            }
        } else {
            IAPLogger.log("IAPWorker", "queryHistoryPurchase", "有效订单查询失败: " + billingResult);
            activity.runOnUiThread(new WorkerTaskRunnable(this, purchases, 1));
        }
    }

    /**
     * 同步有效订单中的商品，调用同步事件
     * @param purchases 有效商品列表
     */
    private void deliverHistoryProductsSynced(ArrayList<String> purchases) {
        // This forwards to syncPurchasedProducts, as do the next two methods. Each is reached
        // through its own static entry point.
        this.delegate.syncPurchasedProducts(purchases);
    }

    /**
     * 同步有效订单中的商品，调用同步事件
     * @param purchases 有效商品列表
     */
    private void deliverRestoredProducts(ArrayList<String> purchases) {
        // This is the same forward to syncPurchasedProducts, reached through
        // notifyRestoredProducts.
        this.delegate.syncPurchasedProducts(purchases);
    }

    /**
     * 同步有效订单中的商品，调用同步事件
     * @param purchases 有效商品列表
     */
    private void deliverHistoryProducts(ArrayList<String> purchases) {
        // This is the same forward again, reached through notifyHistoryProducts.
        this.delegate.syncPurchasedProducts(purchases);
    }

    /**
     * 恢复购买的商品传送到游戏
     * @param purchases 有效订单
     */
    private void deliverRestoredPrimary(ArrayList<String> purchases) {
        // This forwards to onRestorePurchasesFinished, as do the next two methods, each through
        // its own static entry point.
        this.delegate.onRestorePurchasesFinished(purchases);
    }

    /**
     * 恢复购买的商品传送到游戏
     * @param purchases 有效订单
     */
    private void deliverRestoredLater(ArrayList<String> purchases) {
        // This is the same forward, reached through notifyRestoreFinishedLater.
        this.delegate.onRestorePurchasesFinished(purchases);
    }

    /**
     * 恢复购买的商品传送到游戏
     * @param purchases 有效订单
     */
    private void deliverRestoredAlt(ArrayList<String> purchases) {
        // This is the same forward, reached through notifyRestoreFinishedAlt.
        this.delegate.onRestorePurchasesFinished(purchases);
    }

    /**
     * 处理恢复购买的查询返回结果
     * @param billingResult 查询返回结果
     * @param purchasesList 有效订单列表
     */
    private void handleRestoreResult(BillingResult billingResult, List<Purchase> purchasesList) {
        // Keeps only orders in the PURCHASED state and, from them, only non-consumable product
        // ids. The result is the reverse filter of the history query. An id that appears in two
        // orders is added twice. Example: A PURCHASED [noAds], B PENDING [vip] and C PURCHASED
        // [coins] give ["noAds"].
        ArrayList<String> purchases = new ArrayList<>();
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchasesList == null || purchasesList.size() == 0) {
                IAPLogger.log("IAPWorker", "restorePurchases", "没有查询到有效订单");
                activity.runOnUiThread(new WorkerTaskRunnable(this, purchases, 2));
            } else {
                IAPLogger.log("IAPWorker", "restorePurchases", "查询到有效订单个数： " + purchasesList.size());
                for (Purchase pur : purchasesList) {
                    if (pur.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                        continue;
                    }
                    for (String id : pur.getProducts()) {
                        if (config.getProductType(id) == IAPProductType.Consumable) {
                            IAPLogger.log("IAPWorker", "restorePurchases", "有效订单中包含消耗商品: " + id);
                        } else {
                            IAPLogger.log(
                                    "IAPWorker",
                                    "restorePurchases",
                                    "有效订单中包含商品: " + id + ", 订单token: " +
                                            pur.getPurchaseToken()
                            );
                            purchases.add(id);
                        }
                    }
                }
                activity.runOnUiThread(new WorkerTaskRunnable(this, purchases, 3));
            }
        } else {
            IAPLogger.log("IAPWorker", "restorePurchases", "有效订单查询失败: " + billingResult);
            activity.runOnUiThread(new WorkerTaskRunnable(this, purchases, 4));
        }
    }

    /**
     * 处理非消耗品确认结果
     * @param purchase 订单信息
     * @param billingResult 确认结果
     */
    private void handleAcknowledgeResult(Purchase purchase, BillingResult billingResult) {
        // This has the same completion rules as consumption. An OK result ends the order and frees
        // the pending slot, and a failure leaves all state as it was.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            this.data.purchaseConsumed(purchase.getOrderId());
            parsingPurchases.remove(purchase);
            currentPendingProductId = null;
            IAPLogger.log(
                    "IAPWorker",
                    "handlePurchase",
                    "非消耗品确认完成，订单所有流程已完成: " + purchase.getOrderId()
            );
        } else {
            IAPLogger.log(
                    "IAPWorker",
                    "handlePurchase",
                    "确认失败，下次重新处理非消耗品订单. " + billingResult
            );
        }
    }

    /**
     * 订单付款未完成，调用失败事件
     * @param purchase 订单信息
     */
    private void reportPendingPurchase(Purchase purchase) {
        // One Pending failure is reported for each product in the order, with a fixed message.
        for (String productId : purchase.getProducts()) {
            this.delegate.onProductPurchaseFail(
                    productId,
                    IAPErrorCode.Pending.getErrorCode(),
                    "付款未完成。"
            );
        }
    }

    /**
     * 处理查询订单结果
     * @param billingResult 查询结果
     * @param purchasesList 交易订单
     */
    private void handleQueryPurchaseResult(BillingResult billingResult, List<Purchase> purchasesList) {
        // Returned orders re-enter handlePurchase, the same path as live updates, so unfinished
        // orders get another try. The duplicate guard and data's record stop the per-product tasks
        // from being posted twice.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            IAPLogger.log(
                    "IAPWorker",
                    "queryPurchase",
                    "订单查询成功，个数: " + purchasesList.size()
            );
            for (Purchase purchase : purchasesList) {
                this.handlePurchase(purchase);
            }
        } else {
            IAPLogger.log("IAPWorker", "queryPurchase", "订单查询失败: "+billingResult);
        }
    }

    /**
     * 获取支持版本
     * @return 支持版本
     */
    public String getSupportVersion() {
        // This returns null until a connection setup has succeeded.
        return supportVersion;
    }

    /**
     * Worker初始化是否完成
     * @return 如果尚未完成初始化。返回true，否则初始化完成，返回false
     */
    public boolean isNotReady() {
        // isReady changes only through setReady.
        return !this.isReady;
    }

    /**
     * 根据跟商品信息获取商品显示信息
     * @param productId 商品ID
     * @return 商品显示信息类
     */
    public IAPProductInfo getProductInfo(String productId) {
        // The three preconditions are checked in order and each failure returns null. Callers
        // cannot tell which one failed except from the log.
        if (this.isNotReady()) {
            IAPLogger.log("IAP", "获取产品信息", "Error. Worker初始化未完成。");
            return null;
        }
        if (!this.isProductSyncFinished) {
            IAPLogger.log("IAP", "获取产品信息", "Error. 商品信息未同步完成。");
            return null;
        }
        if (this.products == null) {
            IAPLogger.log("IAP", "获取产品信息", "Error. 商品信息未初始化。");
            return null;
        }
        return this.products.getProductInfo(productId);
    }

    /**
     * 释放计费客户端资源
     */
    public void onDestroy() {
        // endConnection is called only when a client exists and reports ready.
        if (billingClient != null) {
            if (billingClient.isReady()) {
                this.billingClient.endConnection();
            }
        }
    }

    /**
     * 查询订单
     */
    public void queryPurchase() {
        // If the client is not connected, the method only logs and returns. All three query
        // methods send the same INAPP query and differ only in the number given to
        // PurchasesResponseAdapter.
        if (!this.billingClient.isReady()) {
            IAPLogger.log("IAPWorker", "queryPurchase", "Error. BillingClient没准备好.");
            return;
        }
        IAPLogger.log("IAPWorker", "queryPurchase", "开始查询订单.");
        /* 从GoogleBilling处获取所有交易订单项 */
        this.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseAdapter(this, 2)
        );
    }

    /**
     * 查询有效订单并同步其中的消耗品
     */
    public void queryHistoryPurchase() {
        // This is the same query as queryPurchase, passed to the adapter with a different number.
        if (!this.billingClient.isReady()) {
            IAPLogger.log("IAPWorker", "queryHistoryPurchase", "Error. BillingClient没准备好.");
            return;
        }
        IAPLogger.log("IAPWorker", "queryHistoryPurchase", "开始查询有效订单（已废弃的历史查询功能）");
        /* 从GoogleBilling处获取所有交易订单项 */
        this.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseAdapter(this, 0)
        );
    }

    /**
     * 查询并恢复购买
     */
    public void restorePurchases() {
        // This is again the same INAPP query, with its own adapter number.
        if (!this.billingClient.isReady()) {
            IAPLogger.log("IAPWorker", "restorePurchases", "Error. BillingClient没准备好.");
            return;
        }
        IAPLogger.log("IAPWorker", "restorePurchases", "开始恢复购买.");
        /* 从GoogleBilling处获取所有交易订单项 */
        this.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseAdapter(this, 1)
        );
    }

    /**
     * 程序回到前台恢复IAP执行内容(Resume周期)
     */
    public void onResume() {
        // isPurchasing is only cleared in this class. When it is set, one resume is skipped and
        // the flag is reset, so the next resume queries again.
        if (this.isNotReady()) {
            IAPLogger.log("IAP", "onResume", "Error. Worker初始化未完成。.");
            return;
        }
        /* 内购流程引起的Resume，跳过本次查询 */
        if (this.isPurchasing) {
            IAPLogger.log("IAP", "onResume", "内购引起的onResume，不做处理。");
            this.isPurchasing = false;
            return;
        }
        // Before product sync finishes, the resume also retries the product query and the history
        // query. queryPurchase and queryHistoryPurchase do nothing while the client is
        // disconnected.
        if (!this.isProductSyncFinished) {
            /* 商品未同步完成，重新同步商品 */
            this.queryProducts();
            /* 查询未处理的订单 */
            this.queryPurchase();
            /* 查询有效订单中的商品 */
            this.queryHistoryPurchase();
        } else {
            // After sync, a resume only re-checks orders that are still open.
            this.queryPurchase();
        }
    }

    /**
     * 购买道具前待检测
     * @param productId 商品Id
     * @return 是否通过检测
     */
    public boolean preCheckPurchasingProduct(String productId) {
        // Three checks are made in order, and each failure posts a UI-thread task and returns
        // false. Unsynced products also start a new product query. Passing does not set
        // currentPendingProductId. Example: with gem_100 pending, a request for gem_500 fails with
        // a message naming gem_100.
        if (!this.isProductSyncFinished) {
            IAPLogger.log("IAPWorker", "startPurchase", "未能与GooglePlay同步商品，正在重试，请稍后再试.");
            activity.runOnUiThread(new AdSessionEndTask(this, productId, 1));
            this.queryProducts();
            return false;
        }
        if (!this.products.hasProjectId(productId)) {
            String msg = "未找到ProductId: " + productId;
            IAPLogger.log("IAPWorker", "startPurchase", msg);
            activity.runOnUiThread(new ProductFailureRunnable(this, productId, msg, 0));
            return false;
        }
        if (currentPendingProductId != null) {
            String msg = "有商品正在处理中，请等待完成后再购买。正在处理的商品: " + currentPendingProductId;
            IAPLogger.log("IAPWorker", "startPurchase", msg);
            activity.runOnUiThread(new ProductFailureRunnable(this, productId, msg, 1));
            return false;
        }
        return true;
    }

    /**
     * These public static entry points let objects that hold a worker reach its private fields and
     * handlers. Each one takes the worker explicitly.
     */
    public static Runnable getReconnectRunnable(IAPWorker iapWorker) {
        return iapWorker.reconnectGooglePlayRunnable;
    }

    public static ExponentialBackoff getBackoff(IAPWorker iapWorker) {
        return iapWorker.backoff;
    }

    public static void notifyRestoreFinishedPrimary(IAPWorker iapWorker, ArrayList<String> productIds) {
        iapWorker.deliverRestoredPrimary(productIds);
    }

    public static void failPurchaseNotReady(IAPWorker iapWorker, String productId) {
        iapWorker.reportNotReady(productId,"未能与GooglePlay同步商品，正在重试，请稍后再试.");
    }

    /**
     * This takes a raw List, and passing it on as List<Purchase> compiles only as an unchecked
     * conversion; the element types are not checked here.
     */
    public static void onHistoryQueryResult(IAPWorker iapWorker, BillingResult billingResult, List purchases) {
        iapWorker.handleHistoryQueryResult(billingResult, purchases);
    }

    public static void failPurchaseProductNotExist(IAPWorker iapWorker, String productId, String msg) {
        iapWorker.reportProductNotExist(productId,msg);
    }

    /**
     * productId is passed through, though handleConsumeResult decides by the purchase alone.
     */
    public static void onConsumeResult(IAPWorker iapWorker, Purchase purchase, BillingResult billingResult, String productId) {
        iapWorker.handleConsumeResult(purchase,billingResult,productId);
    }

    public static void failPurchaseUnknown(IAPWorker iapWorker, String productId, String msg) {
        iapWorker.reportUnknown(productId,msg);
    }

    public static void notifyPurchasePending(IAPWorker iapWorker, Purchase purchase) {
        iapWorker.reportPendingPurchase(purchase);
    }

    public static void notifyHistoryProducts(IAPWorker iapWorker, ArrayList<String> productIds) {
        iapWorker.deliverHistoryProducts(productIds);
    }

    public static String readSupportVersion(IAPWorker iapWorker) {
        return iapWorker.supportVersion;
    }

    public static void connectWithoutCallback(IAPWorker iapWorker) {
        iapWorker.reconnectGooglePlay();
    }

    public static void notifyRestoreFinishedLater(IAPWorker iapWorker, ArrayList<String> productIds) {
        iapWorker.deliverRestoredLater(productIds);
    }

    /**
     * This sets the same fixed value that a successful setup assigns.
     */
    public static void markSupportVersionV8(IAPWorker iapWorker) {
        iapWorker.supportVersion = "V8";
    }

    public static void notifyHistoryProductsSynced(IAPWorker iapWorker, ArrayList<String> productIds) {
        iapWorker.deliverHistoryProductsSynced(productIds);
    }

    public static void notifyRestoreFinishedAlt(IAPWorker iapWorker, ArrayList<String> productIds) {
        iapWorker.deliverRestoredAlt(productIds);
    }

    /**
     * Like the other raw-List entry points, this passes the list unchecked.
     */
    public static void onQueryPurchaseResult(IAPWorker iapWorker, BillingResult billingResult, List purchases) {
        iapWorker.handleQueryPurchaseResult(billingResult, purchases);
    }

    public static void onRestoreQueryResult(IAPWorker iapWorker, BillingResult billingResult, List purchases) {
        iapWorker.handleRestoreResult(billingResult, purchases);
    }

    public static void notifyPurchaseSuccess(IAPWorker iapWorker, String productId) {
        iapWorker.reportPurchaseSuccess(productId);
    }

    public static void notifyPurchaseUpdateFailed(IAPWorker iapWorker, List purchases, BillingResult billingResult, String productId) {
        iapWorker.reportPurchaseUpdateFailed(purchases,billingResult,productId);
    }

    public static void notifyRestoredProducts(IAPWorker iapWorker, ArrayList<String> productIds) {
        iapWorker.deliverRestoredProducts(productIds);
    }

    public static void onAcknowledgeResult(IAPWorker iapWorker, Purchase purchase, BillingResult billingResult) {
        iapWorker.handleAcknowledgeResult(purchase, billingResult);
    }

    /**
     * 拉取并处理商品
     */
    public abstract void queryProducts();

    /**
     * 购买商品
     * @param productId 商品ID
     */
    public abstract void startPurchase(String productId);

    /**
     * 获取IAP Worker的版本类型
     * @return 版本字符串
     */
    public abstract String getVersion();

    /**
     * 设置Worker是否完成
     * @param isReady Worker是否准备完成
     */
    public void setReady(boolean isReady) {
        // This is the only writer of isReady. isNotReady, and through it getProductInfo and
        // onResume, depend on it.
        this.isReady = isReady;
    }

}
