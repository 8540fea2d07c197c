// Stand-in for Firebase Analytics' AppMeasurementSdk: the measurement service is not here, so events go to the log.
package com.google.android.gms.measurement.api;

import android.os.Bundle;
import android.util.Log;

public class AppMeasurementSdk {

    /** Logs the event under its origin. */
    public void logEvent(String origin, String name, Bundle params) {
        Log.i("AppMeasurementSdk", origin + ": " + name + " " + params);
    }
}
