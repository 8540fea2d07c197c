/*
 * Records whether the screen turned on or off, then tells every registered screen-state listener.
 */
package ad.vast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.WeakHashMap;

import ui.ScreenStateListener;

public final class ScreenStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean screenOn;
        // Any action other than SCREEN_ON counts as screen off. The class lock guards the shared
        // flag.
        synchronized (ScreenStateTracker.class) {
            screenOn = "android.intent.action.SCREEN_ON".equals(intent.getAction());
            ScreenStateTracker.screenOn = screenOn;
        }
        WeakHashMap map = ScreenStateTracker.observers;
        // The observers map stays locked while it is iterated. Listeners are called on the
        // receiving thread, so a slow listener holds up the rest.
        synchronized (map) {
            Iterator iterator = map.values().iterator();
            while (iterator.hasNext()) {
                ((ScreenStateListener) iterator.next()).target.onScreenStateChanged();
            }
        }
    }
}
