package loading;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * A loading indicator view; an animator sets fraction and redraws dirtyRect.
 */
public class LoadingView extends View {
    public float fraction;
    /**
     * Kept as a field, so no Rect is allocated each time the view redraws.
     */
    public final Rect dirtyRect = new Rect();

    public LoadingView(Context context) {
        super(context);
    }
}
