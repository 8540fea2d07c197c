package bundles;

import android.os.Bundle;

/**
 * Builds a bundle holding one string pair.
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        // A null value is stored as a null string under the key.
        bundle.putString(key, value);
        return bundle;
    }
}
