package spinner;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * A spinner view; an animator sets fraction and redraws dirtyRect.
 */
public class SpinnerView extends View {
    public float fraction;
    /**
     * One rectangle reused for every redraw, so none is allocated per frame.
     */
    public final Rect dirtyRect = new Rect();

    public SpinnerView(Context context) {
        super(context);
    }
}
