// Stand-in for Firebase Remote Config's fetch handler, under the name the app's code uses. The Remote
// Config server is not here: a fetch gets no published values, and the fetch time is kept in the
// settings.
package configfetch;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import executor.EventDispatchTask;

public class ConfigFetcher {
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

    /** Asks the server for the published values, with these headers; there is no server here. */
    public Map<String, String> fetchFromServer(Map<String, String> headers) {
        settings.preferences.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).apply();
        return new HashMap<>();
    }

    public static final class Settings {
        public final SharedPreferences preferences;

        Settings(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
