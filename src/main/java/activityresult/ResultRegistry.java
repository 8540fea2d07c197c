package activityresult;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps, per key, the callback of an activity launched for a result, and the results that came
 * back while no callback was registered.
 */
public abstract class ResultRegistry {
    /**
     * Maps a request code to the key that its callback and results are kept under.
     */
    public final HashMap<Integer, String> keysByRequestCode = new HashMap<>();
    public final HashMap<String, CallbackEntry> callbacksByKey = new HashMap<>();
    /** Keys whose activity was launched and whose result is still awaited. */
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    /** Results kept as they came back, until a callback is registered. */
    public final Bundle pendingResults = new Bundle();
    /** Results kept already parsed, until a callback is registered. */
    public final HashMap<String, Object> storedResults = new HashMap<>();

    /**
     * Hands a result to the callback registered for its request code, or keeps it until one is
     * registered. A request code with no key returns false.
     */
    @SuppressWarnings("unchecked")
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = this.keysByRequestCode.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = this.callbacksByKey.get(key);
        // A result goes to the callback only while its key is still awaited. The key is removed
        // first, so a repeated request code is kept, not delivered twice.
        if (entry != null && entry.callback != null && this.launchedKeys.contains(key)) {
            this.launchedKeys.remove(key);
            entry.callback.onActivityResult(new ActivityResult(resultCode, data));
        } else {
            // A fresh raw result replaces any parsed one kept under the same key.
            this.storedResults.remove(key);
            this.pendingResults.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }
}
