package tracks;

/**
 * Track selection parameters.
 */
public class TrackParameters {
}
