// Stand-in for the Facebook SDK's bolts TaskCompletionSource: the side that finishes a task.
package com.facebook.bolts;

public class TaskCompletionSource {
    private boolean cancelled;

    public synchronized boolean trySetCancelled() {
        if (cancelled) {
            return false;
        }
        cancelled = true;
        return true;
    }
}
