package logging;

/**
 * Builds a log message only when it is logged.
 */
public interface MessageSupplier {
    /**
     * Building the message's value is left until this is called.
     */
    Object get();
}
