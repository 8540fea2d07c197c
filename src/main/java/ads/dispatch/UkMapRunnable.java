/*
 * A Runnable that, when run, passes a stored Uk target and a map to Uk.b or Uk.a.
 */
package ads.dispatch;

import com.inmobi.media.Uk;

import java.util.HashMap;
import java.util.Map;

public final class UkMapRunnable implements Runnable {
    public final Map map;
    public final Uk target;
    public final int kind;

    /**
     * The constructor requires a HashMap, but the field is typed only as Map.
     */
    public UkMapRunnable(Uk target, HashMap map, int kind) {
        this.kind = kind;
        this.target = target;
        this.map = map;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches b. Every other value reaches a.
        switch (this.kind) {
            case 0:
                Uk.b(this.target, this.map);
                return;
            default:
                Uk.a(this.target, this.map);
                return;
        }
    }
}
