/*
 * Mutable holder for a token, a timestamp and a JSON object of parameters.
 */
package ads.payload;

import org.json.JSONObject;

public final class Payload {
    public String token;
    public long timestamp;
    public JSONObject params;
}
