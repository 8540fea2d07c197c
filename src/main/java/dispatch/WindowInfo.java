package dispatch;

import app.media.PeriodId;

/**
 * The window and period that a media source's events are reported for.
 */
public final class WindowInfo {
    public final int windowIndex;
    public final PeriodId periodId;

    public WindowInfo(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        // Both fields are fixed at construction and kept as given.
        this.periodId = periodId;
    }
}
