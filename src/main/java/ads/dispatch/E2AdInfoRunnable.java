/*
 * A Runnable that passes an AdMetaInfo together with a stored e2_2 target to one of two static
 * e2_2 methods.
 */
package ads.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e2_2;

public final class E2AdInfoRunnable implements Runnable {
    public final e2_2 target;
    public final AdMetaInfo adMetaInfo;
    public final int kind;

    public E2AdInfoRunnable(e2_2 target, AdMetaInfo adMetaInfo, int kind) {
        this.kind = kind;
        this.target = target;
        this.adMetaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        // Kind 0 calls a and every other value calls b. Both get the same two arguments in the
        // same order.
        switch (this.kind) {
            case 0:
                e2_2.a(this.target, this.adMetaInfo);
                return;
            default:
                e2_2.b(this.target, this.adMetaInfo);
                return;
        }
    }
}
