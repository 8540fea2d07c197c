package options;

/**
 * The settings of a media source that a track selector is built with.
 */
public final class SourceConfig {
}
