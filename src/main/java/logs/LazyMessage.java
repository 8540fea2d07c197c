package logs;

/**
 * A log message built only when it is read.
 */
public interface LazyMessage {
    /**
     * Returns the message's value; the work to build it waits until here.
     */
    Object get();
}
