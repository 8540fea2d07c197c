/*
 * A single ViewTreeObserver pre-draw listener whose behaviour is chosen by kind: kind 0 schedules
 * a visibility check for a TrackerSession, while the other kinds hand the target to static helpers
 * of other libraries and return their answer.
 */
package impression;

import android.view.ViewTreeObserver;

import com.chartboost.sdk.impl.bl;
import com.yandex.div.core.view.OnPreDrawListeners;

import functions.Function0;

import net.pubnative.lite.sdk.visibility.VisibilityTracker;

import yads.uw2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int kind;

    public PreDrawListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        // With kind 0, pending coalesces frames so only one visibilityChecker is queued at a time;
        // returning true lets the frame draw.
        switch (this.kind) {
            case 0: {
                TrackerSession session = (TrackerSession)this.target;
                // A missing or collected rootViewRef ends the session through reset.
                if (session.rootViewRef == null || session.rootViewRef.get() == null) {
                    session.reset();
                } else if (!session.pending) {
                    session.pending = true;
                    session.handler.postDelayed(session.visibilityChecker, 100L);
                }

                return true;
            }
            case 1:
                return bl.j((bl)this.target);
            case 2:
                return VisibilityTracker.a((VisibilityTracker)this.target);
            case 3:
                return OnPreDrawListeners.a((Function0)this.target);
            // Any kind other than 0 to 3 takes this branch.
            default:
                return uw2.a((uw2)this.target);
        }
    }
}
