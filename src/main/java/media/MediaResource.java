package media;

/**
 * One media source of a list that a renderer plays.
 */
public final class MediaResource {
}
