package impression;

import android.view.View;

/**
 * Pairs a view with the visible-area fraction it must reach; comparing it against a View checks
 * the wrapped view, which indexOfView relies on.
 */
public final class TrackedView {
    public View view;
    public double visibilityThreshold;

    @Override
    public final boolean equals(Object object)
    {
        if (object instanceof View) {
            return object.equals(view);
        }
        else {
            return super.equals(object);
        }
    }
}
