package graphics;

import android.graphics.RectF;

/**
 * An outline that is a rectangle.
 */
public final class RectangleOutline extends Outline {
    public final RectF rect;

    public RectangleOutline(RectF rect) {
        // Held as given, not copied, so later changes to the RectF show through.
        this.rect = rect;
    }
}
