/*
 * A Runnable that passes a stored Function1 and an sh source to oh.a, sh.a or sh.b, chosen by
 * kind.
 */
package ads.dispatch;

import com.inmobi.media.oh;
import com.inmobi.media.sh;

import functions.Function1;

public final class ShRunnable implements Runnable {
    public final Function1 target;
    public final sh source;
    public final int kind;

    /**
     * The constructor takes kind first and source before target, but every call below passes
     * target first.
     */
    public ShRunnable(int kind, sh source, Function1 target) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void run() {
        // Kind 0 calls oh.a, kind 1 calls sh.a, and any other value calls sh.b.
        switch (this.kind) {
            case 0:
                oh.a(this.target, this.source);
                return;
            case 1:
                sh.a(this.target, this.source);
                return;
            default:
                sh.b(this.target, this.source);
                return;
        }
    }
}
