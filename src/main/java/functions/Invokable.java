package functions;

/**
 * A function of one argument.
 */
public interface Invokable {
    /**
     * Untyped: callers cast both the argument and the result.
     */
    Object invoke(Object value);
}
