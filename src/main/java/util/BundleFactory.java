package util;

/**
 * Small static helpers that the shrinker merged into one class.
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    /** Joins a message prefix and a value into one string. */
    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    /**
     * Moves from start toward end by fraction, counted from base: (end - start) * fraction + base.
     */
    public static float lerp(float end, float start, float fraction, float base) {
        // With base equal to start this is plain interpolation: start 10, end 20 and fraction 0.25
        // give 12.5.
        return (end - start) * fraction + base;
    }
}
