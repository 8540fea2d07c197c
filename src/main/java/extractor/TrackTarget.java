package extractor;

/**
 * Receives the samples of one extracted track.
 */
public interface TrackTarget {
}
