package geometry;

/**
 * Reads the parts of an offset packed in a long: x's float bits high, y's float bits low.
 */
public final class Offsets {
    /** The offset (0, 0). */
    public static final long ZERO = 0L;

    private Offsets() {
    }

    public static float x(long packed) {
        // An arithmetic shift works here, because the int cast keeps only the 32 bits moved down.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
