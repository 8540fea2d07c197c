package compat;

import android.content.Context;

/** Context helpers for storage. */
public final class StorageContextHelper {

    private StorageContextHelper() {
    }

    /** A context whose storage is device-protected (API 24 and later). */
    public static Context createDeviceProtectedStorageContext(Context context) {
        // Needs API 24; calling it on an older device throws NoSuchMethodError.
        return context.createDeviceProtectedStorageContext();
    }
}
