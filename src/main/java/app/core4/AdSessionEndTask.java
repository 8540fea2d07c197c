package app.core4;

import android.os.Handler;

/**
 * Runs scheduled tasks on one Handler.
 */
public final class AdSessionEndTask {
    public final Handler handler;

    /**
     * All scheduled tasks go through this handler, so they share its thread.
     */
    public AdSessionEndTask(Handler handler) {
        this.handler = handler;
    }
}
