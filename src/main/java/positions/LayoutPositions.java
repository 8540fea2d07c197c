package positions;

import layout.Coordinates;

/**
 * Where laid-out nodes sit.
 */
public final class LayoutPositions {
    private LayoutPositions() {
    }

    /** The packed root offset of the node's top left corner (local offset zero). */
    public static long position(Coordinates coordinates) {
        // 0L is the packed local offset (0, 0), so this is the corner's root position.
        return coordinates.localToRoot(0L);
    }
}
