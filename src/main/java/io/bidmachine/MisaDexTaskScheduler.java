/*
 * Routes expiration task scheduling and cancellation to MisaDexTaskManager, treating every delay
 * as milliseconds.
 */
package io.bidmachine;

import java.util.concurrent.TimeUnit;

import task.ExpirationTask;

public final class MisaDexTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override
    public void scheduleTask(ExpirationTask task, long delay) {
        MisaDexTaskManager.schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    @Override
    public void cancelTask(ExpirationTask task) {
        MisaDexTaskManager.cancel(task);
    }

}
