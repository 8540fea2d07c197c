package callback;

/**
 * An event that is handed to each registered listener in turn.
 */
public interface EventListener {
    /**
     * Called once per listener; listener is an Object, so the event casts it.
     */
    void accept(Object listener);
}
