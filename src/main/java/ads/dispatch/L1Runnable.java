/*
 * A Runnable that calls static l1_2.c for kind 0 and l1_2.b for any other kind, passing the stored
 * target.
 */
package ads.dispatch;

import com.inmobi.media.l1_2;

public final class L1Runnable implements Runnable {
    public final l1_2 target;
    public final int kind;

    public L1Runnable(l1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each break leaves the switch and ends run, the same effect as return elsewhere.
        switch (this.kind) {
            case 0:
                l1_2.c(this.target);
                break;
            default:
                l1_2.b(this.target);
                break;
        }
    }
}
