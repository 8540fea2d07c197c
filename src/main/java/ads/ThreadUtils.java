/*
 * Static helpers shared by the ad code. A cached pool runs background work, and a main-looper
 * Handler carries work to the UI thread. The rest are small helpers that accept null: closing and
 * flushing streams, checking collections, getting the connectivity service, naming files by hash,
 * and turning JSON into plain maps and lists. Several methods are aliases that forward to execute
 * or runOnMainThread.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on a background thread or on the main thread.
 */
public final class ThreadUtils {
    /**
     * A cached pool makes a thread when none is idle and reuses idle ones, so tasks never queue
     * behind each other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This is the same Handler object as mainHandler, under a second name.
     */
    public static final Handler handler = mainHandler;

    private ThreadUtils() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void runOnMainThread(Runnable task) {
        // On the main thread the task runs at once, before this returns; on any other thread it is
        // queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void runOnUi(Runnable task) {
        runOnMainThread(task);
    }

    public static void runOnBackground(Runnable task) {
        execute(task);
    }

    public static void runAsync(Runnable task) {
        execute(task);
    }

    public static void flush(Flushable flushable) {
        if (flushable != null) {
            // A null argument does nothing, and an IOException is swallowed, so callers never
            // learn that the flush or close failed.
            try {
                flushable.flush();
            } catch (IOException ignored) {
            }
        }
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        // Null counts as empty.
        return collection == null || collection.isEmpty();
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** A file name made from the MD5 of the text, in hex. */
    public static String hashName(String text) {
        return Logger2.hash(text);
    }

    /** Copies a JSON object into a map; nested objects become maps and arrays lists. */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    /**
     * Recurses through nested objects and arrays, so the JSON's depth is bounded by the stack.
     * Strings, numbers and booleans pass through unchanged.
     */
    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // For example, {"a":[1,{"b":null}]} becomes a map whose "a" is a list holding 1 and a map
        // in which "b" maps to a real null.
        return value == JSONObject.NULL ? null : value;
    }
}
