/*
 * Wraps a touch listener so every event also goes to a touch tracker, while keeping the wrapped
 * listener's answer.
 */
package ui.touch;

import android.view.MotionEvent;
import android.view.View;

import app.suspend.tasks.TouchTracker;

public final class TouchListenerWrapper implements View.OnTouchListener {
    public View.OnTouchListener delegate;

    public TouchTracker touchCallback;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean result = false;
        if (delegate != null) {
            // With no delegate, the event is reported as not consumed.
            result = delegate.onTouch(view, event);
        }
        // The tracker runs after the delegate. Its exceptions are swallowed so that they cannot
        // change or break touch handling.
        try {
            if (touchCallback != null) {
                touchCallback.track(view, event);
            }
        } catch (Throwable ignored) {
        }

        return result;
    }
}
