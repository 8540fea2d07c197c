// Stand-in for BidMachine: runs delayed SDK tasks on the main thread.
package io.bidmachine;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public final class MisaDexTaskManager {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void schedule(Runnable task, long delay, TimeUnit unit) {
        handler.postDelayed(task, unit.toMillis(delay));
    }

    public static void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
