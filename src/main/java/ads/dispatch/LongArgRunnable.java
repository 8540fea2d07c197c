/*
 * Defers one static call that takes a time in milliseconds, running Kk.a for mode 0 and
 * UserSettingsManager.a for any other mode. Only the time and the mode are kept, so each run
 * repeats the same call.
 */
package ads.dispatch;

import com.facebook.UserSettingsManager;
import com.inmobi.media.Kk;

public final class LongArgRunnable implements Runnable{
    public final int mode;
    public final long timeMillis;
    public LongArgRunnable(long timeMillis, int mode) {
        this.mode = mode;
        this.timeMillis = timeMillis;
    }
    @Override public final void run() {
        switch (mode) {
            case 0:
                Kk.a(timeMillis);
                return;
            default:
                UserSettingsManager.a(timeMillis);
        }
    }
}
