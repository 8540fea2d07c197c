/*
 * Reads network descriptor JSON files from the bm_networks asset folder and caches each valid one
 * by name. loadNetworkConfig builds a NetworkDescriptor from the text that readAssetFile supplies
 * as UTF-8, and gives null on any error.
 */
package io.bidmachine;

import android.content.res.AssetManager;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

import ads.ErrorLogger;
import ads.ThreadUtils;

public abstract class NetworkConfigLoader {

    /**
     * Keyed by the descriptor's JSON "name", not by the file name it came from;
     * NetworkConfigFactory checks this map before loading an asset.
     */
    public final static ConcurrentHashMap<String, NetworkDescriptor> configsByName = new ConcurrentHashMap<>();

    /**
     * optString yields an empty string for a missing key. So text that is not JSON, or a
     * descriptor lacking any of name, version, classpath or sdk_version, yields null and nothing
     * is cached.
     */
    @Nullable
    public static NetworkDescriptor loadNetworkConfig(@NonNull AssetManager assetManager, @Nullable String fileName) {
        NetworkDescriptor networkConfig = null;
        try {
            if (!TextUtils.isEmpty(fileName)) {
                String configString = readAssetFile(assetManager, fileName);
                if (!TextUtils.isEmpty(configString)) {
                    JSONObject jsonObject = new JSONObject(configString);
                    String name = jsonObject.optString("name");
                    String version = jsonObject.optString("version");
                    String classpath = jsonObject.optString("classpath");
                    String sdkVersion = jsonObject.optString("sdk_version");
                    if (TextUtils.isEmpty(name)) {
                        // noop
                    } else if (TextUtils.isEmpty(version)) {
                        // noop
                    } else if (TextUtils.isEmpty(classpath)) {
                        // noop
                    } else if (TextUtils.isEmpty(sdkVersion)) {
                        // noop
                    } else {
                        networkConfig = new NetworkDescriptor(name, version, classpath, sdkVersion);
                    }
                }
            }
        } catch (Exception e) {
        }
        if (networkConfig != null) {
            configsByName.put(networkConfig.name, networkConfig);
        }
        return networkConfig;
    }

    /**
     * A read failure closes the streams and returns null without logging; a failure to open the
     * file is logged and also returns null.
     */
    public static String readAssetFile(@NonNull AssetManager assetManager, @Nullable String fileName) {
        try {
            InputStream reader = assetManager.open("bm_networks/" + fileName);
            Handler mainHandler = ThreadUtils.mainHandler;
            ByteArrayOutputStream result = null;
            String content;
            try {
                result = new ByteArrayOutputStream();
                // Reads in 1024-byte chunks until read returns -1, then decodes the whole buffer
                // as UTF-8 at once, so multi-byte characters split across chunks decode correctly.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = reader.read(buffer)) != -1) {
                    result.write(buffer, 0, length);
                }
                content = result.toString("UTF-8");
            } catch (Throwable t) {
                ThreadUtils.flush(result);
                ThreadUtils.close(result);
                ThreadUtils.close(reader);
                return null;
            }
            ThreadUtils.flush(result);
            ThreadUtils.close(result);
            ThreadUtils.close(reader);
            return content;
        } catch (Throwable t) {
            ErrorLogger.logException(t);
            return null;
        }
    }

}
