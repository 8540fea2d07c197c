package layout;

/**
 * The placed bounds of a laid-out node: its size packed as width (high 32 bits) and height (low
 * 32 bits), and the mapping of its local offsets to the root.
 */
public interface Coordinates {
    /**
     * Width in the high half and height in the low; read each half with a shift and an int cast.
     */
    long size();

    /** The root offset of a packed local offset (x float bits high, y float bits low). */
    long localToRoot(long localOffset);
}
