package events;

/**
 * What tracked URLs are reported for.
 */
public interface TrackingSource {
}
