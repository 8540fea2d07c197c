package support;

import android.graphics.RectF;

import geometry.Offsets;
import geometry.Size;

/**
 * Builds rectangles from packed offsets and sizes.
 */
public final class Rects {
    private Rects() {
    }

    /** The rectangle whose top-left corner is at offset and that has the given size. */
    public static RectF rectOf(long offset, long size) {
        float left = Offsets.x(offset);
        float top = Offsets.y(offset);
        // Offset (10, 20) with size 30 by 40 gives left 10, top 20, right 40 and bottom 60.
        return new RectF(left, top, left + Size.width(size), top + Size.height(size));
    }
}
