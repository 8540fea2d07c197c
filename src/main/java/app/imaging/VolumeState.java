/*
 * Shared ringer-volume state written by the InitTask volume check; volumeCheckRunning is volatile
 * so its reset is seen across threads.
 */
package app.imaging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class VolumeState {
    /**
     * Starts true, so the state reads as muted until a check runs.
     */
    public static boolean muted = true;
    public static long volumeCheckTime = 0;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static volatile boolean volumeCheckRunning = false;
}
