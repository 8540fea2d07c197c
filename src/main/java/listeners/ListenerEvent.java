package listeners;

/**
 * One event handed to each registered listener.
 */
public interface ListenerEvent {
    /**
     * Called once for each listener; the listener is untyped and must be cast.
     */
    void invoke(Object listener);
}
