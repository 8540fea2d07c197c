package app.suspend.tasks;

/**
 * The touched view, its activity and when tracking started, for the touch report.
 */
public final class TouchTracker {
    public Object activity;
    public Object view;
    public long startTime;
}
