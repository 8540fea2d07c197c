package app.view.util;

import android.util.Log;

import org.json.JSONObject;

/**
 * Reports one touch; reporting is set while a report is being made.
 */
public final class TouchReporter {
    public static boolean reporting = false;

    private TouchReporter() {
    }

    public static void report(String event, float x, float y, int width, int height, String text, String screen, JSONObject viewTree, int depth, long elapsed) {
        Log.i("TouchReporter", event + " (" + x + "," + y + ") " + width + "x" + height + " \"" + text + "\" on " + screen + " depth " + depth + " after " + elapsed + " ms: " + viewTree);
    }
}
