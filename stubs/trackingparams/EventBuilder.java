// Stand-in for the TikTok Business SDK's content parameters builder, under the name the app's code uses.
package trackingparams;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {
    public String eventType;
    public String category;
    public String label;
    public float value;
    public boolean recordable;
    public int count;
    public boolean enabled;
    public String description;

    public static EventBuilder create() {
        return new EventBuilder();
    }

    public JSONObject build() {
        JSONObject content = new JSONObject();
        try {
            content.put("eventType", eventType);
            content.put("category", category);
            content.put("label", label);
            content.put("value", (double) value);
            content.put("recordable", recordable);
            content.put("count", count);
            content.put("enabled", enabled);
            content.put("description", description);
        } catch (JSONException e) {
            // Only a non-finite value fails; the content goes out without it.
        }
        return content;
    }
}
