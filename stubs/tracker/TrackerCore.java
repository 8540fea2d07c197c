// Stand-in for the TikTok Business SDK's event tracker core: nothing starts it here, so events are only logged.
package tracker;

import android.util.Log;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TrackerCore {
    public static volatile TrackerCore instance;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static TrackerCore getInstance() {
        return instance;
    }

    public void track(String event, JSONObject params) {
        Log.i("TrackerCore", event + ": " + params);
    }
}
