package analytics;

/**
 * An analytics event as the playback callbacks receive it.
 */
public class AnalyticsEvent {
}
