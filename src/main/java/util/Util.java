package util;

import android.os.Build;

/**
 * Device facts read once from the platform.
 */
public final class Util {
    /**
     * Read once when the class loads, and fixed for the rest of the process.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final String MODEL = Build.MODEL;

    private Util() {
    }
}
