package async;

/**
 * Takes the result of a ResultCallable.
 */
public interface ResultConsumer {
    /**
     * Gets the result as a plain Object; the consumer must cast it.
     */
    void accept(Object result);
}
