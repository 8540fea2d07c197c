package source;

/**
 * An event of a media source that goes with a prepared track selection.
 */
public final class MediaEvent {
}
