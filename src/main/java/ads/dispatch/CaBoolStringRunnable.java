/*
 * A Runnable that, when run, hands a Ca_2 target, a boolean and a string to one of two static Ca_2
 * methods.
 */
package ads.dispatch;

import com.inmobi.media.Ca_2;

public final class CaBoolStringRunnable implements Runnable {
    public final Ca_2 target;
    public final String args;
    public final boolean visible;
    public final int kind;

    /**
     * The boolean comes before the string here and in both calls, although the fields are declared
     * the other way round.
     */
    public CaBoolStringRunnable(Ca_2 target, boolean visible, String args, int kind) {
        this.kind = kind;
        this.target = target;
        this.visible = visible;
        this.args = args;
    }

    @Override
    public final void run() {
        // Only kind 0 selects a. Any other kind, such as 1 or -1, selects b, so a caller must pass
        // exactly 0 to reach a.
        switch (this.kind) {
            case 0:
                Ca_2.a(this.target, this.visible, this.args);
                return;
            default:
                Ca_2.b(this.target, this.visible, this.args);
                return;
        }
    }
}
