// Stand-in for the TikTok Business SDK's event logger, under the name the app's code uses: the TikTok
// service is not here, so the events that would be sent are kept, in order.
package sdk;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventTracker {
    public final List<String> eventNames = new ArrayList<>();
    public final List<JSONObject> eventProperties = new ArrayList<>();

    public synchronized void track(String eventName, JSONObject properties, String eventId, boolean immediately) {
        Log.d("TikTokBusinessSdk", "track " + eventName + " " + properties);
        eventNames.add(eventName);
        eventProperties.add(properties);
    }
}
