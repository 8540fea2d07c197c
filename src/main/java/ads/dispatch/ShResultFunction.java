/*
 * Adapts a call on an sh owner to a one-argument function. Both modes call the overloaded sh.a,
 * and only the cast changes: mode 0 casts the argument to fh, and any other mode casts it to nh,
 * which picks the overload.
 */
package ads.dispatch;

import com.inmobi.media.fh;
import com.inmobi.media.nh;
import com.inmobi.media.sh;

import functions.SingleArgFunction;

public final class ShResultFunction implements SingleArgFunction{
    public final int mode;
    public final sh owner;
    public ShResultFunction(sh owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0:
                return sh.a(owner, (fh) arg);
            default:
                // The argument must be an nh here, or the cast throws.
                return sh.a(owner, (nh) arg);
        }
    }
}
