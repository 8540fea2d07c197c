/*
 * Future that, when run, adopts the outcome of its delegate through setFuture, then drops the
 * delegate reference once done; pendingToString shows the delegate while it is still pending.
 */
package com.google.common.util.concurrent;

public final class M_2 extends l_2 implements Runnable {
    public ListenableFuture delegate;

    @Override
    public final void afterDone() {
        this.delegate = null;
    }
    @Override
    public final String pendingToString() {
        ListenableFuture listenableFuture = this.delegate;
        if (listenableFuture != null) {
            return "delegate=[" + listenableFuture + "]";
        }
        return null;
    }
    @Override
    public final void run() {
        ListenableFuture listenableFuture = this.delegate;
        if (listenableFuture != null) {
            setFuture(listenableFuture);
        }
    }
}
