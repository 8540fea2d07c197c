package ntp;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.exoplayer.util.SntpClient;

import java.io.IOException;

/**
 * The offset of the NTP server's time from SystemClock.elapsedRealtime(), loaded once (see
 * app.ads2.CompositeCallbacks.load). The query itself is media3's SntpClient.
 */
public final class NtpClock {
    /** Held while the offset loads, so that it loads once. */
    public static final Object loaderLock = new Object();
    /** Guards isInitialized and elapsedRealtimeOffset. */
    public static final Object valueLock = new Object();

    public static boolean isInitialized;
    /** NTP time minus elapsed realtime, in milliseconds. */
    public static long elapsedRealtimeOffset;

    private NtpClock() {
    }

    /**
     * Asks the NTP server and blocks until it answers. SntpClient answers on the looper of the
     * thread that starts it, so it is started on a looper thread of its own.
     */
    public static long loadTimeOffset() throws IOException {
        HandlerThread thread = new HandlerThread("NtpClock");
        thread.start();
        Loader loader = new Loader("NtpClock");
        ConditionVariable answered = new ConditionVariable();
        // An array, so the callback can hand its error back to this thread.
        IOException[] failure = new IOException[1];
        new Handler(thread.getLooper()).post(() -> SntpClient.initialize(loader, new SntpClient.InitializationCallback() {
            @Override
            public void onInitialized() {
                answered.open();
            }

            @Override
            public void onInitializationFailed(IOException error) {
                failure[0] = error;
                answered.open();
            }
        }));
        // Blocks with no timeout until one of the two callbacks opens it.
        answered.block();
        // Release and quit run before any throw, so a failed query also stops the thread.
        loader.release();
        thread.quitSafely();
        if (failure[0] != null) {
            throw failure[0];
        }
        // Read only after block returns, once a callback has fired.
        return SntpClient.getElapsedRealtimeOffsetMs();
    }
}
