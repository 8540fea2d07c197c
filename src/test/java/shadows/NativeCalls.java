package shadows;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the app hands to the native engine: each shadow of a class with native methods records its
 * calls here, as "Class.method [args]", and prints them while print is on (the start).
 */
public class NativeCalls {
    /**
     * Shared across the whole test JVM; record and last lock on NativeCalls while they touch it.
     */
    public static final List<String> calls = new ArrayList<>();
    public static boolean print = false;

    public static synchronized void record(String call, Object... args) {
        // deepToString spells out arrays, so record("X.m", "a", 1) stores "X.m [a, 1]", and no
        // arguments give "X.m []".
        String line = call + " " + Arrays.deepToString(args);
        calls.add(line);
        if (print) {
            System.out.println("native: " + line);
        }
    }

    /** The last recorded call whose text starts with prefix, or null. */
    public static synchronized String last(String prefix) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).startsWith(prefix)) {
                return calls.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper until a call starting with prefix is heard, and returns the last such; fails after 10 s. */
    public static String await(String prefix) {
        // 1000 rounds of idling plus a 10 ms sleep give about 10 s in all.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // A match recorded before await began counts too.
            String call = last(prefix);
            if (call != null) {
                return call;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the engine never heard " + prefix + " in " + calls);
    }
}
