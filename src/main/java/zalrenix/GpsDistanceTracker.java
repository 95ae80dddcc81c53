/*
 * Tracks run distance and speed by registering with TencentLocationManager for location updates
 * and for its distance calculation, then forwarding each accepted distance to a DistanceCallback.
 * start checks that GPS is usable and registers, and stop unregisters and cancels the pending tip.
 * onStatusUpdate watches the gps provider state to schedule or cancel a delayed "GPS unavailable"
 * tip. onDistanceChanged keeps two running totals, one for all distance and one counted from GPS
 * fixes. It derives speed through getSpeed, which shares lastUpdateTime, lastDistanceTime and
 * speed across calls.
 */
package zalrenix;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import com.tencent.map.geolocation.TencentDistanceListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class GpsDistanceTracker implements TencentDistanceListener, TencentLocationListener
{
    private Context context;
    private int interval;
    private DistanceCallback listener;
    /**
     * Last cumulative distance reported by the location manager; each callback's change is
     * measured against it.
     */
    private double totalDistance;
    /**
     * Distance attributed to GPS fixes; 0 means no GPS fix has arrived yet, and that zero decides
     * whether this or totalDistance is reported.
     */
    private double gpsDistance;
    private float speed;
    /**
     * Last gps provider state seen, so onStatusUpdate acts only when the state changes.
     */
    private int gpsState;
    /**
     * Guards the check in onStatusUpdate: once true, no check runs from there. start sets it when
     * its own check has already failed and shown the tip.
     */
    private AtomicBoolean gpsReady = new AtomicBoolean(false);
    /**
     * Time of the last update that carried positive distance; getSpeed measures pauses from it.
     */
    private long lastDistanceTime;
    /**
     * Time of the previous getSpeed call; speed for a positive distance is computed from the gap
     * since then.
     */
    private long lastUpdateTime;
    /**
     * Shows the GPS-unavailable tip; it is posted with a delay on state 4 and removed on state 3
     * or by stop.
     */
    private final Runnable gpsUnavailableTask = () -> ServiceAccessHelper.getInstance().showTips3(true, AppContext.getInstance().getResources().getString(SoundResources.string.running_gps_unavailable));

    public GpsDistanceTracker(Context context, int interval, DistanceCallback listener)
    {
        this.context = context;
        this.interval = interval;
        this.listener = listener;
    }

    public void start()
    {
        // A failed check has already shown the tip, so gpsReady is set to keep onStatusUpdate from
        // checking again; registration goes ahead either way.
        if (!checkGpsPermission())
        {
            gpsReady.set(true);
        }
        TencentLocationManager locationManager = TencentLocationManager.getInstance(context);
        if (locationManager != null)
        {
            // Asks for updates every interval ms at request level 0 with cached fixes disallowed;
            // a non-zero result is only logged.
            int result = locationManager.requestLocationUpdates(
                    TencentLocationRequest.create().setInterval(interval).setRequestLevel(0).setAllowCache(false), GpsDistanceTracker.this);
            if (result != 0)
            {
                Logger3.warn("StepCounterDistance", "requestLocationUpdates failed, result = " + result);
            }
            // Only a return of 0 seeds both timestamps. On 1 or 2 they keep their earlier values
            // (0 on a new tracker), and the first getSpeed measures from those.
            switch (locationManager.startDistanceCalculate(GpsDistanceTracker.this))
            {
                case 0:
                    lastUpdateTime = System.currentTimeMillis();
                    lastDistanceTime = System.currentTimeMillis();
                    Logger3.info("StepCounterDistance", "startLocation success.");
                    break;
                case 1:
                    Logger3.info("StepCounterDistance", "startLocation fail.");
                    break;
                case 2:
                    Logger3.info("StepCounterDistance", "startLocation again.");
                    break;
            }
        }
    }

    /**
     * Returns true only when the GPS provider is enabled and the device supports GPS; on either
     * failure it shows the unavailable tip and returns false. No runtime permission is checked.
     */
    private boolean checkGpsPermission()
    {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            ServiceAccessHelper.getInstance().showTips3(true, AppContext.getInstance().getResources().getString(SoundResources.string.running_gps_unavailable));
            Logger3.info("StepCounterDistance", "checkPermission: isProviderEnabled disable");
            return false;
        }
        else if (!TencentLocationUtils.isSupportGps(context))
        {
            ServiceAccessHelper.getInstance().showTips3(true, AppContext.getInstance().getResources().getString(SoundResources.string.running_gps_unavailable));
            Logger3.info("StepCounterDistance", "checkPermission: isSupportGps disable");
            return false;
        }
        else
        {
            return true;
        }
    }

    public void stop()
    {
        TencentLocationManager locationManager = TencentLocationManager.getInstance(context);
        if (locationManager != null)
        {
            // Removes both registrations made in start; cancelling the delayed tip keeps it from
            // appearing after stopping.
            locationManager.removeUpdates(this);
            locationManager.stopDistanceCalculate(this);
        }
        MainThreadUtils.removeFromMain(gpsUnavailableTask);
    }

    /**
     * Position fixes are not used here; distance and speed come only from onDistanceChanged.
     */
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason)
    {
    }


    public void onStatusUpdate(String name, int state, String desc)
    {
        // Only the gps provider counts, and a repeated report of the same state is ignored.
        if (TextUtils.equals(name, "gps") && gpsState != state)
        {
            Logger3.info("StepCounterDistance", "onStatusUpdate, state = " + state + ", desc = " + desc);
            gpsState = state;
            switch (state)
            {
                case 0:    // check the GPS once more, only the first time
                    if (!gpsReady.getAndSet(true))
                    {
                        checkGpsPermission();
                    }
                    break;
                case 3:   // cancel the pending "GPS unavailable" tip
                    MainThreadUtils.removeFromMain(gpsUnavailableTask);
                    break;
                case 4:  // show the "GPS unavailable" tip after 15 seconds
                    // If state 3 does not follow within the delay, the tip appears; a later 3 or
                    // stop removes it while it is still pending.
                    MainThreadUtils.postDelayedToMain(gpsUnavailableTask, 15000L);
                    break;
                default:
                    break;
            }
        }
    }

    public void onDistanceChanged(TencentLocation tencentLocation, double distance, int error, String reason)
    {
        // A null location or a non-zero error drops the update without touching totals or
        // timestamps.
        if (tencentLocation == null || error != 0)
        {
            Logger3.debug("StepCounterDistance", "onDistanceChanged fail, error = " + error + ", reason = " + reason);
            return;
        }

        // distance is cumulative, so the change since the last callback is its difference from
        // totalDistance.
        double distanceChange = distance - totalDistance;
        boolean isFromGps = TencentLocationUtils.isFromGps(tencentLocation);
        if (isFromGps)
        {
            // On the first GPS fix the GPS total is seeded with everything counted so far, so the
            // reported distance does not drop. Example: totalDistance 120 and a GPS distance of
            // 130 give gpsDistance 120, then 130.
            if (gpsDistance == 0)
            {
                gpsDistance = totalDistance;
            }
            gpsDistance += distanceChange;
        }
        totalDistance = distance;

        // Once GPS has contributed, non-GPS changes still advance totalDistance but give a zero
        // change to getSpeed, which then takes its no-movement branch.
        if(!isFromGps && gpsDistance != 0){
            distanceChange = 0;
        }
        speed = getSpeed(distanceChange);
        String str = "onDistanceChanged, name = " + tencentLocation.getProvider() + ", totalDistance = " + distance + ", gpsDistance = " + gpsDistance + ", speed = " + speed;
        // The debug log is written only when putIfChanged returns true for this key and the
        // distance string.
        if (ComponentUtils.NetUtils.putIfChanged("StepCounterDistance" + "onDistanceChanged",
                String.valueOf(distance)))
        {
            Logger3.debug("StepCounterDistance", str);
        }

        // In debug builds the same summary is also shown as a tip.
        if (AppConfig.getInstance().getApp().isDebug())
        {
            ServiceAccessHelper.getInstance().showTips3(false, str);
        }

        if (listener != null)
        {
            // Reports gpsDistance once GPS has contributed, and the overall total before that.
            listener.update(gpsDistance == 0 ? (float) totalDistance : (float) gpsDistance, speed);
        }
    }

    /**
     * Always moves lastUpdateTime to now, but moves lastDistanceTime only when distance is
     * positive, so pauses are timed from the last real movement.
     */
    private float getSpeed(double distance)
    {
        long currentTime = System.currentTimeMillis();
        long previousUpdateTime = lastUpdateTime;
        lastUpdateTime = currentTime;
        // Time since the last positive-distance update. A non-positive value, such as the same
        // millisecond or a clock moved back, gives 0.
        float elapsedDistanceTimeMillis = currentTime - lastDistanceTime;
        if (elapsedDistanceTimeMillis <= 0)
        {
            Logger3.info("StepCounterDistance", "getSpeed fail, currentTime = " + currentTime + ", previousDistanceTime = " + lastDistanceTime);
            return 0;
        }
        if (distance <= 0)
        {
            // With no movement, the previous speed is kept for up to 5 s. Between 5 and 10 s it is
            // scaled by (elapsed - 5000 + 1) / 1000, so 7000 ms and speed 0.5 give 0.5 * 2001 /
            // 1000 = 1.0005. From 10 s on it is 0.
            return elapsedDistanceTimeMillis > 5000f ? (elapsedDistanceTimeMillis - 5000f) < 5000f ?
                    speed * (elapsedDistanceTimeMillis - 5000f + 1f) / 1000f : 0 : speed;
        }
        lastDistanceTime = currentTime;
        // The gap since the previous call is cut to whole seconds by long division and then
        // divided by distance, giving seconds per unit of distance. For example, 4500 ms and 3
        // give 4 / 3 ≈ 1.33, and any gap under 1000 ms gives 0.
        return (float) ((currentTime - previousUpdateTime) / 1000L / distance);
    }

    /**
     * Called with the chosen distance and the speed on every accepted distance update.
     */
    interface DistanceCallback
    {
        void update(float distance, float speed);
    }
}
