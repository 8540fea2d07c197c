/*
 * A Runnable that passes a stored Ca_2 to one of three single-argument static Ca_2 methods, picked
 * by kind.
 */
package ads.dispatch;

import com.inmobi.media.Ca_2;

public final class CaRunnable implements Runnable {
    public final Ca_2 target;
    public final int kind;

    public CaRunnable(Ca_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 runs b and kind 1 runs a. Every other value runs c.
        switch (this.kind) {
            case 0:
                Ca_2.b(this.target);
                return;
            case 1:
                Ca_2.a(this.target);
                return;
            default:
                Ca_2.c(this.target);
                return;
        }
    }
}
