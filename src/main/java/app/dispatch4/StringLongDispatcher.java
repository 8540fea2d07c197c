/*
 * Captures a target, a String and two longs. An ng1 invoke forwards them with the af_2 argument to
 * kb0.a or kb0.b.
 */
package app.dispatch4;

import yads.af_2;
import yads.kb0;
import yads.ng1;
import yads.ye_2;

/**
 * Forwards an af_2 listener to kb0.a or kb0.b with the stored text and
 * long values, depending on kind.
 */
public final class StringLongDispatcher implements ng1 {
    public final ye_2 target;
    public final String text;
    public final long start;
    public final long end;
    public final int kind;

    public StringLongDispatcher(ye_2 target, String text, long start, long end, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 calls kb0.a and any other value calls kb0.b. Both take text, start and end in the
        // same order, and a null text is passed along as is.
        switch (this.kind) {
            default: {
                String text = this.text;
                long end = this.end;
                kb0.b(this.target, text, this.start, end, (af_2) obj);
                break; }
            case 0: {
                String text = this.text;
                long end = this.end;
                kb0.a(this.target, text, this.start, end, (af_2) obj);
                break; }
        }
    }
}
