/*
 * A Function0 that returns one of five static Tc_2 results for the stored target.
 */
package ads.dispatch;

import com.inmobi.media.Tc_2;

import functions.Function0;

public final class TcSupplier implements Function0 {
    public final Tc_2 target;
    public final int kind;

    public TcSupplier(Tc_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 call c, e, b and a. Every other value, including negatives, calls d.
        switch (this.kind) {
            case 0:
                return Tc_2.c(this.target);
            case 1:
                return Tc_2.e(this.target);
            case 2:
                return Tc_2.b(this.target);
            case 3:
                return Tc_2.a(this.target);
            default:
                return Tc_2.d(this.target);
        }
    }
}
