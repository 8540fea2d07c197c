package listeners;

/**
 * Hears an activity result.
 */
public interface ListenerEvent {
    void onActivityResult(Object result);
}
