package source;

/**
 * What a track selection is built for.
 */
public final class TrackSelectionSpec {
}
