package results;

/**
 * Hears one result.
 */
public interface ResultCallback {
    /**
     * Takes one result of any type and returns nothing.
     */
    void invoke(Object result);
}
