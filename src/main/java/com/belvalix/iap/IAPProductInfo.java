/*
 * Mutable holder for one store product's id, title, description and formatted price. The V8 worker
 * fills it from billing query results, and IAPJniHelper reads it to build the JSON sent to native
 * code.
 */
package com.belvalix.iap;

public class IAPProductInfo {
    private String productId;
    private String name;
    private String desc;
    private String displayPrice;

    /**
     * Values are stored as given. displayPrice may be the literal "Error" when the store returned
     * no one-time offer.
     */
    public IAPProductInfo(String productId, String name, String desc, String displayPrice) {
        this.productId = productId;
        this.name = name;
        this.desc = desc;
        this.displayPrice = displayPrice;
    }

    // Getter 和 Setter 方法.
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }
}
