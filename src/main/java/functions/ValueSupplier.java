package functions;

/**
 * Hands out one value when asked.
 */
public interface ValueSupplier {
    /**
     * Untyped: callers cast the value to what they expect.
     */
    Object get();
}
