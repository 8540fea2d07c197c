package app.ads2;

import android.os.Bundle;

/**
 * Rebuilds a value from the Bundle it was saved in.
 */
public interface BundleFactory {
    /**
     * Builds a new value from the bundle that one was saved to.
     */
    BundleModel fromBundle(Bundle bundle);
}
