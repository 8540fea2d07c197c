// Stand-in for Firebase Remote Config's fetch handler, under the name the app's code uses: the Remote Config server is not here, so a fetch gets the values published in the setting (system property) "remoteconfig.values", a JSON object of key to value; with none, it gets no values.
package configfetch;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import executor.EventDispatchTask;

public class ConfigFetcher {
    public static final String VALUES_PROPERTY = "remoteconfig.values";
    /** Twelve hours, in seconds. */
    public static final long DEFAULT_INTERVAL = 43200L;

    public final Settings settings;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final Executor executor = EventDispatchTask.INSTANCE;
    /** The values of the last fetch, not yet activated; empty before any fetch. */
    public Map<String, String> fetched = new HashMap<>();
    public final Supplier<Task<Map<String, String>>> fetchClient = () -> Tasks.forResult(fetched);

    public ConfigFetcher(Context context) {
        this.settings = new Settings(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
    }

    /** Gets the published values, each as its string; the headers go to no server here. */
    public Map<String, String> fetchFromServer(Map<String, String> headers) {
        settings.preferences.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).apply();
        Map<String, String> values = new HashMap<>();
        String published = System.getProperty(VALUES_PROPERTY);
        if (published == null) {
            return values;
        }
        try {
            JSONObject json = new JSONObject(published);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public static final class Settings {
        public final SharedPreferences preferences;

        Settings(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
