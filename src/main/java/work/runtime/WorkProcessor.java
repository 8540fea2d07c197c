package work.runtime;

import work.WorkRunId;
import work.extras.WorkExtras;

/**
 * Starts pieces of work and hears when each has run.
 */
public interface WorkProcessor {
    /**
     * Each start hands over the token of the work together with its extras.
     */
    void startWork(WorkToken token, WorkExtras extras);

    /**
     * Reports one finished run, and whether it must be scheduled again.
     */
    void onExecuted(WorkRunId id, boolean needsReschedule);
}
