package dispatchers;

import android.os.Handler;

/**
 * Runs coroutine work on the thread of one Handler.
 */
public class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        // The handler whose thread the work runs on; fixed once built.
        this.handler = handler;
    }
}
