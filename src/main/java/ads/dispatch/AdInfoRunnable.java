/*
 * Wraps an ad-info call so it can run later as a Runnable. The owner, the AdMetaInfo and a mode
 * are fixed at construction, and run passes the owner and info to sa.a when mode is 0, or to sa.b
 * for any other mode.
 */
package ads.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.sa;

public final class AdInfoRunnable implements Runnable{
    public final int mode;
    public final sa owner;
    public final AdMetaInfo info;
    public AdInfoRunnable(sa owner, AdMetaInfo info, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.info = info;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                sa.a(owner, info);
                return;
            default:
                sa.b(owner, info);
        }
    }
}
