// Stand-in for BidMachine: the SDK's own shared preferences.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProvider {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("bidmachine", Context.MODE_PRIVATE);
    }
}
