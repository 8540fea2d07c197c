/*
 * Holds a ye_2 target plus a wg1 and an in1. On each ng1 invoke it passes all three with the af_2
 * argument to one of three kb0 methods.
 */
package app.dispatch4;

import yads.af_2;
import yads.in1;
import yads.kb0;
import yads.ng1;
import yads.wg1;
import yads.ye_2;

/**
 * Forwards an af_2 listener to a kb0 call with the stored wg1 and in1,
 * chosen by kind.
 */
public final class TripleDispatcher implements ng1 {
    public final ye_2 target;
    public final wg1 first;
    public final in1 second;
    public final int kind;

    public TripleDispatcher(ye_2 target, wg1 first, in1 second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object obj) {
        in1 second = this.second;
        // Kind 0 calls kb0.a, kind 1 calls kb0.c, and every other value, including 2 and
        // negatives, calls kb0.b.
        switch (this.kind) {
            case 0: {
                kb0.a(this.target, this.first, second, (af_2) obj);
                break; }
            case 1: {
                kb0.c(this.target, this.first, second, (af_2) obj);
                break; }
            default: {
                kb0.b(this.target, this.first, second, (af_2) obj);
                break; }
        }
    }
}
