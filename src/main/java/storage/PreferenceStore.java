/*
 * putString stores one string with apply, which updates memory at once and writes to disk
 * asynchronously, reporting no failure.
 */
package storage;

import android.content.SharedPreferences;

/**
 * Writes values into shared preferences.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
