/*
 * Parses the IAP JSON config into an enable flag, a consume-as-non-consume flag and a map from
 * product ID to product type, then answers lookups by ID or by type. The no-argument constructor
 * and an empty string both give a disabled config with no products. Parsing stops at the first
 * JSON error and keeps whatever fields were read before it.
 */
package com.belvalix.iap;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IAP配置类。
 */
public class IAPConfig {
    // Config JSON 键说明
    private static final String KEY_IS_ENABLE = "enable"; // 是否开启内购
    private static final String KEY_PRODUCTS = "products"; // 商品
    private static final String KEY_IS_CONSUME_AS_NON_CONSUME = "consume_as_non_consume"; // 消耗型按非消耗型处理

    private boolean isEnable;
    private boolean isConsumeAsNonConsume;
    /**
     * Keys iterate in hash order, so the ID lists returned below do not follow the order in the
     * JSON.
     */
    private final Map<String, IAPProductType> productIdsMap; // 产品ID到产品类型的映射

    public IAPConfig() {
        this.isEnable = false;
        this.isConsumeAsNonConsume = false;
        productIdsMap = new HashMap<>();
    }

    /**
     * 根据JSON初始化Config。
     *
     * @param jsonInfo 源数据。
     */
    public IAPConfig(String jsonInfo) {
        this.isEnable = false;
        this.isConsumeAsNonConsume = false;
        productIdsMap = new HashMap<>();

        // An empty string skips parsing and leaves the config disabled with no products.
        if (jsonInfo.isEmpty())
            return;
        try {
            JSONObject json = new JSONObject(jsonInfo);
            // Keys are read in this order, so a malformed products object after a valid enable
            // still leaves isEnable set.
            if (json.has(KEY_IS_ENABLE))
                this.isEnable = json.getBoolean(KEY_IS_ENABLE);
            if (json.has(KEY_IS_CONSUME_AS_NON_CONSUME))
                this.isConsumeAsNonConsume = json.getBoolean(KEY_IS_CONSUME_AS_NON_CONSUME);
            if (json.has(KEY_PRODUCTS)) {
                JSONObject products = json.getJSONObject(KEY_PRODUCTS);
                Iterator<String> it = products.keys();
                while (it.hasNext()) {
                    String jsonProductId = it.next();
                    // A product without a type field defaults to Consumable; e.g.
                    // {"products":{"coin_pack":{}}} maps coin_pack to Consumable.
                    IAPProductType productType = IAPProductType.Consumable;
                    if (products.getJSONObject(jsonProductId).has("type"))
                        productType = IAPProductType.FromString(products.getJSONObject(jsonProductId).getString("type"));
                    productIdsMap.put(jsonProductId, productType);

                }
            }
        } catch (JSONException e) {
            // 异常信息
            final String m = "json解析失败" + e.getMessage();
            // The error is logged and not rethrown, so the caller gets a config holding whatever
            // was parsed before the failure.
            IAPLogger.log("IAPConfig", "IAPConfig", m);
        }
    }


    /**
     * 读取assets中的文件内容。
     *
     * @param context  上下文。
     * @param fileName 文件名称。
     * @return 内容；读取失败时为已读取的部分。
     */
    private static String loadAssetsFile(Context context, String fileName) {
        // Lines are joined without newline characters, so text on separate lines of the file runs
        // together in the result.
        StringBuilder sb = new StringBuilder();
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    /**
     * 获取类型的商品ID。
     *
     * @param productType 商品类型。
     * @return 商品ID。
     */
    public List<String> getProductIds(IAPProductType productType) {
        List<String> productIds = new ArrayList<>();
        for (String key : productIdsMap.keySet()) {
            if (productIdsMap.get(key) == productType) {
                productIds.add(key);
            }
        }
        return productIds;
    }

    /**
     * 获取属于任一指定类型的商品ID。
     *
     * @return 商品ID。
     */
    public List<String> getProductIds(IAPProductType[] types) {
        List<String> productIds = new ArrayList<>();
        for (String key : productIdsMap.keySet()) {
            for (IAPProductType type : types) {
                if (productIdsMap.get(key) == type) {
                    productIds.add(key);
                    // The break stops at the first matching type, so an ID is added once even if
                    // types lists the same type twice.
                    break;
                }
            }
        }
        return productIds;
    }

    public IAPProductType getProductType(String productId) {
        // An unknown ID is logged and yields null rather than a default type, so callers must
        // check for null.
        if (!productIdsMap.containsKey(productId)) {
            String tag = "IAPConfig";
            String header = "getProductType";
            String message = "异常： productId不存在：" + productId;
            IAPLogger.log(tag, header, message);
            return null;
        }
        return productIdsMap.get(productId);
    }


    public boolean isConsumeAsNonConsume() {
        return isConsumeAsNonConsume;
    }


    /**
     * True for a config built without JSON, from an empty string, or from JSON lacking the enable
     * key.
     */
    public boolean isNotEnable() {
        return !isEnable;
    }
}
