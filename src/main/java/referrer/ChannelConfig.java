/*
 * Static state that picks the app key and secret for an analytics setup. The pair is looked up in
 * a JSON string resource keyed by referrer pid, by device country, or by weighted random choice,
 * and then persisted through Logger2.saveString. activity must be set before any method runs,
 * since each one reads resources or storage through it. APP_KEY_KEY and APP_SECRET_KEY are the
 * storage keys the loaded values are saved under, so they need to be assigned before a load. The
 * channel is cached in a static field shared with ReferrerTracker.
 */
package referrer;

import android.app.Activity;

import logging.Logger2;

import java.util.Locale;

import org.cocos2dx.lib.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChannelConfig {

    public static String APP_KEY_KEY = "";
    public static String APP_SECRET_KEY = "";
    public static String APP_KEY = "";
    public static String APP_SECRET = "";
    public static Activity activity = null;
    public static String channel = "";

    public static String getChannel() {
        // Storage is read only while the cached channel is empty. Once a non-empty channel is
        // cached, later calls return it without touching storage.
        if (channel.equals("")) {
            channel = Logger2.loadString(activity, "um_channel");
        }
        return channel;
    }

    public static void loadAppKeyByChannel() {
        try {
            // The pid comes from the saved install referrer, so this lookup depends on
            // ReferrerTracker having stored a referrer first.
            String pid = ReferrerTracker.pidOfTrack(activity);
            String content = activity.getResources().getString(R.string.um_channel_list);
            JSONObject wholeJson = new JSONObject(content);
            JSONObject itemJson = null;
            try {
                itemJson = new JSONObject();
                // If the pid has no entry, the JSONException is swallowed and itemJson stays the
                // empty object created just above.
                itemJson = wholeJson.getJSONObject(pid);
            } catch (Exception e) {
            }
            APP_KEY = Logger2.getJsonString("appKey", itemJson);
            APP_SECRET = Logger2.getJsonString("appSecret", itemJson);

            // When the pid entry gives an empty key, both key and secret are replaced from the
            // "default" entry. The secret is never kept from the first entry in that case.
            if (APP_KEY.equals("")) {
                JSONObject jsDefault = new JSONObject();
                try {
                    jsDefault = wholeJson.getJSONObject("default");
                } catch (Exception e) {
                }
                APP_KEY = Logger2.getJsonString("appKey", jsDefault);
                APP_SECRET = Logger2.getJsonString("appSecret", jsDefault);
            }
            // Values are saved even when both lookups came back empty. A malformed resource goes
            // to the outer catch before any assignment, so earlier values survive.
            Logger2.saveString(activity, APP_KEY_KEY, APP_KEY);
            Logger2.saveString(activity, APP_SECRET_KEY, APP_SECRET);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void loadAppKeyByCountry() {
        try {
            // The lookup key is the default locale's country code, such as "US". It is an empty
            // string when the locale has no country.
            String country = Locale.getDefault().getCountry();
            String content = activity.getResources().getString(R.string.um_country_list);
            JSONObject wholeJson = new JSONObject(content);
            JSONObject itemJson = null;
            try {
                itemJson = new JSONObject();
                itemJson = wholeJson.getJSONObject(country);
            } catch (Exception e) {
            }
            APP_KEY = Logger2.getJsonString("appKey", itemJson);
            APP_SECRET = Logger2.getJsonString("appSecret", itemJson);

            if (APP_KEY.equals("")) {
                JSONObject jsDefault = new JSONObject();
                try {
                    jsDefault = wholeJson.getJSONObject("default");
                } catch (Exception e) {
                }
                APP_KEY = Logger2.getJsonString("appKey", jsDefault);
                APP_SECRET = Logger2.getJsonString("appSecret", jsDefault);
            }
            Logger2.saveString(activity, APP_KEY_KEY, APP_KEY);
            Logger2.saveString(activity, APP_SECRET_KEY, APP_SECRET);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void loadAppKeyByWeight() {
        try {
            String weight_content = activity.getResources().getString(R.string.um_weight_list);
            JSONObject weightJson = new JSONObject(weight_content);
            JSONArray weightKey = new JSONArray();
            try {
                weightKey = new JSONArray();
                // The appKey, appSecret and weight arrays are parallel. A missing array stays
                // empty instead of aborting the load.
                weightKey = weightJson.getJSONArray("appKey");
            } catch (Exception e) {
            }
            JSONArray weightSecret = new JSONArray();
            try {
                weightSecret = new JSONArray();
                weightSecret = weightJson.getJSONArray("appSecret");
            } catch (Exception e) {
            }

            JSONArray weightWeight = new JSONArray();
            try {
                weightWeight = new JSONArray();
                weightWeight = weightJson.getJSONArray("weight");
            } catch (Exception e) {
            }

            // Only the weight array's length sets the entry count. Missing or unreadable key,
            // secret or weight entries at an index fall back to "" or 0.
            int weightCount = weightWeight.length();
            if (weightCount == 0) {
                return;
            }
            int[] weights = new int[weightCount];
            String[] keys = new String[weightCount];
            String[] secrets = new String[weightCount];
            for (int i = 0; i < weightCount; i++) {
                int sub_weight = 0;
                try {
                    sub_weight = weightWeight.getInt(i);
                } catch (Exception e) {
                }
                weights[i] = sub_weight;

                String sub_key = "";
                try {
                    sub_key = weightKey.getString(i);
                } catch (Exception e) {
                }
                keys[i] = sub_key;

                String sub_secret = "";
                try {
                    sub_secret = weightSecret.getString(i);
                } catch (Exception e) {
                }
                secrets[i] = sub_secret;
            }

            // 计算总权重
            int totalWeight = 0;
            for (int i = 0; i < weightCount; i++) {
                totalWeight += weights[i];
            }
            if (totalWeight <= 0) {
                // Forcing a positive total keeps the bound passed to nextInt positive. With all
                // weights at 0, the cumulative sum stays 0, no index matches, and index 0 is kept.
                totalWeight = 1;
            }

            int weightIndex = Logger2.random.nextInt(totalWeight);
            int currentIndex = 0;
            // If no entry is chosen, index 0 is used; an empty weight list has already returned.
            int selectedIndex = 0;
            for (int i = 0; i < weightCount; i++) {
                currentIndex += weights[i];
                // The draw falls into the first cumulative range that exceeds it. With weights 2,
                // 3 and 5 and a total of 10, draws 0–1 pick index 0, 2–4 pick index 1 and 5–9 pick
                // index 2. A draw of 4 fails 4<2 and matches 4<5.
                if (weightIndex < currentIndex) {
                    selectedIndex = i;
                    break;
                }
            }

            // 写入数据
            APP_KEY = keys[selectedIndex];
            APP_SECRET = secrets[selectedIndex];
            Logger2.saveString(activity, APP_KEY_KEY, APP_KEY);
            Logger2.saveString(activity, APP_SECRET_KEY, APP_SECRET);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 保存解析出的渠道并输出日志
    public static void onChannelResolved(String key, String resolved_channel) {
        // Saving under the same key that getChannel reads lets a later getChannel return this
        // value from the cache without a storage read.
        channel = resolved_channel;
        Logger2.saveString(activity, "um_channel", channel);
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendPairAndLog(
                new StringBuilder("um初始化完成id:").append(key),
                "渠道:",
                channel);
    }
}
