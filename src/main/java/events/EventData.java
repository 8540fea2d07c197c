package events;

/**
 * What is recorded with a tracked event.
 */
public class EventData {
    /**
     * Null until a caller fills it in.
     */
    public String networkName;
}
