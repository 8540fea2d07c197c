/*
 * Keeps a list of product IDs whose purchases are not yet consumed, mirrored to a private
 * preferences file as one string joined by the separator, plus the last IAP version string. The
 * list is loaded once in the constructor, and each add or consume rewrites the whole stored
 * string.
 */
package com.belvalix.iap;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IAPData {
    /**
     * Product IDs must not contain this sequence, or they would split into several entries on the
     * next load.
     */
    private static final String SPLIT_CHARS = " ### ";
    private static final String PREFS_NAME = "Cocos2dxPrefsFileIAP";
    private static final String KEY_IAP_VERSION = "iap_version";
    private static final String KEY_UN_APPLIED_PURCHASES = "unconsumed_purchases";
    private final Context context;
    private final List<String> unConsumedPurchases;


    public IAPData(Context context) {
        this.context = context;
        unConsumedPurchases = new ArrayList<>();
        loadUnconsumedPurchases();
    }

    /**
     * 从SharedPreferences加载未消费的内购产品ID列表
     */
    private void loadUnconsumedPurchases() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String labelsSaved = sharedPrefs.getString(KEY_UN_APPLIED_PURCHASES, "");
        // split takes a regular expression, but the separator has no special characters, so it
        // matches literally.
        String[] labelsArray = labelsSaved.split(SPLIT_CHARS);
        Collections.addAll(unConsumedPurchases, labelsArray);
    }

    /**
     * 将未消费的内购产品ID列表保存到SharedPreferences
     */
    private void saveUnconsumedPurchases() {
        String joined = TextUtils.join(SPLIT_CHARS, unConsumedPurchases);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_UN_APPLIED_PURCHASES, joined);
        // apply writes in the background, so the in-memory list changes at once while the file may
        // lag briefly.
        editor.apply();
    }

    /**
     * 添加一个未消费的内购产品ID
     * 该方法用于将一个未消费的内购产品ID添加到列表中，并在添加后保存更改。
     *
     * @param productId 未消费的内购产品ID
     */
    public void addUnconsumedPurchase(String productId) {
        // Duplicates are kept, so an ID added twice needs two purchaseConsumed calls before
        // isUnconsumedPurchase returns false.
        unConsumedPurchases.add(productId);
        saveUnconsumedPurchases();
    }

    /**
     * 消费购买产品
     * <p>
     * 该方法用于从未消费的产品列表中移除指定的产品ID，并在操作后保存未消费的产品列表。
     *
     * @param productId 要消费的产品ID
     */
    public void purchaseConsumed(String productId) {
        // Removes only the first matching entry; an absent ID leaves the list unchanged but the
        // stored string is still rewritten.
        unConsumedPurchases.remove(productId);
        saveUnconsumedPurchases();
    }

    /**
     * 判断是否为未消费购买产品
     * 该方法检查指定的购买产品ID是否在未消费购买产品列表中
     *
     * @param productId 购买产品ID
     */
    public boolean isUnconsumedPurchase(String productId) {
        return unConsumedPurchases.contains(productId);
    }

    public void setLastIAPVersion(String iapVersion) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_IAP_VERSION, iapVersion);
        editor.apply();
    }

    // 默认是V8
    public String getLastIAPVersion() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPrefs.getString(KEY_IAP_VERSION, "V8");
    }
}
