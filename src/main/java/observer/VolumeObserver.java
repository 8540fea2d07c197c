package observer;

import events.EventObserver;

/**
 * Hears that the device volume changed.
 */
public interface VolumeObserver extends EventObserver {
    /**
     * Carries no value; the new volume is not passed in.
     */
    void onVolumeChanged();
}
