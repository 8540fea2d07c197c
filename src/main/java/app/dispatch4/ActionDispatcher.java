/*
 * Routes an nf2 listener to one of nine static ao0 methods on a fixed df2 target, with kind
 * choosing the method. Each invoke casts its argument to nf2, so any other argument type throws
 * ClassCastException before ao0 is reached.
 */
package app.dispatch4;

import yads.ao0;
import yads.df2;
import yads.nf2;
import yads.ng1;

/**
 * Forwards an nf2 listener to one of the ao0 calls, chosen by kind.
 */
public final class ActionDispatcher implements ng1 {
    public final df2 target;
    public final int kind;

    public ActionDispatcher(df2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 through 7 map to d, e, f, g, h, i, a and b in that order. Any other value, such
        // as 8 or -1, falls to ao0.c.
        switch (this.kind) {
            default: {
                ao0.c(this.target, (nf2) obj);
                break; }
            case 7: {
                ao0.b(this.target, (nf2) obj);
                break; }
            case 6: {
                ao0.a(this.target, (nf2) obj);
                break; }
            case 5: {
                ao0.i(this.target, (nf2) obj);
                break; }
            case 4: {
                ao0.h(this.target, (nf2) obj);
                break; }
            case 3: {
                ao0.g(this.target, (nf2) obj);
                break; }
            case 2: {
                ao0.f(this.target, (nf2) obj);
                break; }
            case 1: {
                ao0.e(this.target, (nf2) obj);
                break; }
            case 0: {
                ao0.d(this.target, (nf2) obj);
                break; }
        }
    }
}
