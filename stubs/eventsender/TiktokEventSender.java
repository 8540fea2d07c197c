// Stand-in for the TikTok Business SDK's configuration, under the name the app's code uses.
package eventsender;

import android.app.Activity;

public class TiktokEventSender {
    private final Activity activity;
    private final String appId;
    private final String tiktokAppId;

    public TiktokEventSender(Activity activity, String appId, String tiktokAppId) {
        this.activity = activity;
        this.appId = appId;
        this.tiktokAppId = tiktokAppId;
    }
}
