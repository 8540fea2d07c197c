package session;

/**
 * Hears a session that starts before its context is attached.
 */
public interface SessionCallbacks {
    /**
     * Called when a session starts with no context attached yet.
     */
    void onContextNotAttached();
}
