/*
 * A Function1 that applies a stored l1_2 and the supplied argument to one of three static methods,
 * on h1_2, j1_2 or l1_2.
 */
package ads.dispatch;

import com.inmobi.media.W_2;
import com.inmobi.media.e6_2;
import com.inmobi.media.h1_2;
import com.inmobi.media.j1_2;
import com.inmobi.media.l1_2;

import functions.Function1;

public final class L1Function implements Function1 {
    public final l1_2 target;
    public final int kind;

    public L1Function(l1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object invoke) {
        // The argument is cast according to kind: to W_2 for kinds 0 and 1 and to e6_2 otherwise,
        // so an argument of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return h1_2.a(this.target, (W_2) invoke);
            case 1:
                return j1_2.a(this.target, (W_2) invoke);
            default:
                return l1_2.a(this.target, (e6_2) invoke);
        }
    }
}
