package events;

/**
 * Hears coded events with their data.
 */
public interface EventListener {
    /**
     * What data holds depends on the code; sender and listener must agree on each pairing.
     */
    void onEvent(int code, Object data);
}
