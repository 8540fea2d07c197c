package geometry;

/**
 * A size packed in a long: the width's float bits high, the height's float bits low.
 */
public final class Size {
    public final long packedValue;

    public Size(long packedValue) {
        // Example: width 1f and height 2f pack as 0x3F80000040000000L.
        this.packedValue = packedValue;
    }

    public static float width(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float height(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
