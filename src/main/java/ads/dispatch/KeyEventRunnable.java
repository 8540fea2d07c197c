/*
 * Defers one L0_2.a call with a target, a time in milliseconds, a flag and Zh options. The target
 * is stored as a KeyEvent.Callback, which both Activity and View implement. The mode decides which
 * cast, and so which L0_2.a overload, runs: the Activity one for mode 0 and the View one for any
 * other mode.
 */
package ads.dispatch;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.L0_2;
import com.inmobi.media.Zh;

public final class KeyEventRunnable implements Runnable{
    public final int mode;
    public final L0_2 owner;
    /**
     * Must be an Activity when mode is 0 and a View otherwise, or the cast in run throws.
     */
    public final KeyEvent.Callback view;
    public final long timeMillis;
    public final boolean flag;
    public final Zh options;
    public KeyEventRunnable(L0_2 owner, KeyEvent.Callback view, long timeMillis,
                            boolean flag, Zh options, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
        this.timeMillis = timeMillis;
        this.flag = flag;
        this.options = options;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Activity activity = (Activity) view;
                boolean activityFlag = flag;
                Zh activityOptions = options;
                // This call binds to the Activity overload by the static type of activity; the
                // default branch binds to the View overload.
                L0_2.a(owner, activity, timeMillis, activityFlag, activityOptions);
                return;
            default:
                View targetView = (View) view;
                boolean viewFlag = flag;
                Zh viewOptions = options;
                L0_2.a(owner, targetView, timeMillis, viewFlag, viewOptions);
        }
    }
}
