// Stand-in for the TikTok Business SDK's event with properties and contents, under the name the app's code
// uses.
package tracking;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackEvent {
    public final Object eventName;
    public final Object params = new JSONObject();
    public Object tag;

    public TrackEvent(String eventName, int kind) {
        this.eventName = eventName;
    }

    public void putProperty(Object value, String key) {
        try {
            ((JSONObject) params).put(key, value);
        } catch (JSONException e) {
            // A null key is dropped.
        }
    }

    public void addEvent(Object content) {
        JSONObject json = (JSONObject) params;
        try {
            JSONArray contents = json.optJSONArray("contents");
            if (contents == null) {
                contents = new JSONArray();
                json.put("contents", contents);
            }
            contents.put(content);
        } catch (JSONException e) {
            // Cannot happen for the fixed key.
        }
    }
}
