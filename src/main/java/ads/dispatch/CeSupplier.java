/*
 * A Function0 that, on invoke, returns the result of one of eight static Ce_2 methods applied to
 * the stored target, so one class serves all eight calls, chosen by an int.
 */
package ads.dispatch;

import com.inmobi.media.Ce_2;

import functions.Function0;

public final class CeSupplier implements Function0 {
    public final Ce_2 target;
    public final int kind;

    public CeSupplier(Ce_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 select g, c, e, h, b, a and f, and any other value selects d. The result is
        // returned as Object with no check.
        switch (this.kind) {
            case 0:
                return Ce_2.g(this.target);
            case 1:
                return Ce_2.c(this.target);
            case 2:
                return Ce_2.e(this.target);
            case 3:
                return Ce_2.h(this.target);
            case 4:
                return Ce_2.b(this.target);
            case 5:
                return Ce_2.a(this.target);
            case 6:
                return Ce_2.f(this.target);
            default:
                return Ce_2.d(this.target);
        }
    }
}
