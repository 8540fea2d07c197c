// Stand-in for the TikTok Business SDK's singleton, under the name the app's code uses: the event logger
// exists once the SDK is initialised.
package sdkregistry;

import sdk.EventTracker;

public final class TrackerRegistry {
    public static EventTracker tracker;
}
