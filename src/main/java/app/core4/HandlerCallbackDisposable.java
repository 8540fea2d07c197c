/*
 * Cancels a scheduled task by removing its callback from the holder's handler when disposed. Both
 * references are fixed at construction, and dispose reads nothing else.
 */
package app.core4;

import async.Disposable;
import async.ScheduledTask;

/**
 * A disposable that removes a scheduled callback from a Handler.
 */
public final class HandlerCallbackDisposable implements Disposable {
    public final AdSessionEndTask holder;
    public final ScheduledTask callback;

    public HandlerCallbackDisposable(AdSessionEndTask holder, ScheduledTask callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void dispose() {
        holder.handler.removeCallbacks(this.callback);
    }
}
