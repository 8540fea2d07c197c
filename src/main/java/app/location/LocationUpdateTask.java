/*
 * Runs one start-or-stop step for a LocationTracker's network location updates, with the tracker
 * itself registered as the listener. Mode 0 unregisters the tracker; any other mode registers it.
 */
package app.location;

import android.location.LocationManager;

public final class LocationUpdateTask implements Runnable {

    public final LocationTracker tracker;
    public final int mode;

    public LocationUpdateTask(LocationTracker tracker, int mode) {
        this.mode = mode;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        // 0: stop updates, any other mode: request network updates
        switch (this.mode) {
            case 0: { // stop
                LocationTracker tracker = this.tracker;
                LocationManager locationManager = tracker.locationManager;
                // Stopping tolerates a tracker whose manager was never set, so a stop before any
                // start does nothing.
                if (locationManager != null) {
                    locationManager.removeUpdates(tracker);
                }
                break;
            }
            default: { // start
                LocationTracker tracker = this.tracker;
                // Unlike the stop path, this needs a non-null locationManager. Zero minimum time
                // and distance ask for every network fix the provider reports.
                tracker.locationManager.requestLocationUpdates("network", 0L, 0F, tracker);
                break;
            }
        }
    }
}
