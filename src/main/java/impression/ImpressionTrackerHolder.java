package impression;

/**
 * Holds an ImpressionTracker so that it can be referenced weakly
 */
public final class ImpressionTrackerHolder {
    /**
     * Strong reference; TrackerSession.rootViewRef is expected to point weakly at this holder.
     */
    public final ImpressionTracker tracker;
    public ImpressionTrackerHolder(ImpressionTracker tracker) {
        this.tracker = tracker;
    }
}
