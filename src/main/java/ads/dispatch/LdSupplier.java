/*
 * Wraps a call on an Ld_2 owner as a no-argument function, returning Ld_2.a for mode 0 and Ld_2.b
 * for any other mode.
 */
package ads.dispatch;

import com.inmobi.media.Ld_2;

import functions.NoArgFunction;

public final class LdSupplier implements NoArgFunction{
    public final int mode;
    public final Ld_2 owner;
    public LdSupplier(Ld_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Ld_2.a(owner);
            default:
                return Ld_2.b(owner);
        }
    }
}
