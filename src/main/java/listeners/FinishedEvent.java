package listeners;

import media.EventFlags;

/**
 * Heard by each listener once a round of events has been sent to it.
 */
public interface FinishedEvent {
    /**
     * flags hold the events this listener heard in the round that just ended.
     */
    void onFinished(Object listener, EventFlags flags);
}
