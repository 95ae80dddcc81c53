package zalrenix;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import EVBEBEX.GPS;

/**
 * The device's last known position for requests that carry one (splash and ad requests). Only read
 * when the app holds a location permission; otherwise, or when no fix is known, the position is 0/0.
 * Coordinates are degrees times 1,000,000.
 */
public final class GeoLocationManager {
    private static volatile GeoLocationManager instance;

    public static GeoLocationManager getInstance() {
        if (instance == null) {
            synchronized (GeoLocationManager.class) {
                if (instance == null) {
                    instance = new GeoLocationManager();
                }
            }
        }
        return instance;
    }

    private GeoLocationManager() {
    }

    /** The position for a request of the given kind (e.g. "type_geo"). */
    public GPS getCurrentGps(String type) {
        GPS gps = new GPS();
        Location location = lastKnownLocation(AppContext.getInstance().getApplication());
        if (location != null) {
            gps.latitude = (int) Math.round(location.getLatitude() * 1e6);
            gps.longitude = (int) Math.round(location.getLongitude() * 1e6);
            gps.altitude = (int) Math.round(location.getAltitude());
        }
        return gps;
    }

    private static Location lastKnownLocation(Context context) {
        if (context == null
                || (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
