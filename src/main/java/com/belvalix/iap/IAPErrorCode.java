/*
 * Fixed set of purchase failure reasons, each pairing the integer code passed to
 * IAPIDelegate.onProductPurchaseFail with a description; Unknown uses 999, outside the 1 to 6
 * range.
 */
package com.belvalix.iap;

/**
 * IAP错误代码说明。
 */
public enum IAPErrorCode {
    UserCancel(1, "用户取消了购买流程"),
    BillingError(2, "支付失败"),
    Pending(3, "付款未完成（挂起）"),
    NotReady(4, "内购环境未准备好"),
    FlowStartError(5, "购买流程启动失败"),
    ProductNotExist(6, "要购买的产品不存在"),
    Unknown(999, "未知错误");

    private final int errorCode;
    private final String errorMsg;

    IAPErrorCode(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
