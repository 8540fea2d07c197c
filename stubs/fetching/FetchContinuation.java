// Stand-in for Firebase Remote Config's throttled fetch, under the name the app's code uses: within the
// minimum interval the cached values stand, otherwise the server is asked again.
package fetching;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

import configfetch.ConfigFetcher;

public final class FetchContinuation implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    private final ConfigFetcher fetcher;
    private final long minimumFetchIntervalInSeconds;
    private final Map<String, String> headers;

    public FetchContinuation(ConfigFetcher fetcher, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) {
        long lastFetch = fetcher.settings.preferences.getLong("last_fetch_time_in_millis", -1L);
        if (cached.isSuccessful() && lastFetch >= 0
                && System.currentTimeMillis() - lastFetch < minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(cached.getResult());
        }
        fetcher.fetched = fetcher.fetchFromServer(headers);
        return Tasks.forResult(fetcher.fetched);
    }
}
