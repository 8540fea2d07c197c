/*
 * Holds a ye_2 target and a boolean. When invoked as an ng1 callback, it passes both plus the af_2
 * argument to a kb0 method picked by kind.
 */
package app.dispatch4;

import yads.af_2;
import yads.kb0;
import yads.ng1;
import yads.ye_2;

/**
 * Forwards an af_2 listener to a kb0 call with the stored flag, chosen by kind.
 */
public final class BooleanDispatcher implements ng1 {
    public final ye_2 target;
    public final boolean flag;
    public final int kind;

    public BooleanDispatcher(int kind, ye_2 target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void invoke(Object obj) {
        boolean flag = this.flag;
        // Kind 0 calls kb0.b, kind 1 calls kb0.a, and every other value calls kb0.c.
        switch (this.kind) {
            case 0: {
                kb0.b(this.target, flag, (af_2) obj);
                break; }
            case 1: {
                kb0.a(this.target, flag, (af_2) obj);
                break; }
            default: {
                kb0.c(this.target, flag, (af_2) obj);
                break; }
        }
    }
}
