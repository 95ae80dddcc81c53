/*
 * Keeps one process-wide locator that asks SoSoLocateManager for a device position and reads
 * positions back from LocationCacheManager. Creating the instance restores cached positions from
 * the database and starts a periodic timer that calls locate. locate proceeds only with
 * fine-location permission and an ALLOWED privacy state, and the locating flag allows one
 * outstanding request until onLocateResult clears it. Callers read positions through
 * getCurrentGps, which copies a still-valid cache entry into a GPS object. SoSoLocateManager
 * writes the fix into the cache; this class does not.
 */
package zalrenix;

import EVBEBEX.GPS;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.PermissionChecker;

import com.tencent.component.privacy.PrivacyState;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.lbs.cache.LocationCache;

import java.util.concurrent.atomic.AtomicBoolean;

public class GpsLocator implements GpsLocateCallback
{
    private static final LazySingleton<GpsLocator, ObjectUtils.Null> instanceHolder = new LazySingleton<GpsLocator, ObjectUtils.Null>()
    {
        @Override
        protected GpsLocator create(ObjectUtils.Null aVoid)
        {
            return new GpsLocator();
        }
    };

    private long locateRequestId;
    /**
     * Set when a request is issued and cleared only in onLocateResult, so locate calls made while
     * a request is outstanding are ignored.
     */
    private final AtomicBoolean locating = new AtomicBoolean(false);

    private GpsLocator()
    {
        LocationCacheManager.getInstance().restoreFromDb();

        schedulePeriodicLocate();
    }

    public static GpsLocator getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    public void schedulePeriodicLocate()
    {
        RadioContext.getInstance().getTimingTracker().schedulePeriodic(new Runnable()
        {
            @Override
            public void run()
            {
                locate();
            }
        }, 21600000L, 21600000L);
    }

    public void locate()
    {
        if ((PermissionChecker.checkSelfPermission(RadioContext.getInstance().getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) && (PrivacyManager.getInstance().getState() == PrivacyState.ALLOWED))
        {
            if(locating.compareAndSet(false, true)) {
                // Cancelling the previous id removes any leftover pending entry of this locator
                // before a new one is queued.
                SoSoLocateManager.getInstance().cancelLocate(locateRequestId);
                // On a cache hit, SoSoLocateManager.locate calls onLocateResult before it returns,
                // which clears locating, and the id stored here is -1.
                locateRequestId = SoSoLocateManager.getInstance().locate(this);
            }
        }
    }

    public GPS getCurrentGps(String locateType)
    {
        // Accuracy 0 is handed to isAccuracyWithin; a missing, expired or rejected entry makes
        // this method return null.
        LocationCache cache = LocationCacheManager.getInstance().getValidCache(locateType,
                604800000, 0);
        Logger3.debug("Location-Manager", "getCurrentGPS: "+cache);
        GPS gps = null;
        if (cache == null)
        {
            gps = null;
        }
        else
        {
            gps = new GPS();
            gps.latitude = cache.latitude;
            gps.altitude = cache.altitude;
            gps.longitude = cache.longitude;
            // gpsType is narrowed to a byte when it is copied.
            gps.type = (byte) cache.gpsType;
        }
        return gps;
    }

    public void ensureLocated()
    {
        // Starts a locate only when no valid type_geo entry exists, so a fresh cache entry means
        // no request.
        if (null == getCurrentGps("type_geo"))
        {
            locate();
        }
    }

    @Override
    public void onLocateResult(boolean success, int latitude, int longitude, int altitude, float accuracy)
    {
        // The coordinates are only logged here; clearing locating is what lets the next locate
        // call through.
        SoSoLocateManager.getInstance().cancelLocate(locateRequestId);
        Logger3.info("Location-Manager", "onLocateComplete, success = " + success + ", latitude = " + latitude + ", longitude = " + longitude
                + ", altitude = " + altitude + ", accuracy = " + accuracy);
        locating.set(false);
    }

}
