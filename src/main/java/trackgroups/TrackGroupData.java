package trackgroups;

/**
 * A group of tracks of one kind.
 */
public class TrackGroupData {
    /**
     * The number of tracks, so valid track indices are 0 to length - 1.
     */
    public int length;
}
