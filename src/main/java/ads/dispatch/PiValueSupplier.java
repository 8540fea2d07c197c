/*
 * Wraps a call on a pi owner as a no-argument function, returning pi.c for mode 0 and pi.b for any
 * other mode.
 */
package ads.dispatch;

import com.inmobi.media.pi;

import functions.NoArgFunction;

public final class PiValueSupplier implements NoArgFunction {
    public final int mode;
    public final pi owner;
    public PiValueSupplier(int mode, pi owner) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return pi.c(owner);
            default:
                return pi.b(owner);
        }
    }
}
