/*
 * Process-wide static store of identity and country values, plus an HTTP helper that reads one
 * field from a JSON endpoint. geoEndpoints supplies the URL and field pairs for that helper.
 * setChannel and setGoogleId persist a new value through Logger2 and send resetSendDay to native
 * code, but only when the value actually changes.
 */
package app.network;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper;
import common.PushBridge;
import common.platform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.Logger2;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;

public abstract class AdIdStore {
    public static final PushBridge sharedState = new PushBridge();
    /**
     * Each row is {url, JSON key}. The two services name the country field differently, so each
     * key is stored next to its URL.
     */
    public static final String[][] geoEndpoints = {{"http://ip-api.com/json", "countryCode"}, {"http://ipinfo.io/json", "country"}};
    public static final String UNKNOWN = "unknown";
    public static AppActivity activity;
    public static boolean enabled;
    public static String country = "";
    public static String channel = "";
    public static String ipCountry = "";
    public static String googleId = "";
    public static String subChannel = "";
    /** The stored random id that stands in for a missing advertising id. */
    public static String uuid = "";

    /**
     * Reads the whole response body byte by byte, parses it as a JSON object and returns the named
     * field as text. Any exception while reading, closing, parsing or looking up the field yields
     * UNKNOWN.
     */
    public static String fetchJsonField(final String url, final String field) {
        InputStream is;
        try {
            final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed connection leaves no stream; reading it below fails and UNKNOWN is returned.
            is = null;
        }
        try {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                // An IOException partway through ends the loop but keeps the bytes read so far,
                // and those may then fail to parse.
                int i;
                while ((i = is.read()) != -1) baos.write(i);
            } catch (IOException e) {
                e.printStackTrace();
            }
            final String json = baos.toString();
            is.close();
            Logger2.log("Ret:" + json);
            // JSONObject.get throws when the key is absent, and the catch below turns that into
            // UNKNOWN.
            return new JSONObject(json).get(field).toString();
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    public static void setChannel(String value) {
        // On first use the in-memory value is empty, so the persisted channel is loaded before
        // comparing. Otherwise the first call after a restart would always look like a change.
        if (channel.equals("")) {
            channel = Logger2.getString("ReturnChannel");
        }
        // Example: with "a" stored, setting "b" logs, saves "b" and sends resetSendDay, while
        // setting "a" again does nothing.
        if (!channel.equals(value)) {
            Logger2.log("mChannelUpdate:" + channel + "=>" + value);
            channel = value;
            Logger2.putString("ReturnChannel", value);
            platform.SendMessage2Cpp("resetSendDay", "");
        }
    }

    public static void setGoogleId(String value) {
        LogHelper.appendAndLog(new StringBuilder("setGoogleId:"), googleId);
        // Unlike setChannel, no persisted value is read first, so the first non-empty id after
        // start always counts as a change.
        if (!googleId.equals(value)) {
            googleId = value;
            Logger2.putString("return_googleId", value);
            platform.SendMessage2Cpp("resetSendDay", "");
        }
    }
}
