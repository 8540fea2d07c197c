// Stand-in for a shrunk helper class of AndroidX Fragment (androidx.fragment.app.s0_2): small builders
// that code across the app shares.
package androidx.fragment.app;

import android.os.Bundle;

public final class s0_2 {
    /** A bundle of two string pairs. */
    public static Bundle k(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /** Appends the throwable's message to the builder's text. */
    public static String t(Throwable throwable, StringBuilder builder) {
        builder.append(throwable.getMessage());
        return builder.toString();
    }

    /** The message followed by the value's text. */
    public static String u(String message, Object value) {
        return message + value;
    }

    /** The current time in milliseconds. */
    public static long i() {
        return System.currentTimeMillis();
    }
}
