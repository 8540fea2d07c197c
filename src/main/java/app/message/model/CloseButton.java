package app.message.model;

/**
 * A message's close button.
 */
public final class CloseButton {
}
