/*
 * Runs a VAST load on its own thread, passing the loader the context, key and callback captured at
 * construction.
 */
package ad.vast;

import android.content.Context;

import app.core3.CallbackHolder;

public final class LoadThread extends Thread {
    public final VastLoadCallback loader;
    public final Context context;
    public final String key;
    public final CallbackHolder callback;

    public LoadThread(VastLoadCallback loader, Context context, String key, CallbackHolder callback) {
        this.loader = loader;
        this.context = context;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // This runs on the new thread, not on the thread that called start.
        this.loader.load(this.context, this.key, this.callback);
    }
}
