package functional;

/**
 * Maps one value to another.
 */
public interface Transform {
    /**
     * Untyped: callers cast both the argument and the result.
     */
    Object apply(Object value);
}
