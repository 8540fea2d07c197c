package mediaevents;

/**
 * One listener of a listener set, with the flags of the events it heard.
 */
public final class ListenerHolder extends listenerset.ListenerHolder {
    /**
     * Hands the listener to the listenerset.ListenerHolder constructor.
     */
    public ListenerHolder(Object listener) {
        super(listener);
    }
}
