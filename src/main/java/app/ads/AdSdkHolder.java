/*
 * Holds process-wide ad SDK state, such as configs, adapter lists and consent, mediation, loader
 * and tracking references, in public static fields that other code reads and assigns directly.
 * getPool creates the pool on first use and caches it in its field. buildDefaultConfig returns
 * defaultConfig only when other code has set it; otherwise it builds a new config on each call and
 * does not store it. getAppKey and getSessionConfig synchronize on the class, but the fields stay
 * public, so that lock only orders these two reads.
 */
package app.ads;

import analytics.Tracker;
import consent.ConsentManager;
import mediation.MediationManager;
import network.NetworkInfo;
import requests.AdLoader;
import session.SessionConfig;
import startup.SdkInitializer;
import work.AssetMapping;
import work.ConfigBuilder;
import work.SdkConfig;

public abstract class AdSdkHolder {
    public static com.moloco.sdk.acm.eventprocessing.c_2 eventProcessor;
    public static String sessionKey;

    public static boolean initialized;

    public static AdapterList adapters;

    public static AdapterList fallbackAdapters;

    public static AssetMapping pool;

    public static AssetMapping adConfig;

    public static SdkConfig defaultConfig;

    public static SessionConfig sessionConfig;

    public static String appKey;
    public static boolean enabled = true;
    public static boolean debug;

    public static String userId;
    public static String country;
    public static String bundleId;

    public static AdSettings settings;

    public static SdkInitializer initializer;


    /**
     * Creates the pool on the first call and returns the same instance on later calls, as long as
     * nothing reassigns the field.
     */
    public static AssetMapping getPool() {
        if (pool == null) {
            pool = new AssetMapping(20);
        }

        return pool;
    }

    /**
     * The fallback config wraps a NetworkInfo built from a single entry that is marked active and
     * given a fixed name, and passes it through a ConfigBuilder.
     */
    public static SdkConfig buildDefaultConfig() {
        if (defaultConfig != null) {
            return defaultConfig;
        }

        ConfigBuilder builder = new ConfigBuilder(5);

        NetworkInfo chain = new NetworkInfo();
        chain.active = Boolean.TRUE;
        chain.name = "Smaato";

        builder.networkInfo = new NetworkInfo(chain);

        return new SdkConfig(builder);
    }

    public static ConsentManager consentManager;

    public static MediationManager mediation;
    public static AdLoader loader;

    public static Tracker tracker;
    public static synchronized String getAppKey() {
        return appKey;
    }

    public static synchronized SessionConfig getSessionConfig() {
        return sessionConfig;
    }
    /**
     * Does nothing until an initializer is set; after that it only makes sure the pool exists and
     * ignores the returned value.
     */
    public static void flushPool() {
        if (initializer == null) {
            return;
        }
        getPool();
    }
}
