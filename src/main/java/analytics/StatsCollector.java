package analytics;

import app.ads2.PlaybackSnapshot;

/**
 * Playback statistics that the callbacks fill in.
 */
public class StatsCollector {
    /**
     * Null and 0 until the callbacks fill them in.
     */
    public PlaybackSnapshot lastSnapshot;
    public int primaryTotal;
    public int secondaryTotal;
    public int loadDataType;
}
