package priorities;

/**
 * The priority of a transport context, stored by its number.
 */
public enum PriorityMapping {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    /**
     * The priority stored as the given number; an unknown number throws IllegalArgumentException.
     */
    public static PriorityMapping fromValue(int value) {
        PriorityMapping[] all = values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return all[value];
    }
}
