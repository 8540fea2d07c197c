package events;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the data of each finished event by its type until the event is cleared.
 */
public class EventController {
    public final Map<Object, EventData> finishedEvents = new ConcurrentHashMap<>();

    public void eventFinish(Object type, Object owner, EventData data, Object error) {
        // ConcurrentHashMap takes no nulls, so a null type or data throws; a second finish of the
        // same type replaces the data.
        finishedEvents.put(type, data);
    }

    public void clearEvent(Object type) {
        finishedEvents.remove(type);
    }
}
