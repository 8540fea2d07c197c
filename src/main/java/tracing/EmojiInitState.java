package tracing;

import java.lang.reflect.Method;

/**
 * State of the emoji initialisation's trace section; the method stays null when tracing is off.
 */
public final class EmojiInitState {
    /**
     * Static, so one method is shared by every caller in the process.
     */
    public static Method traceMethod;

    private EmojiInitState() {
    }
}
