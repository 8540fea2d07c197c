// Stand-in for a shrunk Guava internal (an AbstractFuture): it completes from another future and runs the callbacks handed to it.
package com.google.common.util.concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import futures.PendingCallback;

public class C_2 extends CompletableFuture<Object> {
    /** Takes the result (or failure) of a finished future. */
    public void l(ListenableFuture future) {
        try {
            complete(future.get());
        } catch (ExecutionException e) {
            completeExceptionally(e.getCause());
        } catch (InterruptedException | RuntimeException e) {
            completeExceptionally(e);
        }
    }

    /** Runs the callback once this future is done. */
    public void h(PendingCallback callback) {
        whenComplete((value, error) -> callback.run());
    }
}
