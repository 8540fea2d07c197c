/*
 * A Function0 that returns ko.a or ko.b applied to the stored ko target.
 */
package ads.dispatch;

import com.inmobi.media.ko;

import functions.Function0;

public final class KoSupplier implements Function0 {
    public final ko target;
    public final int kind;

    public KoSupplier(ko target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects a. Every other value, including negatives, selects b.
        switch (this.kind) {
            case 0:
                return ko.a(this.target);
            default:
                return ko.b(this.target);
        }
    }
}
