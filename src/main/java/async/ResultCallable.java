package async;

/**
 * Work that computes a result off the caller's thread.
 */
public interface ResultCallable {
    /**
     * Declared to throw any Exception, so callers must catch failures.
     */
    Object call() throws Exception;
}
