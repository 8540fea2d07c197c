// Stand-in for the TikTok Business SDK's initialisation, under the name the app's code uses: it sets up
// the SDK's event logger for the app id and the TikTok app id.
package runnables;

import sdk.EventTracker;
import sdkregistry.TrackerRegistry;

public final class TiktokInitRunnable implements Runnable {
    private final String appId;
    private final String tiktokAppId;
    private final int kind;

    public TiktokInitRunnable(String appId, String tiktokAppId, int kind) {
        this.appId = appId;
        this.tiktokAppId = tiktokAppId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (TrackerRegistry.tracker == null) {
            TrackerRegistry.tracker = new EventTracker(appId, tiktokAppId);
        }
    }
}
