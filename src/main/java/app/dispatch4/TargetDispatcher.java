/*
 * Forwards the af_2 argument of an ng1 invoke, together with a fixed ye_2 target, to one of five
 * single-argument kb0 methods.
 */
package app.dispatch4;

import yads.af_2;
import yads.kb0;
import yads.ng1;
import yads.ye_2;

/**
 * Adapts a target call, forwarding to a handler call.
 */
public final class TargetDispatcher implements ng1 {
    public final ye_2 target;
    public final int kind;

    public TargetDispatcher(ye_2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 maps to kb0.d, 1 to kb0.a, 2 to kb0.b, 3 to kb0.c, and any other value to kb0.e.
        switch (this.kind) {
            default: {
                kb0.e(this.target, (af_2) obj);
                break; }
            case 3: {
                kb0.c(this.target, (af_2) obj);
                break; }
            case 2: {
                kb0.b(this.target, (af_2) obj);
                break; }
            case 1: {
                kb0.a(this.target, (af_2) obj);
                break; }
            case 0: {
                kb0.d(this.target, (af_2) obj);
                break; }
        }
    }
}
