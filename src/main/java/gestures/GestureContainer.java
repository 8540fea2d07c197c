package gestures;

import android.content.Context;
import android.view.GestureDetector;
import android.widget.FrameLayout;

/**
 * A container whose touches go to its gesture detector.
 */
public class GestureContainer extends FrameLayout {
    /**
     * Null until a caller assigns it; the constructor sets nothing.
     */
    public GestureDetector gestureDetector;

    public GestureContainer(Context context) {
        super(context);
    }
}
