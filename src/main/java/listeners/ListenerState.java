package listeners;

/**
 * A state that an event listener is told about.
 */
public final class ListenerState {
}
