/*
 * Adapts a Me_2 call to the one-argument function interface. The argument is unboxed to a boolean
 * and passed with the owner to Me_2.a when mode is 0, or to Me_2.b for any other mode.
 */
package ads.dispatch;

import com.inmobi.media.Me_2;

import functions.SingleArgFunction;

public final class BooleanArgFunction implements SingleArgFunction{
    public final int mode;
    public final Me_2 owner;
    public BooleanArgFunction(Me_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        // A non-Boolean argument throws ClassCastException here, and a null one throws
        // NullPointerException during unboxing.
        boolean value = (Boolean) arg;
        switch (mode) {
            case 0:
                return Me_2.a(owner, value);
            default:
                return Me_2.b(owner, value);
        }
    }
}
