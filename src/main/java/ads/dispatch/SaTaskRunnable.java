/*
 * Defers one of three calls on an sa owner. Mode 0 runs sa.a, 1 runs sa.b, and any other mode runs
 * sa.c.
 */
package ads.dispatch;

import com.inmobi.media.sa;

public final class SaTaskRunnable implements Runnable{
    public final int mode;
    public final sa owner;
    public SaTaskRunnable(sa owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override public final void run() {
        switch (mode) {
            case 0:
                sa.a(owner);
                return;
            case 1:
                sa.b(owner);
                return;
            default:
                sa.c(owner);
        }
    }
}
