package shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the app hands to the native engine: each shadow of a class with native methods records its
 * calls here, as "Class.method [args]", and prints them while print is on (the start).
 */
public class NativeCalls {
    public static final List<String> calls = new ArrayList<>();
    public static boolean print = false;

    public static synchronized void record(String call, Object... args) {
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
}
