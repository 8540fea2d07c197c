package metadata;

/**
 * The media data that a load or format event is about.
 */
public final class MediaEventMetadata {
}
