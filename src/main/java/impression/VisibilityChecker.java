/*
 * Runs on the session handler after a pre-draw and measures what fraction of each tracked view is
 * on screen. It notifies the owner in rootRef for the first visible view. It then sends the
 * visible and hidden lists to the ImpressionTracker, which it reaches through the session's
 * rootViewRef holder. That tracker is updated and rescheduled while its root lives and destroyed
 * otherwise.
 */
package impression;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.verve.ng.sdk.views.m;
import com.verve.ng.sdk.views.q_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Checks the visibility of all tracked views of a session and passes the
 * visible and hidden views on to the root tracker
 */
public final class VisibilityChecker implements Runnable {

    public final TrackerSession tracker;
    public volatile boolean impressionNotified;
    public final Rect visibleRect;
    public final ArrayList hiddenViews;
    public final ArrayList visibleViews;

    public VisibilityChecker(TrackerSession rootTracker) {
        tracker = rootTracker;
        this.impressionNotified = false;
        this.visibleRect = new Rect();
        this.hiddenViews = new ArrayList();
        this.visibleViews = new ArrayList();
    }

    @Override
    public final void run() {
        // pending is cleared first so a pre-draw during or after this run can queue the next
        // check.
        tracker.pending = false;
        ArrayList viewEntries;
        // this prevents a concurrent mod when looping
        synchronized(tracker.trackedEntries) {
            // The copy is taken under the lock that reset holds, so entries added or cleared
            // meanwhile only affect the next run.
            viewEntries = new ArrayList(tracker.trackedEntries);
        }

        for (Object object : viewEntries) {
            TrackedView view = (TrackedView) object;

            boolean visible = false;

            if (view != null && view.view != null) {
                View viewInList = view.view;
                double ratio = 0.0;

                // compare the visible area of the view with its full area
                try {
                    // Example: a 100x200 view with a 100x150 visible rect gives 15000 / 20000 =
                    // 0.75, which is visible for a threshold of 0.5; a zero-sized view stays
                    // hidden.
                    if (viewInList.isShown()
                            && viewInList.getParent() != null
                            && viewInList.getLocalVisibleRect(visibleRect)) {

                        float currentArea = this.visibleRect.height() * this.visibleRect.width();
                        float targetArea = viewInList.getHeight() * viewInList.getWidth();
                        if (targetArea > 0.0F) {
                            ratio = (double)currentArea / targetArea;
                            visible = ratio >= view.visibilityThreshold;
                        }
                    }
                }
                catch (Exception e) {
                    // Any exception from these view calls leaves the entry hidden for this run.
                    e.getMessage();
                }

                // report the visibility once per checker
                try {
                    // Nothing in this class clears impressionNotified, so q_2.a is called with the
                    // ratio of the first visible view found.
                    if (visible && !this.impressionNotified && tracker.rootRef != null) {
                        m owner = (m) tracker.rootRef.get();
                        if (owner != null) {
                            q_2.a(owner.a, ratio);
                            this.impressionNotified = true;
                        }
                    }
                }
                catch (Exception e) {
                    e.getMessage();
                }
            }

            if (visible) {
                visibleViews.add(view.view);
            } else {
                hiddenViews.add(view.view);
            }
        }

        // Results go to the ImpressionTracker only while rootViewRef still holds its holder.
        if (tracker.rootViewRef != null && tracker.rootViewRef.get() != null) {
            ImpressionTrackerHolder holder = (ImpressionTrackerHolder)tracker.rootViewRef.get();
            ImpressionTracker mainTracker = holder.tracker;
            HashMap viewTimestamps = mainTracker.viewTimestamps;
            // if the root has vanished, clear the tracker
            if (mainTracker.rootView != null && mainTracker.rootView.get() != null) {
                // check all timestamps and add any new views
                for (Object object : visibleViews) {
                    View view = (View)object;
                    if (viewTimestamps.containsKey(view)) {
                        continue;
                    }

                    // A view already present keeps its first timestamp, so the stored time marks
                    // the start of its unbroken visibility until a run finds it hidden.
                    viewTimestamps.put(view, SystemClock.uptimeMillis());
                }
                // remove any non active views
                for (Object object : hiddenViews) {
                    viewTimestamps.remove((View) object);
                }
                // if there are any views the handler will check them in 250 ms
                if (!viewTimestamps.isEmpty() && !mainTracker.handler.hasMessages(0)) {
                    // hasMessages(0) also sees a queued postDelayed runnable, so repeated runs do
                    // not post checkRunnable twice.
                    mainTracker.handler.postDelayed(mainTracker.checkRunnable, 250L);
                }
            } else {
                mainTracker.destroy();
            }
        }

        // These lists are fields reused by every run, so they are emptied for the next one.
        hiddenViews.clear();
        visibleViews.clear();
    }
}
