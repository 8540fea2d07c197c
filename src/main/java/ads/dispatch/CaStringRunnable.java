/*
 * A Runnable that passes a Ca_2 target and two strings, always in the same order, to one of six
 * static Ca_2 methods selected by kind.
 */
package ads.dispatch;

import com.inmobi.media.Ca_2;

public final class CaStringRunnable implements Runnable {
    public final Ca_2 target;
    public final String one;
    public final String two;
    public final int kind;

    /**
     * The name and callId parameters are stored as one and two, and every call passes them in that
     * order.
     */
    public CaStringRunnable(Ca_2 target, String name, String callId, int kind) {
        this.kind = kind;
        this.target = target;
        this.one = name;
        this.two = callId;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 map to e, c, f, b and a. Anything else, for example 5 or 42, maps to d.
        switch (this.kind) {
            case 0:
                Ca_2.e(this.target, this.one, this.two);
                return;
            case 1:
                Ca_2.c(this.target, this.one, this.two);
                return;
            case 2:
                Ca_2.f(this.target, this.one, this.two);
                return;
            case 3:
                Ca_2.b(this.target, this.one, this.two);
                return;
            case 4:
                Ca_2.a(this.target, this.one, this.two);
                return;
            default:
                Ca_2.d(this.target, this.one, this.two);
                return;
        }
    }
}
