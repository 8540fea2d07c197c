package app.callbacks;

/**
 * Helpers for enums kept as ints: value n (from 1) stands for the constant with ordinal n - 1, and
 * 0 stands for none.
 */
public final class IntEnums {

    private IntEnums() {
    }

    /** The ordinal of the constant that the value stands for. */
    public static int ordinal(int value) {
        // Value 1 gives ordinal 0; the none value 0 gives -1.
        return value - 1;
    }

    /** The values of an enum with count constants: 1 to count. */
    public static int[] values(int count) {
        // For count 3 this gives {1, 2, 3}.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
