package app.core;

/**
 * A listener of playback analytics events.
 */
public interface AnalyticsCallback {
}
