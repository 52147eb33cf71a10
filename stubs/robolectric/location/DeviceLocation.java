/*
 * Stand-in for the device's location as Google Play services' fused location provider gives it (no Play services
 * under Robolectric): the location is read from Android's LocationManager, which a run or a test sets through
 * Robolectric's ShadowLocationManager.simulateLocation(...). Used by ShadowLocationServices and ShadowFusedLocation.
 */
package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

final class DeviceLocation {
    private DeviceLocation() {}

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest location any provider knows, or null when none was set. */
    static Location last(Context context) {
        LocationManager manager = manager(context);
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        return best;
    }

    /** Calls listener with each new location of any provider (on the main looper); returns the stop action. */
    static Runnable listen(Context context, LocationListener listener) {
        LocationManager manager = manager(context);
        // Passive updates only relay fixes other providers produce, with no rate limit, unlike the
        // fused provider, which requests its own.
        manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        return () -> manager.removeUpdates(listener);
    }
}
