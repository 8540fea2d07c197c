// Stand-in for the Facebook SDK's codeless event listener: logs a codeless app event.
package com.facebook.appevents.codeless;

import android.os.Bundle;
import android.util.Log;

public class CodelessLoggingEventListener {
    public static void a(Bundle parameters, String eventName) {
        Log.d("CodelessLogging", eventName + " " + parameters);
    }
}
