// Shrunk copy of AndroidX's FastOutSlowInInterpolator (androidx.interpolator.view.animation).
package ui.progress2;

import android.view.animation.PathInterpolator;

public final class TrimInterpolator extends PathInterpolator {
    public TrimInterpolator() {
        // A cubic Bezier from (0, 0) to (1, 1) with control points (0.4, 0) and (0.2, 1).
        super(0.4f, 0.0f, 0.2f, 1.0f);
    }
}
