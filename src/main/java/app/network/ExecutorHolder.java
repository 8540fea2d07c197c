/*
 * Holds one shared single-thread executor, so tasks submitted to it run one at a time, in the
 * order they were submitted.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ExecutorHolder {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    static {
        new Handler(Looper.getMainLooper());
    }
}
