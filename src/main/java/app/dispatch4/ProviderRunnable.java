package app.dispatch4;

import yads.cl;
import yads.pa0;

/**
 * Passes the stored provider to the listener's c or d method, depending on kind.
 */
public final class ProviderRunnable implements Runnable {
    public final cl listener;
    public final pa0 provider;
    public final int kind;

    public ProviderRunnable(cl listener, pa0 provider, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.provider = provider;
    }

    @Override
    public final void run() {
        // Any nonzero kind selects d; only kind 0 selects c. This is the reverse of the mapping in
        // ErrorRunnable.
        if (this.kind != 0) {
            this.listener.d(this.provider);
        } else {
            this.listener.c(this.provider);
        }
    }
}
