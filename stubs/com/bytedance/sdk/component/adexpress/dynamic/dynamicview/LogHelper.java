// Stand-in for the Pangle SDK's internal log helper: appends to a message, then logs it.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "LogHelper";

    public static void appendAndLog(StringBuilder message, String text) {
        message.append(text);
        Log.d(TAG, message.toString());
    }

    public static void appendPairAndLog(StringBuilder message, String first, String second) {
        message.append(first).append(second);
        Log.d(TAG, message.toString());
    }
}
