/*
 * Turns a network name plus settings, or a JSON network entry, into a NetworkConfig instance.
 * createNetworkConfig finds the network's descriptor in NetworkConfigLoader's cache or loads it
 * from a .bmnetwork asset. It then reflectively calls the Map constructor of the descriptor's
 * classpath class. parseNetworkConfig feeds it the whole JSON entry, then adds one mediation
 * config per ad_units item. Failures are reported through ErrorLogger and end in null rather than
 * an exception.
 */
package io.bidmachine;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Constructor;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.ErrorLogger;
import ads.ThreadUtils;

public abstract class NetworkConfigFactory {

    /**
     * Keys stripped from parameter maps before they reach a network config or its mediation
     * configs; removal changes the passed map itself.
     */
    public final static String[] REQUIRED_KEYS = new String[]{
            "network",
            "format",
            "ad_units",
    };

    /**
     * Example: a network "x" that is not yet cached loads bm_networks/x.bmnetwork through the
     * loader, which also caches it. A missing asset or a load error gives null without a report.
     */
    @Nullable
    public static NetworkConfig createNetworkConfig(@NonNull Context context,
                                                    @NonNull String adNetwork,
                                                    @Nullable Map<String, Object> configParams) {
        final ConcurrentHashMap<String, NetworkDescriptor> configsByName = NetworkConfigLoader.configsByName;
        NetworkDescriptor networkConfig;
        if (configsByName.containsKey(adNetwork)) {
            networkConfig = configsByName.get(adNetwork);
        } else {
            try {
                AssetManager assets = context.getAssets();
                networkConfig = assets != null
                        ? NetworkConfigLoader.loadNetworkConfig(assets, adNetwork + ".bmnetwork")
                        : null;
            } catch (Exception e) {
                networkConfig = null;
            }
        }

        if (networkConfig == null) {
            return null;
        }

        try {
            final Class<?> networkClass = Class.forName(networkConfig.classpath);
            final Constructor<?> constructor = networkClass.getConstructor(Map.class);

            // Removal sits in its own try, so a map that rejects removal still reaches the
            // constructor, with those keys left in.
            if (configParams != null) {
                try {
                    for (String key : REQUIRED_KEYS) {
                        configParams.remove(key);
                    }
                } catch (Exception ignored) {
                }
            }

            return (NetworkConfig) constructor.newInstance(configParams);
        } catch (Throwable t) {
            ErrorLogger.report(new NetworkErrorMessage(adNetwork, 10));
            ErrorLogger.logException(t);
        }
        return null;
    }

    /**
     * Returns null at once when ctx is null. The entry needs a string "network" and an array
     * "ad_units". If either is missing, or an ad unit lacks "format", the JSON exception is
     * caught, reported with code 9 and null is returned. The reported network name is null when
     * "network" was the missing key.
     */
    @Nullable
    public static NetworkConfig parseNetworkConfig(@Nullable Context ctx, @NonNull JSONObject networkObject) {
        if (ctx == null) {
            return null;
        }
        String adNetwork = null;
        try {
            adNetwork = networkObject.getString("network");
            NetworkConfig config = createNetworkConfig(ctx, adNetwork, ThreadUtils.toMap(networkObject));
            if (config == null) {
                return null;
            }

            JSONArray adUnitsArray = networkObject.getJSONArray("ad_units");

            for (int i = 0; i < adUnitsArray.length(); i++) {
                JSONObject adUnitsObject = adUnitsArray.getJSONObject(i);
                AdFormat adFormat = AdFormat.byRemoteName(adUnitsObject.getString("format"));
                // An unrecognized format only skips that ad unit, reported with code 8.
                if (adFormat == null) {
                    ErrorLogger.report(new NetworkErrorMessage(adNetwork, 8));
                    continue;
                }

                Map<String, Object> paramsMap = ThreadUtils.toMap(adUnitsObject);
                try {
                    for (String key : REQUIRED_KEYS) {
                        paramsMap.remove(key);
                    }
                } catch (Exception ignored) {
                }
                config.withMediationConfig(adFormat, paramsMap);
            }
            ErrorLogger.report(new NetworkLogMessage(config, 2));
            return config;
        } catch (Throwable t) {
            ErrorLogger.report(new NetworkErrorMessage(adNetwork, 9));
            ErrorLogger.logException(t);
        }
        return null;
    }

}
