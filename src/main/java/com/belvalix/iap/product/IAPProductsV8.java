/*
 * Extends the catalog with the billing library's ProductDetails for each product id, which the V8
 * worker needs to launch a purchase flow. The details live in a separate map from the
 * IAPProductInfo entries, so both must be filled. The two add methods are aliases of each other,
 * and so are the two get methods.
 */
package com.belvalix.iap.product;

import com.android.billingclient.api.ProductDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * V8版本的商品信息类
 */
public class IAPProductsV8 extends IAPProducts {
    private final Map<String, ProductDetails> productDetailsMap = new HashMap<>();

    public void addProductDetail(ProductDetails productDetail) {
        addProductDetails(productDetail);
    }

    public void addProductDetails(ProductDetails productDetails) {
        productDetailsMap.put(productDetails.getProductId(), productDetails);
    }

    // 兼容方法
    public ProductDetails getDetails(String productId) {
        return getProductDetails(productId);
    }

    public ProductDetails getProductDetails(String productId) {
        return productDetailsMap.get(productId);
    }
}
