package app.message.model;

/**
 * Where a message comes from.
 */
public final class MessageOrigin {
}
