/*
 * Holds an int and a long and forwards them to overloaded kb0.a. The two constructors, which
 * differ only by parameter order, select the overload.
 */
package app.dispatch4;

import yads.af_2;
import yads.kb0;
import yads.ng1;
import yads.ye_2;

/**
 * Forwards an af_2 listener to kb0.a with the stored count and timestamp,
 * in the argument order given by kind.
 */
public final class LongIntDispatcher implements ng1 {
    public final ye_2 target;
    public final int count;
    public final long timestamp;
    public final int kind;

    /**
     * Sets kind 0, which calls the overload taking the int before the long.
     */
    public LongIntDispatcher(ye_2 target, int count, long timestamp) {
        this.kind = 0;
        this.target = target;
        this.count = count;
        this.timestamp = timestamp;
    }

    /**
     * Sets kind 1, which falls to the default branch and calls the overload taking the long first.
     */
    public LongIntDispatcher(ye_2 target, long timestamp, int count) {
        this.kind = 1;
        this.target = target;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            // Kind is final and set only to 0 or 1 by the two constructors, so this branch serves
            // kind 1.
            default: {
                int count = this.count;
                long timestamp = this.timestamp;
                kb0.a(this.target, timestamp, count, (af_2) obj);
                break; }
            case 0: {
                int count = this.count;
                long timestamp = this.timestamp;
                kb0.a(this.target, count, timestamp, (af_2) obj);
                break; }
        }
    }
}
