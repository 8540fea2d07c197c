/*
 * A Runnable that passes four stored objects, of types Bo, Qi, xi and pi, in that order to wi.a or
 * wi.b.
 */
package ads.dispatch;

import com.inmobi.media.Bo;
import com.inmobi.media.Qi;
import com.inmobi.media.pi;
import com.inmobi.media.wi;
import com.inmobi.media.xi;

public final class WiActionRunnable implements Runnable {
    public final Bo first;
    public final Qi second;
    public final xi third;
    public final pi fourth;
    public final int kind;

    /**
     * The arguments are kept in constructor order and passed to both wi methods in that same
     * order.
     */
    public WiActionRunnable(Bo first, Qi second, xi third, pi fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Kind 0 selects wi.a. Every other value, including negatives, selects wi.b.
        switch (this.kind) {
            case 0:
                wi.a(this.first, this.second, this.third, this.fourth);
                return;
            default:
                wi.b(this.first, this.second, this.third, this.fourth);
                return;
        }
    }
}
