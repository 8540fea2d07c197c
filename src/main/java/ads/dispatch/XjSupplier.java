/*
 * A Function0 that returns one of nineteen static xj results for the stored target, chosen by
 * kind.
 */
package ads.dispatch;

import com.inmobi.media.xj;

import functions.Function0;

public final class XjSupplier implements Function0 {
    public final xj target;
    public final int kind;

    public XjSupplier(xj target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 call a and b, kinds 2 to 9 call l through s in order, and kinds 10 to 17
        // call c through j, so for example kind 12 calls e. Every other value calls k.
        switch (this.kind) {
            case 0: return xj.a(this.target);
            case 1: return xj.b(this.target);
            case 2: return xj.l(this.target);
            case 3: return xj.m(this.target);
            case 4: return xj.n(this.target);
            case 5: return xj.o(this.target);
            case 6: return xj.p(this.target);
            case 7: return xj.q(this.target);
            case 8: return xj.r(this.target);
            case 9: return xj.s(this.target);
            case 10: return xj.c(this.target);
            case 11: return xj.d(this.target);
            case 12: return xj.e(this.target);
            case 13: return xj.f(this.target);
            case 14: return xj.g(this.target);
            case 15: return xj.h(this.target);
            case 16: return xj.i(this.target);
            case 17: return xj.j(this.target);
            default: return xj.k(this.target);
        }
    }
}
