package functions;

/**
 * A function of no arguments.
 */
public interface Function0 {
    /**
     * Untyped: callers cast the result to what they expect.
     */
    Object invoke();
}
