package app.dispatch4;

import yads.cl;

/**
 * Passes the stored exception to the listener's d or c method, depending on kind.
 */
public final class ErrorRunnable implements Runnable {
    public final cl listener;
    public final Exception error;
    public final int kind;

    public ErrorRunnable(cl listener, Exception error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    /**
     * The stored exception is passed on, not rethrown.
     */
    @Override
    public final void run() {
        // Any nonzero kind selects c; only kind 0 selects d.
        if (this.kind != 0) {
            this.listener.c(this.error);
        } else {
            this.listener.d(this.error);
        }
    }
}
