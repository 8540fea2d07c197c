/*
 * Pairs a primary and a secondary SourceList with an index. It records whether both refer to the
 * same list object, using reference equality.
 */
package video.motion;

public final class SourcePair {

    public final boolean identical;
    public final int index;
    public final SourceList primary;
    public final SourceList secondary;

    public SourcePair(SourceList primary, SourceList secondary, int initialIndex) {
        this.primary = primary;
        this.secondary = secondary;
        this.index = initialIndex;
        this.identical = primary == secondary;
    }

}
