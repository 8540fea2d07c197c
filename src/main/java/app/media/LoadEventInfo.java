package app.media;

/**
 * The load that a load event is about.
 */
public final class LoadEventInfo {
}
