package listeners;

import records.EventRecord;

/**
 * Hears the messages, records, errors and state changes of a source and of its items.
 */
public interface EventListener {
    void onMessage(String message);

    void onNotice(String message);

    void onDebug(String message);

    void onError(Throwable error);

    void onRecord(EventRecord record);

    void onRecordUpdated(EventRecord record);

    void onStateChanged(ListenerState state);

    void onFinished();

    /**
     * The item variants name the item the event is about; the others concern the source itself.
     */
    void onItemMessage(Object item, String message);

    void onItemError(Object item, Throwable error);

    void onItemRecord(Object item, EventRecord record);

    void onItemRecordUpdated(Object item, EventRecord record);

    /**
     * Comes last among the item record calls; the record is passed even though it is gone.
     */
    void onItemRecordRemoved(Object item, EventRecord record);
}
