/*
 * A Function0 that returns U_2.c for kind 0 and U_2.b for every other kind, both applied to the
 * stored target.
 */
package ads.dispatch;

import com.inmobi.media.U_2;

import functions.Function0;

public final class U2Supplier implements Function0 {
    public final U_2 target;
    public final int kind;

    public U2Supplier(U_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return U_2.c(this.target);
            default:
                return U_2.b(this.target);
        }
    }
}
