package records;

/**
 * One recorded event that an event listener is told about.
 */
public final class EventRecord {
}
