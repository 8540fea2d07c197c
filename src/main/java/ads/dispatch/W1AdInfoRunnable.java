/*
 * A Runnable that passes an AdMetaInfo and a stored W1_2 target to one of two static W1_2 methods.
 */
package ads.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.W1_2;

public final class W1AdInfoRunnable implements Runnable {
    public final W1_2 target;
    public final AdMetaInfo adMetaInfo;
    public final int kind;

    public W1AdInfoRunnable(W1_2 target, AdMetaInfo adMetaInfo, int kind) {
        this.kind = kind;
        this.target = target;
        this.adMetaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        // Kind 0 calls b and any other kind calls a, the reverse of the letter order in
        // E2AdInfoRunnable.
        switch (this.kind) {
            case 0:
                W1_2.b(this.target, this.adMetaInfo);
                return;
            default:
                W1_2.a(this.target, this.adMetaInfo);
                return;
        }
    }
}
