/*
 * Finishes a video ad's measurement session on a Runnable's turn, but only when the task was built
 * with kind 1 and the holder still has a session.
 */
package cylalix;

import com.iab.omid.library.appodeal.adsession.AdSession;

/**
 * kind 1 finishes the holder's measurement session.
 */
public final class OmidSessionTask implements Runnable {
    private final OmidSessionHolder holder;
    private final int kind;

    public OmidSessionTask(OmidSessionHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdSession adSession = holder.adSession;
        if (kind == 1 && adSession != null) {
            adSession.finish();
            // Clearing the field means a second run finds null and does not finish the session
            // again.
            holder.adSession = null;
        }
    }
}
