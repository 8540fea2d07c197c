// Stand-in for BidMachine: ends an ad's lifetime through a scheduler.
package io.bidmachine;

import task.ExpirationTask;

public class ExpirationHandler {

    public interface TaskScheduler {
        void scheduleTask(ExpirationTask task, long delay);

        void cancelTask(ExpirationTask task);
    }
}
