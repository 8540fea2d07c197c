package unit;

/**
 * Whether a layout runs left to right or right to left.
 */
public enum LayoutDirection {
    /**
     * Ordinal 0 is left to right and ordinal 1 is right to left; reordering changes both.
     */
    Ltr,
    Rtl
}
