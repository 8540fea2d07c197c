// Stand-in for the TikTok Business SDK's configuration, under the name the app's code uses.
package eventsender;

import android.app.Activity;

public class TiktokEventSender {
    public TiktokEventSender(Activity activity, String appId, String tiktokAppId) {
    }
}
