/*
 * A Function0 that returns one of three static l1_2 results for the stored target.
 */
package ads.dispatch;

import com.inmobi.media.l1_2;

import functions.Function0;

public final class L1Supplier implements Function0 {
    public final l1_2 target;
    public final int kind;

    public L1Supplier(l1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns a, kind 1 returns d, and every other value returns e.
        switch (this.kind) {
            case 0:
                return l1_2.a(this.target);
            case 1:
                return l1_2.d(this.target);
            default:
                return l1_2.e(this.target);
        }
    }
}
