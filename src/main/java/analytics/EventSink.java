package analytics;

/** A receiver of analytics events, such as {@link AnalyticsEventLogger}. */
public interface EventSink {
}
