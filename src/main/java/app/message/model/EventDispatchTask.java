package app.message.model;

/**
 * The look of a message.
 */
public final class EventDispatchTask {
}
