/*
 * Holds a ye_2 target and a value taken as qn0 but stored as cf2. On invoke it forwards both with
 * the af_2 argument to kb0.a or kb0.b.
 */
package app.dispatch4;

import yads.af_2;
import yads.cf2;
import yads.kb0;
import yads.ng1;
import yads.qn0;
import yads.ye_2;

/**
 * Forwards an af_2 listener to kb0.a or kb0.b with the stored value, depending on kind.
 */
public final class ObjectDispatcher implements ng1 {
    public final cf2 value;
    public final ye_2 target;
    public final int kind;

    public ObjectDispatcher(ye_2 target, qn0 value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void invoke(Object obj) {
        cf2 value = this.value;
        // Kind 0 picks kb0.a; every other kind, e.g. 1 or -3, picks kb0.b.
        switch (this.kind) {
            case 0: {
                kb0.a(this.target, value, (af_2) obj);
                break; }
            default: {
                kb0.b(this.target, value, (af_2) obj);
                break; }
        }
    }
}
