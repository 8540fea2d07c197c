package init;

/**
 * A request to start the ad SDK.
 */
public class InitRequest {
    public Object listener;
    public Object context;
    public boolean finished;

    /** Runs an action on the main thread. */
    public void post(Runnable action) {
        // A new Handler on each call; the action is queued, never run inline, even on the main
        // thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(action);
    }

    public void finish() {
        finished = true;
    }
}
