package savedstate;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the providers of saved state, each under its own key. */
public final class SavedStateRegistry {

    public final Map<String, AdSessionEndTask> providers = new LinkedHashMap<>();

    /** Registers a provider under its key. */
    public synchronized void registerSavedStateProvider(String key, AdSessionEndTask provider) {
        // A second provider under the same key replaces the first and keeps its position.
        providers.put(key, provider);
    }
}
