package media;

/**
 * Where a tracked event came from; TrackedEvent keeps one for its start and one for its end.
 */
public final class EventSource {
}
