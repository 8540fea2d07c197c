/*
 * Binds a ye_2 target and an in1 value. On each ng1 invoke it forwards both with the af_2 argument
 * to kb0.a or kb0.b.
 */
package app.dispatch4;

import yads.af_2;
import yads.in1;
import yads.kb0;
import yads.ng1;
import yads.ye_2;

/**
 * Adapts a target call with in1, forwarding to a handler call.
 */
public final class ValueDispatcher implements ng1 {
    public final in1 value;
    public final ye_2 target;
    public final int kind;

    public ValueDispatcher(ye_2 target, in1 value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        // Here kind 0 maps to kb0.b, not kb0.a. Any other value, such as 1, goes to kb0.a.
        switch (this.kind) {
            default: {
                in1 value = this.value;
                kb0.a(this.target, value, (af_2) obj);
                break; }
            case 0: {
                in1 value = this.value;
                kb0.b(this.target, value, (af_2) obj);
                break; }
        }
    }
}
