package listenerset;

import media.EventFlags;

/**
 * One listener of a listener set, with the flags of the events it heard since it was last told
 * that a round of events finished.
 */
public class ListenerHolder {
    public final Object listener;
    /**
     * Starts empty and collects the flags of the events heard since the last finished call.
     */
    public EventFlags flags = new EventFlags();
    /** Set when an event reached the listener and the finished call is still owed. */
    public boolean pending;
    /** Set once the listener is removed; it hears no more events. */
    public boolean released;

    public ListenerHolder(Object listener) {
        // A new holder starts with no finished call owed and not released.
        this.listener = listener;
    }
}
