package app.callbacks;

/**
 * Supplies a bitmap for a message's media.
 */
public interface BitmapProvider {
}
