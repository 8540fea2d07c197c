/*
 * Pairs a PeriodId with a Timeline; both are fixed when the object is constructed.
 */
package app.media;

public final class PeriodInfo {
    public final PeriodId periodId;
    public final Timeline timeline;

    public PeriodInfo(final PeriodId order, final Timeline timeline) {
        this.periodId = order;
        this.timeline = timeline;
    }
}
