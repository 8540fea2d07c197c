/*
 * A Function0 that returns the value of one of fifteen static cm methods applied to the stored cm
 * target, chosen by kind.
 */
package ads.dispatch;

import com.inmobi.media.cm;

import functions.Function0;

public final class CmSupplier implements Function0 {
    public final cm target;
    public final int kind;

    public CmSupplier(cm target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The mapping is not alphabetical: kinds 0 to 13 call e, b, j, n, c, k, o, l, m, i, a, f,
        // d and g, and every other value, including negatives, calls h. If a kind number a caller
        // uses is changed, the call silently goes to a different method instead of failing.
        switch (this.kind) {
            case 0:
                return cm.e(this.target);
            case 1:
                return cm.b(this.target);
            case 2:
                return cm.j(this.target);
            case 3:
                return cm.n(this.target);
            case 4:
                return cm.c(this.target);
            case 5:
                return cm.k(this.target);
            case 6:
                return cm.o(this.target);
            case 7:
                return cm.l(this.target);
            case 8:
                return cm.m(this.target);
            case 9:
                return cm.i(this.target);
            case 10:
                return cm.a(this.target);
            case 11:
                return cm.f(this.target);
            case 12:
                return cm.d(this.target);
            case 13:
                return cm.g(this.target);
            default:
                return cm.h(this.target);
        }
    }
}
