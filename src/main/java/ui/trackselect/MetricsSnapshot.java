/*
 * Mutable holder for timing values, a volume and an enabled flag, with no logic.
 */
package ui.trackselect;

public final class MetricsSnapshot {

    public long totalTime;
    public long startTime;
    public long pausedTime;
    public boolean enabled;
    public long endTime;
    public float volume;

    public MetricsSnapshot() {
    }
}
