// Stand-in for DivKit's internal Assert (com.yandex.div), which no registry here serves.
package com.yandex.div.internal;

/** DivKit's switchable assertions: a failure throws only while they are enabled. */
public final class Assert {

    /** Off unless a host turns it on. */
    public static volatile boolean enabled;

    private Assert() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void fail(String message, Throwable cause) {
        throw new AssertionError(message, cause);
    }
}
