/*
 * Forwards system volume-change broadcasts to whichever observer the shared ObserverHolder
 * currently holds. There is one lazily created receiver instance.
 */
package media.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import events.EventObserver;
import observer.ObserverHolder;
import observer.VolumeObserver;

public final class VolumeChangeReceiver extends BroadcastReceiver {
    /**
     * Created on first use by getInstance and reused after that, so every caller gets the same
     * receiver.
     */
    public static VolumeChangeReceiver instance;

    /**
     * Starts false on creation. Only code outside this class changes it.
     */
    public boolean registered;

    public static VolumeChangeReceiver getInstance() {
        if (instance == null) {
            instance = new VolumeChangeReceiver();
            instance.registered = false;
        }
        return instance;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with any other action are ignored.
        if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
            ObserverHolder callbackHolder = ObserverHolder.getInstance();
            // The holder stays locked while the observer is read and notified, so the observer
            // cannot be swapped in the middle of a call. With no observer, nothing happens.
            synchronized (callbackHolder) {
                EventObserver disposable = (EventObserver) callbackHolder.observer;
                if (disposable == null) {
                    return;
                }

                ((VolumeObserver) disposable).onVolumeChanged();
            }
        }
    }
}
