package functions;

/**
 * A function of no arguments.
 */
public interface NoArgFunction {
    /**
     * Untyped: callers cast the result to what they expect.
     */
    Object invoke();
}
