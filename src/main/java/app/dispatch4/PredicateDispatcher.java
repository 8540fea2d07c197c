/*
 * Implements the l32 boolean check by delegating to one of five static oz1 tests on a fixed
 * target, selected by kind.
 */
package app.dispatch4;

import yads.l32;
import yads.m22;
import yads.oz1;

/**
 * Predicate forwarding to one of the oz1 checks, chosen by kind.
 */
public final class PredicateDispatcher implements l32 {
    public final oz1 target;
    public final int kind;

    public PredicateDispatcher(oz1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean a(m22 candidate) {
        // Kind 0 uses oz1.b, 1 uses oz1.a, 2 uses oz1.c, 3 uses oz1.d, and any other value uses
        // oz1.e. The result is returned unchanged.
        switch (this.kind) {
            default:
                return oz1.e(this.target, candidate);
            case 3:
                return oz1.d(this.target, candidate);
            case 2:
                return oz1.c(this.target, candidate);
            case 1:
                return oz1.a(this.target, candidate);
            case 0:
                return oz1.b(this.target, candidate);
        }
    }
}
