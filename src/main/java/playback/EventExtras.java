package playback;

/**
 * The extra data that goes with a tracked event's start or end.
 */
public final class EventExtras {
}
