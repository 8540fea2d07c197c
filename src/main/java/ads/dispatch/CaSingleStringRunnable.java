/*
 * A Runnable that, when run, passes a Ca_2 target plus one string to a static Ca_2 method chosen
 * by kind.
 */
package ads.dispatch;

import com.inmobi.media.Ca_2;

public final class CaSingleStringRunnable implements Runnable {
    public final Ca_2 target;
    public final String args;
    public final int kind;

    public CaSingleStringRunnable(Ca_2 target, String args, int kind) {
        this.kind = kind;
        this.target = target;
        this.args = args;
    }

    @Override
    public final void run() {
        // Kind 0 goes to a, kind 1 to c, and any other value to b. The string is passed on as
        // stored.
        switch (this.kind) {
            case 0:
                Ca_2.a(this.target, this.args);
                return;
            case 1:
                Ca_2.c(this.target, this.args);
                return;
            default:
                Ca_2.b(this.target, this.args);
                return;
        }
    }
}
