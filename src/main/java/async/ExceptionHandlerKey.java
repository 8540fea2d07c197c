package async;

/**
 * The key under which an ExceptionHandler is stored in a context.
 */
public final class ExceptionHandlerKey {
    /**
     * The one instance; the private constructor keeps it the only key.
     */
    public static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();

    private ExceptionHandlerKey() {
    }
}
