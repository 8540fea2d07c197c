/*
 * Binds a df2 target and an int. On each ng1 invoke it forwards them, plus the argument cast to
 * nf2, to ao0.a or ao0.b.
 */
package app.dispatch4;

import yads.ao0;
import yads.df2;
import yads.nf2;
import yads.ng1;

/**
 * Forwards an nf2 listener to ao0.a or ao0.b with the stored number, depending on kind.
 */
public final class SubmitDispatcher implements ng1 {
    public final df2 target;
    public final int number;
    public final int kind;

    public SubmitDispatcher(df2 target, int number, int kind) {
        this.kind = kind;
        this.target = target;
        this.number = number;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 selects ao0.a; any other value, e.g. 1 or 5, selects ao0.b.
        switch (this.kind) {
            default: {
                int number = this.number;
                ao0.b(this.target, number, (nf2) obj);
                break; }
            case 0: {
                int number = this.number;
                ao0.a(this.target, number, (nf2) obj);
                break; }
        }
    }
}
