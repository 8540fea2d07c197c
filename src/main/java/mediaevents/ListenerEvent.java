package mediaevents;

/**
 * One event handed to each listener of a listener set.
 */
public interface ListenerEvent extends listeners.ListenerEvent {
}
