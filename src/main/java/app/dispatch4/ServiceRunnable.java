package app.dispatch4;

import yads.g9_2;
import yads.ps;

/**
 * Runs ps.a or ps.b on the stored owner and request, depending on kind.
 */
public final class ServiceRunnable implements Runnable {
    public final g9_2 request;
    public final ps owner;
    public final int kind;

    public ServiceRunnable(ps owner, g9_2 request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    /**
     * Runs on whatever thread executes this runnable.
     */
    @Override
    public final void run() {
        // Kind 0 selects ps.a; any other value selects ps.b.
        if (this.kind == 0) {
            ps.a(this.owner, this.request);
        } else {
            ps.b(this.owner, this.request);
        }
    }
}
