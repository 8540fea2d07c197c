// Stand-in for the TikTok Business SDK's JSON helper (com.tiktok.util.JSON).
package com.tiktok.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSON {
    private JSON() {
    }

    public static JSONObject build() {
        return new JSONObject();
    }

    public static void putObject(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void putInt(JSONObject json, String key, int value) throws JSONException {
        json.put(key, value);
    }

    public static void putLong(JSONObject json, String key, long value) throws JSONException {
        json.put(key, value);
    }

    public static void putDouble(JSONObject json, String key, double value) throws JSONException {
        json.put(key, value);
    }

    public static void putBoolean(JSONObject json, String key, boolean value) throws JSONException {
        json.put(key, value);
    }
}
