package priorities;

/**
 * The priority of a transport context, stored by its number.
 */
public enum PriorityMapping {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    /** The priority stored as the given number. */
    public static PriorityMapping fromValue(int value) {
        // Declaration order is the stored number: 0 DEFAULT, 1 VERY_LOW, 2 HIGHEST. Other numbers
        // throw.
        return values()[value];
    }
}
