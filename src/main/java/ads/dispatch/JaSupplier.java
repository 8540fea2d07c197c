/*
 * A Function0 that returns the result of a static ja_2.a overload applied to the stored target.
 */
package ads.dispatch;

import com.inmobi.media.ja_2;

import functions.Function0;

public final class JaSupplier implements Function0 {
    public final ja_2 target;
    public final int kind;

    public JaSupplier(ja_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses the two-argument overload with the fixed string IncompleteLogFinalizer. Any
        // other kind uses the one-argument overload.
        switch (this.kind) {
            case 0:
                return ja_2.a(this.target, "IncompleteLogFinalizer");
            default:
                return ja_2.a(this.target);
        }
    }
}
