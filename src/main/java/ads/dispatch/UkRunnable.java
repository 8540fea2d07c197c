/*
 * A Runnable that calls one of three single-argument static Uk methods on the stored target.
 */
package ads.dispatch;

import com.inmobi.media.Uk;

public final class UkRunnable implements Runnable {
    public final Uk target;
    public final int kind;

    public UkRunnable(Uk target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 runs a, kind 1 runs c and others run b, a different mapping from UkMapRunnable's.
        switch (this.kind) {
            case 0:
                Uk.a(this.target);
                return;
            case 1:
                Uk.c(this.target);
                return;
            default:
                Uk.b(this.target);
                return;
        }
    }
}
