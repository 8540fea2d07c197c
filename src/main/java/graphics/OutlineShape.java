package graphics;

import unit.Density;
import unit.LayoutDirection;

/**
 * A shape that gives its outline for a size.
 */
public interface OutlineShape {
    /** size is packed as geometry.Size packs it. */
    Outline createOutline(long size, LayoutDirection layoutDirection, Density density);
}
