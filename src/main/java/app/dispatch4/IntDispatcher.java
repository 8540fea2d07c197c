/*
 * Captures a ye_2 target and an int. On each ng1 invoke it forwards them with the af_2 argument to
 * a kb0 method chosen by kind.
 */
package app.dispatch4;

import yads.af_2;
import yads.kb0;
import yads.ng1;
import yads.ye_2;

/**
 * Forwards an af_2 listener to a kb0 call with the stored number, chosen by kind.
 */
public final class IntDispatcher implements ng1 {
    public final ye_2 target;
    public final int number;
    public final int kind;

    public IntDispatcher(ye_2 target, int number, int kind) {
        this.kind = kind;
        this.target = target;
        this.number = number;
    }

    @Override
    public void invoke(Object obj) {
        int number = this.number;
        // Kind 0 maps to kb0.d, 1 to kb0.b, 2 to kb0.a, and anything else, such as 3 or -1, to
        // kb0.c.
        switch (this.kind) {
            case 0: {
                kb0.d(this.target, number, (af_2) obj);
                break; }
            case 1: {
                kb0.b(this.target, number, (af_2) obj);
                break; }
            case 2: {
                kb0.a(this.target, number, (af_2) obj);
                break; }
            default: {
                kb0.c(this.target, number, (af_2) obj);
                break; }
        }
    }
}
