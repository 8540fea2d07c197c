// Stand-in for a shrunk Guava internal (an AbstractFuture): it completes from another future and runs the callbacks handed to it; hands on to Guava's AbstractFuture.
package com.google.common.util.concurrent;

import futures.PendingCallback;

public class C_2 extends AbstractFuture<Object> {
    /** Takes the result (or failure) of the given future. */
    public void l(ListenableFuture future) {
        setFuture(future);
    }

    /** Runs the callback once this future is done. */
    public void h(PendingCallback callback) {
        addListener(callback, MoreExecutors.directExecutor());
    }
}
