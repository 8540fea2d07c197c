// Stand-in for the TikTok Business SDK's initialisation, under the name the app's code uses: it sets up
// the SDK's event logger once.
package runnables;

import sdk.EventTracker;
import sdkregistry.TrackerRegistry;

public final class TiktokInitRunnable implements Runnable {
    public TiktokInitRunnable(String appId, String tiktokAppId, int kind) {
    }

    @Override
    public void run() {
        if (TrackerRegistry.tracker == null) {
            TrackerRegistry.tracker = new EventTracker();
        }
    }
}
