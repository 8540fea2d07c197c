/*
 * Pairs a ye_2 target with an Exception. An ng1 invoke hands both, with the af_2 argument, to one
 * of four kb0 error methods.
 */
package app.dispatch4;

import yads.af_2;
import yads.kb0;
import yads.ng1;
import yads.ye_2;

/**
 * Adapts a target call with Exception, forwarding to a handler call chosen by kind.
 */
public final class ExceptionDispatcher implements ng1 {
    public final Exception error;
    public final ye_2 target;
    public final int kind;

    public ExceptionDispatcher(ye_2 target, Exception error, int kind) {
        this.kind = kind;
        this.target = target;
        this.error = error;
    }

    @Override
    public void invoke(Object obj) {
        Exception error = this.error;
        // Kind 0 calls kb0.d, 1 calls kb0.c, 2 calls kb0.a, and any other value calls kb0.b. The
        // stored exception is passed exactly as held, null included.
        switch (this.kind) {
            case 0: {
                kb0.d(this.target, error, (af_2) obj);
                break; }
            case 1: {
                kb0.c(this.target, error, (af_2) obj);
                break; }
            case 2: {
                kb0.a(this.target, error, (af_2) obj);
                break; }
            default: {
                kb0.b(this.target, error, (af_2) obj);
                break; }
        }
    }
}
