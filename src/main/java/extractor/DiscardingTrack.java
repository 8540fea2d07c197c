package extractor;

/**
 * A track target that drops every sample.
 */
public class DiscardingTrack implements TrackTarget {
}
