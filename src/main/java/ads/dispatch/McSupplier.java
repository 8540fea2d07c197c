/*
 * Wraps a call on an Mc_2 owner as a no-argument function, returning Mc_2.b for mode 0 and Mc_2.a
 * for any other mode.
 */
package ads.dispatch;

import com.inmobi.media.Mc_2;

import functions.NoArgFunction;

public final class McSupplier implements NoArgFunction{
    public final int mode;
    public final Mc_2 owner;
    public McSupplier(Mc_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final Object invoke() {
        switch(mode){
            case 0:
                return Mc_2.b(owner);
            default:
                return Mc_2.a(owner);
        }
    }
}
