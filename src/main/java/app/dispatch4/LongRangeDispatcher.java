/*
 * Binds a target, an int index and two longs. On each ng1 invoke it passes all of them with the
 * af_2 argument to kb0.a or kb0.b.
 */
package app.dispatch4;

import yads.af_2;
import yads.kb0;
import yads.ng1;
import yads.ye_2;

/**
 * Forwards an af_2 listener to kb0.a or kb0.b with the stored index
 * and long values, depending on kind.
 */
public final class LongRangeDispatcher implements ng1 {
    public final ye_2 target;
    public final int index;
    public final long start;
    public final long end;
    public final int kind;

    /**
     * Kind is stored as given, so any non-zero value behaves like 1.
     */
    public LongRangeDispatcher(ye_2 target, int index, long start, long end, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    @Override
    public void invoke(Object obj) {
        long end = this.end;
        // Only kind 0 uses kb0.a; every other value uses kb0.b with the same argument order.
        switch (this.kind) {
            case 0: {
                kb0.a(this.target, this.index, this.start, end, (af_2) obj);
                break; }
            default: {
                kb0.b(this.target, this.index, this.start, end, (af_2) obj);
                break; }
        }
    }
}
