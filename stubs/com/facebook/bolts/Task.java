// Stand-in for the Facebook SDK's bolts Task: its companion's timeout cancels the scheduled work and the task.
package com.facebook.bolts;

import java.util.concurrent.ScheduledFuture;

public class Task {
    public static class Companion {
        public static void b(ScheduledFuture scheduled, TaskCompletionSource source) {
            scheduled.cancel(true);
            source.trySetCancelled();
        }
    }
}
