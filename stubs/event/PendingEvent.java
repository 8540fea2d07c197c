// Stand-in for the TikTok Business SDK's cached event (a launch kept until the tracker is ready).
package event;

import org.json.JSONObject;

public final class PendingEvent {
    public JSONObject payload;
}
