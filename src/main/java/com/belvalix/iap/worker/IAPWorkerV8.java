/*
 * Google Play Billing worker that loads product details for the configured consumable and
 * non-consumable ids and launches purchase flows from them. queryProducts issues one async query,
 * guarded by isProductSyncing. Its callback stores each product twice: as IAPProductInfo for
 * display and as ProductDetails for purchase. It then notifies the delegate on the UI thread.
 * startPurchase depends on those stored details. Before the sync completes, or for an id the store
 * did not return, it reports ProductNotExist instead of opening the billing screen. A failed
 * launch is reported as FlowStartError with the library's debug message.
 */
package com.belvalix.iap.worker;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.belvalix.iap.IAPConfig;
import com.belvalix.iap.IAPData;
import com.belvalix.iap.IAPErrorCode;
import com.belvalix.iap.IAPIDelegate;
import com.belvalix.iap.IAPLogger;
import com.belvalix.iap.IAPProductInfo;
import com.belvalix.iap.IAPProductType;
import com.belvalix.iap.product.IAPProductsV8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IAPWorkerV8 extends IAPWorker {

    /**
     * With a null activity the constructor stops after super and leaves products unset.
     * IAPWorkerCenter uses this path to build its worker for a disabled config.
     */
    public IAPWorkerV8(Activity activity, IAPIDelegate delegate, IAPData data, IAPConfig config) {
        super(activity, delegate, data, config);
        if (activity == null) {
            return;
        }
        this.products = new IAPProductsV8();
        IAPLogger.log("IAPWorkerV8", "IAPWorkerV8", "V8版本初始化 - 合并V5和V6功能");
    }

    @Override
    public String getVersion() {
        return "V8";
    }

    /**
     * The cast matches what the constructor assigns whenever it received an activity.
     */
    private IAPProductsV8 getProductsV8() {
        return (IAPProductsV8) products;
    }

    @Override
    public void queryProducts() {
        // A second call while a query is in flight is dropped, not queued. The flag is cleared in
        // handleQueryProductsResult for every outcome.
        if (isProductSyncing) {
            IAPLogger.log("IAPWorkerV8", "queryProducts", "重复的商品请求，忽略");
            return;
        }

        IAPLogger.log("IAPWorkerV8", "queryProducts", "开始查询商品.");

        // Only Consumable and Non_Consumable ids are queried, all as INAPP, so Subscribe entries
        // are never fetched here.
        List<String> productIds = config.getProductIds(new IAPProductType[]{IAPProductType.Consumable, IAPProductType.Non_Consumable});
        IAPLogger.log("IAPWorkerV8", "queryProducts", "配置中的商品ID列表: " + productIds);
        
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String item : productIds) {
            IAPLogger.log("IAPWorkerV8", "queryProducts", "添加商品到查询列表: " + item);
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(item)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        // Set just before the async call, so the guard above covers the whole round trip.
        isProductSyncing = true;
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, productDetailsResult) -> {
                    handleQueryProductsResult(this, billingResult, productDetailsResult);
                }
        );
    }

    // 处理查询商品结果
    public static void handleQueryProductsResult(IAPWorkerV8 worker, BillingResult billingResult, 
                                               QueryProductDetailsResult productDetailsResult) {
        // Only an OK response with at least one product marks the sync finished and fires
        // onProductInfoSyncFinished. An empty list or an error response only logs.
        // isProductSyncFinished is then left unchanged until a later queryProducts call succeeds.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // 成功查询商品
            if (productDetailsResult != null && productDetailsResult.getProductDetailsList().size() > 0) {
                for (ProductDetails productDetails : productDetailsResult.getProductDetailsList()) {
                    // 统一处理价格信息
                    String displayPrice = "Error";
                    // A product with no one-time offer keeps "Error" as its price, and that string
                    // reaches native code through getProductInfoJsonString.
                    if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                        displayPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                    }
                    
                    IAPLogger.log("IAPWorkerV8", "queryProducts", "查询到商品: " + productDetails.getTitle() + ": " + displayPrice);

                    String productId = productDetails.getProductId();
                    String productName = productDetails.getTitle();
                    String productDesc = productDetails.getDescription();
                    
                    // Both maps key on the same product id, so a repeated query overwrites earlier
                    // entries rather than duplicating them.
                    worker.products.addProductInfo(new IAPProductInfo(productId, productName, productDesc, displayPrice));
                    
                    // 存储ProductDetails到V8类中用于购买流程
                    worker.getProductsV8().addProductDetails(productDetails);
                }
                // The delegate is called on the UI thread, and IAPUtils then reposts the native
                // callback to the GL thread.
                worker.activity.runOnUiThread(worker.delegate::onProductInfoSyncFinished);
                worker.isProductSyncFinished = true;
            } else {
                IAPLogger.log("IAPWorkerV8", "queryProducts", "未查询到任何商品。");
            }
        } else {
            IAPLogger.log("IAPWorkerV8", "queryProducts", "查询商品失败: " + billingResult);
        }
        // Cleared on success and failure alike, which allows the next queryProducts call.
        worker.isProductSyncing = false;
    }

    @Override
    public void startPurchase(String productId) {
        IAPLogger.log("IAPWorkerV8", "startPurchase", "开始购买流程，产品ID: " + productId);
        // When the precheck fails, the method returns before isPurchasing or the pending id are
        // touched.
        if (!preCheckPurchasingProduct(productId)) {
            IAPLogger.log("IAPWorkerV8", "startPurchase", "预检查失败，退出购买");
            return;
        }
        // Both values are set before the details lookup. Both failure paths below report through
        // the delegate, but only the launch failure clears currentPendingProductId.
        isPurchasing = true;
        currentPendingProductId = productId;

        IAPLogger.log("IAPWorkerV8", "startPurchase", "开始购买");
        
        // 从V8类获取ProductDetails对象
        ProductDetails productDetails = getProductsV8().getProductDetails(productId);
        // Null when products have not synced yet or when the store did not return this id.
        if (productDetails == null) {
            IAPLogger.log("IAPWorkerV8", "startPurchase", "未找到商品详情: " + productId);
            IAPLogger.log("IAPWorkerV8", "startPurchase", "可能的原因：1. 商品查询未完成 2. 商品查询失败 3. 商品ID不存在");
            activity.runOnUiThread(() -> handleProductNotFound(this, productId));
            return;
        }
        
        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build();

        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productDetailsParams))
                .build();

        // An OK result means only that the billing flow started; the purchase outcome is not known
        // from this call.
        BillingResult result = billingClient.launchBillingFlow(activity, flowParams);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            IAPLogger.log("IAPWorkerV8", "startPurchase", "购买失败: " + result);
            currentPendingProductId = null;
            // The failure is posted to the UI thread, like the other delegate calls in this class.
            activity.runOnUiThread(() -> handleFlowStartError(this, productId, result));
        }
    }

    // 流程启动错误处理
    private static void handleFlowStartError(IAPWorkerV8 worker, String productId, BillingResult result) {
        worker.delegate.onProductPurchaseFail(productId, IAPErrorCode.FlowStartError.getErrorCode(), result.getDebugMessage());
    }

    // 产品未找到处理
    public static void handleProductNotFound(IAPWorkerV8 worker, String productId) {
        worker.delegate.onProductPurchaseFail(productId, IAPErrorCode.ProductNotExist.getErrorCode(), "未找到商品详情");
    }
}
