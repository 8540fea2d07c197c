package app.dispatch4;

import yads.af_2;
import yads.kb0;
import yads.ng1;
import yads.ye_2;

/**
 * Forwards an af_2 listener to kb0.a or kb0.b with the stored text, depending on kind.
 */
public final class StringDispatcher implements ng1 {
    public final ye_2 target;
    public final String text;
    public final int kind;

    public StringDispatcher(ye_2 target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    /**
     * The stored text is passed unchanged; the argument must be an af_2.
     */
    @Override
    public final void invoke(Object obj) {
        String text = this.text;
        // Kind 0 selects kb0.a; any other value selects kb0.b.
        switch (this.kind) {
            default: {
                kb0.b(this.target, text, (af_2) obj);
                break; }
            case 0: {
                kb0.a(this.target, text, (af_2) obj);
                break; }
        }
    }
}
