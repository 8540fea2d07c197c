package sdk;

import remoteconfig.ConfigHolder;

/**
 * The app's remote config instance, set once the activity starts; null until then.
 */
public final class RemoteConfigHolder {
    /**
     * Set in AppActivity.onCreate; readers before that see null.
     */
    public static ConfigHolder configHolder;

    private RemoteConfigHolder() {
    }
}
