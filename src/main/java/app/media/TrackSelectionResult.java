package app.media;

/**
 * The tracks that a selection picked.
 */
public final class TrackSelectionResult {
}
