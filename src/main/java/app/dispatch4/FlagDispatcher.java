/*
 * Binds a ye_2 target, an int and a boolean for later delivery to a kb0 method when invoked as an
 * ng1 callback.
 */
package app.dispatch4;

import yads.af_2;
import yads.kb0;
import yads.ng1;
import yads.ye_2;

/**
 * Forwards an af_2 listener to a kb0 call with the stored number and flag,
 * chosen by kind.
 */
public final class FlagDispatcher implements ng1 {
    public final ye_2 target;
    public final int number;
    public final boolean flag;
    public final int kind;

    /**
     * This constructor fixes kind at 0, so its instances always take the number-first kb0.a call.
     */
    public FlagDispatcher(int number, ye_2 target, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.number = number;
        this.flag = flag;
    }

    /**
     * Kind 1 selects kb0.b and other values select kb0.a, both with flag before number. Passing 0
     * here gives the number-first call instead.
     */
    public FlagDispatcher(ye_2 target, boolean flag, int number, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.number = number;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean flag = this.flag;
                kb0.a(this.target, this.number, flag, (af_2) obj);
                break; }
            case 1: {
                int number = this.number;
                kb0.b(this.target, this.flag, number, (af_2) obj);
                break; }
            default: {
                int number = this.number;
                kb0.a(this.target, this.flag, number, (af_2) obj);
                break; }
        }
    }
}
