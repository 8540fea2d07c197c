// Stand-in for Play Core's logger, under the name the app's code uses.
package playcore;

import android.util.Log;

public class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", tag + " : " + String.format(format, args));
        }
    }

    public static void error(String tag, String format, Object[] args) {
        Log.e("PlayCore", tag + " : " + String.format(format, args));
    }
}
