package images;

/**
 * The image that a message shows.
 */
public final class ImageSpec {
}
