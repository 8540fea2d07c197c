package checks;

/**
 * Checks on enums kept as ints, where 0 stands for a missing (null) constant.
 */
public final class EnumChecks {

    private EnumChecks() {
    }

    /** Throws when the int-coded value of the named parameter is missing (0). */
    public static void checkValue(int value, String name) {
        // Only 0 throws; any other value, even one no constant has, passes.
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
