package app.suspend.tasks;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import ad.vast.TaskRunnable;

import app.view.util.EventReporter;

/**
 * The touched view, its activity and when tracking started, for the touch report.
 */
public final class TouchTracker {
    public Object activity;
    public Object view;
    public long startTime;

    /**
     * A release on the view is reported as a click under the view's class name, one at a time:
     * the report clears EventReporter.clickReporting when it is done.
     */
    public void track(View touched, MotionEvent event) {
        // Only the release is reported, and none while an earlier report is still running.
        if (event.getActionMasked() != MotionEvent.ACTION_UP || EventReporter.clickReporting) {
            return;
        }
        EventReporter.clickReporting = true;
        view = touched;
        // The event is copied with obtain, because the caller may recycle the original.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, touched.getClass().getName(), MotionEvent.obtain(event), 15));
    }
}
