package content;

/**
 * Content data that a message carries.
 */
public final class ContentData {
}
