package progress;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * A progress bar view; an animator sets fraction and redraws dirtyRect.
 */
public class ProgressView extends View {
    public float fraction;
    /**
     * One reused rectangle, so no Rect is allocated per redraw.
     */
    public final Rect dirtyRect = new Rect();

    public ProgressView(Context context) {
        super(context);
    }
}
