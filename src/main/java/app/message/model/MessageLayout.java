package app.message.model;

/**
 * Where and how large a message is laid out.
 */
public final class MessageLayout {
}
