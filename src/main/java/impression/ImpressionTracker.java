/*
 * Root of impression tracking: it keeps the tracked views and, for each one, the uptime at which a
 * session's VisibilityChecker first saw it visible. The checker reaches this object through
 * holder, then fills or prunes viewTimestamps and posts checkRunnable on handler. destroy
 * unregisters the views and ends the session.
 */
package impression;

import callbacks.ImpressionRegistry;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.common.util.concurrent.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Root tracker for views
 */
public final class ImpressionTracker {

    public WeakReference rootView = null;
    public final ArrayList trackedViews = new ArrayList<>();
    public final HashMap viewTimestamps = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final L checkRunnable = new L(this);

    public TrackerSession session = null;
    /**
     * The session's rootViewRef holds this holder, and VisibilityChecker casts it back to reach
     * viewTimestamps and handler.
     */
    public final ImpressionTrackerHolder holder = new ImpressionTrackerHolder(this);

    public double sessionTimeout = 0.0;
    public final int state = 0;

    /**
     * unregisters all tracked views and closes the session
     */
    public final void destroy() {
        // Each tracked view is unregistered from ImpressionRegistry before the lists are cleared,
        // and removing what-0 messages also drops a queued checkRunnable posted by postDelayed.
        ArrayList views = this.trackedViews;
        int size = views.size();
        for (int i = 0; i < size; i++) {
            View view = (View) views.get(i);
            ImpressionRegistry.getInstance().unregisterView(view);
        }

        this.handler.removeMessages(0);
        this.trackedViews.clear();
        this.viewTimestamps.clear();

        if (this.session != null) {
            this.session.reset();
            this.session = null;
        }
    }

    @Override
    public final boolean equals(Object object)
    {
        // A View matches when it is in trackedViews, an ImpressionListener goes through rootView's
        // equals, and anything else uses identity.
        if (object instanceof View) {
            return trackedViews.contains(object);
        }
        else if (object instanceof ImpressionListener) {
            return rootView.equals(object);
        } else {
            return super.equals(object);
        }
    }
}
