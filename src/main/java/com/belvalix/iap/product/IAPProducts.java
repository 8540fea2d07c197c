/*
 * Catalog of product info keyed by product id. Adding an id that already exists replaces the
 * earlier entry, and looking up an unknown id returns null.
 */
package com.belvalix.iap.product;

import com.belvalix.iap.IAPProductInfo;

import java.util.HashMap;
import java.util.Map;

public class IAPProducts {
    private final Map<String, IAPProductInfo> productInfoMap = new HashMap<>();

    public void addProductInfo(IAPProductInfo productInfo) {
        productInfoMap.put(productInfo.getProductId(), productInfo);
    }

    public IAPProductInfo getProductInfo(String productId) {
        if (!productInfoMap.containsKey(productId)) {
            return null;
        }
        return productInfoMap.get(productId);
    }

    /**
     * True once addProductInfo has stored an entry under this id.
     */
    public boolean hasProjectId(String productId) {
        return productInfoMap.containsKey(productId);
    }
}
