package util;

/**
 * Number helpers of the media code.
 */
public final class MediaConstants {
    private MediaConstants() {
    }

    /** value kept within min..max. */
    public static float constrainValue(float value, float min, float max) {
        // When min exceeds max the result is min; 5 within 10..0 gives 10.
        return Math.max(min, Math.min(value, max));
    }
}
