package navigation;

/**
 * Hears a back press.
 */
public interface BackTarget {
    /**
     * Takes the back press and returns nothing to the caller.
     */
    void onBack();
}
