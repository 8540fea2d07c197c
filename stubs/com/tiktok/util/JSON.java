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

    public static void putObject(JSONObject json, String key, Object value) throws JSONException {
        json.put(key, value);
    }
}
