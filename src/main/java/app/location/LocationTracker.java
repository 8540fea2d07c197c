package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Listens for location updates that {@link LocationUpdateTask} starts and stops.
 */
public final class LocationTracker implements LocationListener {

    /**
     * Not final; it can be replaced after construction.
     */
    public LocationManager locationManager;

    public LocationTracker(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * Each update is ignored, and nothing is kept.
     */
    @Override
    public void onLocationChanged(Location location) {
    }
}
