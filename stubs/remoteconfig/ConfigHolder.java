// Stand-in for Firebase Remote Config (FirebaseRemoteConfig), under the name the app's code uses: a value
// comes from the last activated fetch, else it is false, 0 or "".
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.Executor;

import configfetch.ConfigFetcher;
import executor.EventDispatchTask;

public class ConfigHolder {
    private static ConfigHolder instance;

    public final ConfigFetcher fetcher;
    public final Executor executor = EventDispatchTask.INSTANCE;
    private Map<String, String> active;

    private ConfigHolder(Context context) {
        this.fetcher = new ConfigFetcher(context);
        // Active from the start here without activate(), unlike Firebase, where fetched values
        // wait for that call.
        this.active = fetcher.fetched;
    }

    public static synchronized ConfigHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigHolder(context.getApplicationContext());
        }
        return instance;
    }

    /** Makes the last fetched values the active ones; false when they already are. */
    public synchronized Task<Boolean> activate() {
        Map<String, String> fetched = fetcher.fetched;
        if (fetched == active) {
            return Tasks.forResult(false);
        }
        active = fetched;
        return Tasks.forResult(true);
    }

    private synchronized String value(String key) {
        return active.get(key);
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        // Only true in any case, or 1, counts as true here; Firebase also accepts yes, on and the
        // like.
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public double getDouble(String key) {
        String value = value(key);
        try {
            return value != null ? Double.parseDouble(value) : 0.0d;
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

    public long getLong(String key) {
        String value = value(key);
        try {
            return value != null ? Long.parseLong(value) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }
}
