/*
 * Holds one tracking session: the TrackedView entries guarded by locking the list, a handler, the
 * pending flag, a VisibilityChecker and a kind-0 PreDrawListener that posts it. rootRef gives the
 * object notified on first visibility, rootViewRef the holder that receives results, and viewRef
 * the view whose observer carries the listener.
 */
package impression;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Tracker for use within a single "session"
 * The session will continue so long as the root
 * WeakReference is valid
 */
public final class TrackerSession  {

    public volatile WeakReference rootRef;
    public WeakReference viewRef = null;
    // the session is reset once this reference vanishes
    public WeakReference rootViewRef = null;

    public final ArrayList trackedEntries = new ArrayList();
    /**
     * Built without a Looper, the handler binds to the constructing thread's Looper, so the
     * session must be created on a thread that has one.
     */
    public final Handler handler = new Handler();

    public boolean pending = false;
    public final VisibilityChecker visibilityChecker = new VisibilityChecker(this);
    public PreDrawListener preDrawListener = new PreDrawListener(this, 0);

    public TrackerSession() {
    }

    /**
     * Linear search using TrackedView's equals against a View; returns -1 when no entry wraps the
     * view.
     */
    public final int indexOfView(View view) {
        int i = 0;
        ArrayList entries;
        for (entries = this.trackedEntries; i < entries.size(); ++i) {
            if (((TrackedView) entries.get(i)).equals(view))
                return i;
        }
        return -1;
    }

    /**
     * Locks trackedEntries so VisibilityChecker cannot copy the list mid-reset; removing what-0
     * messages drops a queued check, and clearing pending lets a later pre-draw post again.
     */
    public final void reset() {
        synchronized(this.trackedEntries) {
            handler.removeMessages(0);
            if (rootRef != null) rootRef.clear();
            trackedEntries.clear();
            pending = false;

            if (viewRef != null) {
                View v = (View)this.viewRef.get();
                if (v != null && preDrawListener != null) {
                    ViewTreeObserver vto = v.getViewTreeObserver();
                    // Removing a listener from a dead observer throws, so removal happens only
                    // while the observer is alive.
                    if (vto.isAlive()) {
                        vto.removeOnPreDrawListener(this.preDrawListener);
                    }

                    this.preDrawListener = null;
                }
            }

            // Without rootViewRef, VisibilityChecker forwards nothing, and the next kind-0
            // pre-draw resets the session again.
            this.rootViewRef = null;
        }
    }
}
