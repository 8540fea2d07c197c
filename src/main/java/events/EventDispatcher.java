package events;

/**
 * Hands DRM session events to their listeners.
 */
public final class EventDispatcher {
}
