// Stand-in for the Tencent Map geolocation SDK (Tencent, not served): hands on to android.location.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

/** Location updates and distance, handed on to android.location (GPS and network providers). */
public class TencentLocationManager {
    public static final int OK = 0;
    public static final int FAILED = 1;
    public static final int ALREADY_RUNNING = 2;

    private static TencentLocationManager instance;

    private final LocationManager system;
    private final Map<TencentLocationListener, LocationListener> updates = new HashMap<>();
    private final Map<TencentDistanceListener, LocationListener> distances = new HashMap<>();

    private TencentLocationManager(Context context) {
        system = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null && context != null) instance = new TencentLocationManager(context);
        return instance;
    }

    public synchronized int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        if (system == null || listener == null) return FAILED;
        removeUpdates(listener);
        LocationListener l = new LocationListener() {
            @Override public void onLocationChanged(Location location) { listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "OK"); }
            @Override public void onProviderEnabled(String provider) { listener.onStatusUpdate(provider, TencentLocationListener.STATUS_ENABLED, "enabled"); }
            @Override public void onProviderDisabled(String provider) { listener.onStatusUpdate(provider, TencentLocationListener.STATUS_DISABLED, "disabled"); }
            @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        };
        if (!register(request.getInterval(), l)) return FAILED;
        updates.put(listener, l);
        return OK;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        LocationListener l = updates.remove(listener);
        if (l != null && system != null) system.removeUpdates(l);
    }

    public synchronized int startDistanceCalculate(TencentDistanceListener listener) {
        if (system == null || listener == null) return FAILED;
        if (distances.containsKey(listener)) return ALREADY_RUNNING;
        LocationListener l = new LocationListener() {
            private Location last;
            private double total;

            @Override
            public void onLocationChanged(Location location) {
                if (last != null) total += last.distanceTo(location);
                last = location;
                listener.onDistanceChanged(new Fix(location), total, TencentLocation.ERROR_OK, "OK");
            }
            @Override public void onProviderEnabled(String provider) { }
            @Override public void onProviderDisabled(String provider) { }
            @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        };
        if (!register(1000L, l)) return FAILED;
        distances.put(listener, l);
        return OK;
    }

    public synchronized void stopDistanceCalculate(TencentDistanceListener listener) {
        LocationListener l = distances.remove(listener);
        if (l != null && system != null) system.removeUpdates(l);
    }

    private boolean register(long interval, LocationListener l) {
        boolean any = false;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (system.getProvider(provider) != null) {
                    system.requestLocationUpdates(provider, interval, 0f, l, Looper.getMainLooper());
                    any = true;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for, or no such, provider
            }
        }
        return any;
    }

    /** An android.location.Location seen as a TencentLocation. */
    private static final class Fix implements TencentLocation {
        private final Location l;

        Fix(Location l) { this.l = l; }

        @Override public double getLatitude() { return l.getLatitude(); }
        @Override public double getLongitude() { return l.getLongitude(); }
        @Override public double getAltitude() { return l.getAltitude(); }
        @Override public float getAccuracy() { return l.getAccuracy(); }
        @Override public String getProvider() { return l.getProvider(); }
        @Override public long getTime() { return l.getTime(); }
    }
}
