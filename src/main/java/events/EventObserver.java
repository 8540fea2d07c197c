package events;

/**
 * An observer that an ObserverHolder keeps.
 */
public interface EventObserver {
}
