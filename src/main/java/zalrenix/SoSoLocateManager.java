/*
 * Wraps a SoSoLocationClient so that many listeners can share one location request. startLocate2
 * answers at once from a fresh type_geo cache entry; otherwise it queues a PendingLocate under a
 * new id and starts a request if none is running. onLocationChanged caches a good fix, and
 * dispatchResult then answers and clears every queued listener. Losing GPS or network lets
 * flushPending answer the requests that accept stale cache, and onStopped clears locating. Every
 * read or change of pendingRequests runs inside a runOnMain task.
 */
package zalrenix;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.radio.lbs.cache.LocationCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class SoSoLocateManager implements LocateStateListener
{
    private static final LazySingleton<SoSoLocateManager, Object> instanceHolder = new LazySingleton<SoSoLocateManager, Object>()
    {
        @Override
        protected SoSoLocateManager create(Object aVoid)
        {
            return new SoSoLocateManager();
        }
    };

    /**
     * Rebuilt by configureLocator at every start and then adjusted by optimizeAccuracy2.
     */
    private LocateOption locator;
    private ArrayList<PendingLocate> pendingRequests = new ArrayList<>();
    /**
     * Set by doStartLocate and cleared only by onStopped; while it is set, new requests join the
     * pending list and wait for the running request.
     */
    private AtomicBoolean locating = new AtomicBoolean(false);
    /**
     * Ids start at 1, so the -1 returned on a cache hit never matches a pending entry in
     * cancelLocate.
     */
    private AtomicLong requestIdCounter = new AtomicLong(0);
    /**
     * flushPending converts this to milliseconds before comparing it against a difference of
     * millisecond timestamps.
     */
    private long cacheExpireSeconds = 86400L;
    private SoSoLocationClient locationManager;

    public interface LocateListener
    {
        /**
         * Through dispatchResult, latitude and longitude arrive in micro-degrees and altitude as a
         * truncated int; a failure sends zeros.
         */
        public void onLocateResult(boolean isSucceed, int latitude, int logitude, int altitude, float accuracy);
    }

    public static class PendingLocate
    {
        public LocateListener listener;
        /**
         * Lets flushPending answer this request from a cache entry younger than cacheExpireSeconds
         * instead of waiting for a fix.
         */
        public boolean ignoreExpireOnFail;
        public long requestId;

        public PendingLocate(LocateListener listener, boolean ignoreExpireOnFail, long requestId)
        {
            this.listener = listener;
            this.ignoreExpireOnFail = ignoreExpireOnFail;
            this.requestId = requestId;
        }
    }

    private SoSoLocateManager()
    {
        locationManager = new SoSoLocationClient(RadioContext.getInstance().getContext());
        // The client gets the key from RadioAppDelegate's Qua before any request is made.
        locationManager.setKey(RadioAppDelegate.getInstance().getQua().getKey());
    }

    private void configureLocator()
    {
        locator = LocateOption.create();
        // Only the timeout stays as set here, because optimizeAccuracy2 overwrites the accuracy
        // and the interval right after.
        locator.setAccuracy(300.0);
        locator.setInterval(5000L);
        locator.setTimeout(30000L);
    }

    private long startLocate2(LocateListener listener, int expireTime, boolean needCache, boolean isIgnoreExpireTimeWhenFail)
    {
        Logger3.info("Location-SoSoLbsManager",
                     "startLocate() expireTime = " + expireTime + " ; isIgnoreExpireTimeWhenFail = " + isIgnoreExpireTimeWhenFail);
        // A cache hit answers synchronously on the calling thread and queues nothing, so the
        // returned id stays -1.
        LocationCache key = LocationCacheManager.getInstance().getCache("type_geo", expireTime);

        long requestId = -1;
        if (key != null)
        {
            Logger3.info("Location-SoSoLbsManager", "startLocate() hit cache, latitude = " + key.latitude + " ; longitude = " +
                    key.longitude + " ; accuracy = " + key.accuracy);
            listener.onLocateResult(true, key.latitude, key.longitude, key.altitude, key.accuracy);
        }
        else
        {
            requestId = requestIdCounter.incrementAndGet();
            // The entry is added through runOnMain, so it may land after this method returns.
            addPending(listener, isIgnoreExpireTimeWhenFail, requestId);
            // When a request is already running, the new entry waits for that request's result.
            if (!locating.get())
            {
                doStartLocate(needCache);
            }
        }
        return requestId;
    }

    public long locate(LocateListener listener)
    {
        // locate never accepts stale cache on failure, so flushPending leaves its entries alone.
        return startLocate2(listener, 604800000, true, false);
    }

    private void doStartLocate(boolean needCache)
    {
        Logger3.warn("Location-SoSoLbsManager", "warning ----------> doStartLocate!!");
        locating.set(true);
        // configureLocator must run first, because optimizeAccuracy2 writes into the new locator.
        configureLocator();
        optimizeAccuracy2();
        locationManager.requestLocation(locator, needCache, this);
    }

    private void addPending(LocateListener listener, boolean ignoreExpireTimeWhenFail, long requestId)
    {
        final LocateListener finalListener = listener;
        final boolean finalIgnoreExpireTime = ignoreExpireTimeWhenFail;
        final long id = requestId;
        MainThreadUtils.runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                pendingRequests.add(new PendingLocate(finalListener, finalIgnoreExpireTime, id));
            }
        });
    }

    public void cancelLocate(long requestId)
    {
        final long finalRequestId = requestId;
        MainThreadUtils.runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                // Removes every entry with the given id; an id that is absent, including -1,
                // changes nothing.
                for (Iterator<PendingLocate> iterator = pendingRequests.iterator(); iterator.hasNext(); )
                {
                    PendingLocate locate = iterator.next();
                    if (locate.requestId == finalRequestId)
                    {
                        iterator.remove();
                    }
                }
            }
        });
    }

    private void flushPending()
    {
        MainThreadUtils.runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                // Expiry -1 is passed to isExpired; the age test below applies its own limit.
                LocationCache cacheKey = LocationCacheManager.getInstance().getCache("type_geo", -1);
                long currTime = System.currentTimeMillis();
                boolean available = false;
                // For example, a fix saved 3,600,000 ms ago is under 86,400 × 1000 = 86,400,000
                // ms, so it counts as available.
                if (cacheKey != null && ((currTime - cacheKey.timestamp) < cacheExpireSeconds * 1000L))
                {
                    available = true;
                }

                for (Iterator<PendingLocate> iterator = pendingRequests.iterator(); iterator.hasNext(); )
                {
                    PendingLocate pendingLocate = iterator.next();
                    // Requests without ignoreExpireOnFail stay queued for dispatchResult.
                    if (pendingLocate.ignoreExpireOnFail)
                    {
                        if (available)
                        {
                            pendingLocate.listener.onLocateResult(true, cacheKey.latitude, cacheKey.longitude, cacheKey.altitude, cacheKey.accuracy);
                        }
                        else
                        {
                            // Without a usable cache entry the request is answered as a failure
                            // with zero coordinates and is still removed.
                            pendingLocate.listener.onLocateResult(false, 0, 0, 0, 0f);
                        }
                        iterator.remove();
                    }
                }
            }
        });
    }

    private void dispatchResult(final int resultCode, final TencentLocation location)
    {
        MainThreadUtils.runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                for (PendingLocate pendingRequest : pendingRequests)
                {
                    if (pendingRequest != null && pendingRequest.listener != null)
                    {
                        if (location != null)
                        {
                            // Success requires ERROR_OK; a non-null location with any other code
                            // still delivers its coordinates, but with false.
                            pendingRequest.listener.onLocateResult(resultCode == TencentLocation.ERROR_OK, toMicroDegrees(location.getLatitude()),
                                    toMicroDegrees(location.getLongitude()), (int) location.getAltitude(), location.getAccuracy());
                        }
                        else
                        {
                            pendingRequest.listener.onLocateResult(false, 0, 0, 0, 0f);
                        }
                    }
                }
                // Because the list is cleared after the loop, each queued listener hears once per
                // result, and later requests wait for the next one.
                pendingRequests.clear();
            }
        });
    }

    private int toMicroDegrees(double value)
    {
        // Adding 0.5 before the int cast rounds positive values: 31.2304567 gives 31230456.7 +
        // 0.5, truncated to 31230457.
        return (int) (value * 1000000 + 0.5);
    }

    private void optimizeAccuracy2()
    {
        long updateInterval;
        // The cases are int codes from getNetworkType; any code not listed falls through to the
        // 10000 interval.
        switch (NetworkUtils2.getNetworkType(RadioContext.getInstance().getContext()))
        {
            case 0:
            case 3:
            case 4:
                updateInterval = 5000L;
                break;
            default:
                updateInterval = 10000L;
                break;
        }
        locator.setInterval(updateInterval);

        double accuracy;
        // Wi-Fi is tested first, so with Wi-Fi on and GPS enabled the accuracy is 150, not 50.
        if (NetworkUtils2.isWifi(RadioContext.getInstance().getContext()))
        {
            accuracy = 150.0;
        }
        else if (GpsUtils.isGpsEnabled())
        {
            accuracy = 50.0;
        }
        else
        {
            accuracy = 300.0;
        }

        Logger3.info("Location-SoSoLbsManager", "optimizeAccuracy() new accuracy is " + accuracy);
        locator.setAccuracy(accuracy);
    }

    @Override
    public void onStopped()
    {
        // Clearing the flag lets the next startLocate2 without a cache hit start a new request.
        locating.set(false);
    }

    @Override
    public void onGpsStateChanged(boolean isAvailable)
    {
        // Losing GPS answers only the requests that accept stale cache; the others keep waiting.
        if (!isAvailable)
        {
            flushPending();
        }
    }

    @Override
    public void onNetworkStateChanged(boolean isAvailable)
    {
        if (!isAvailable)
        {
            flushPending();
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int resultCode, String reason)
    {
        if (tencentLocation != null)
        {

            Logger3.info("Location-SoSoLbsManager", "----------> onLocationChanged() resultCode = " + resultCode + "; reason = " +
                    reason + " ; latitude = " + tencentLocation.getLatitude()
                    + " ; longitude = " + tencentLocation.getLongitude() + " ; accuracy = " + tencentLocation.getAccuracy() +
                    "; provider = " + tencentLocation.getProvider());
            // Only an ERROR_OK fix is cached, but every callback, even one with a null location,
            // reaches dispatchResult.
            if (resultCode == TencentLocation.ERROR_OK)
            {
                LocationCacheManager.getInstance()
                        .saveCache2("type_geo", new TencentLocationInfo(tencentLocation));
            }
        }
        else
        {
            Logger3.error("Location-SoSoLbsManager", "----------> onLocationChanged() failed tencentLocation is null, errorCode = "
                    + resultCode + ", reason = " + reason);
        }

        dispatchResult(resultCode, tencentLocation);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc)
    {
        Logger3.debug("Location-SoSoLbsManager", "onStatusUpdate() device:" + name + " ; status:" + status + " ; desc:" + desc);
    }

    public static SoSoLocateManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * Adapts a TencentLocation to LocationInfo by passing each getter through to it.
     */
    public static class TencentLocationInfo implements LocationInfo
    {

        private TencentLocation location;

        public TencentLocationInfo(TencentLocation location)
        {
            this.location = location;
        }

        @Override
        public double getLatitude()
        {
            return location.getLatitude();
        }

        @Override
        public double getLongitude()
        {
            return location.getLongitude();
        }

        @Override
        public double getAltitude()
        {
            return location.getAltitude();
        }

        @Override
        public float getAccuracy()
        {
            return location.getAccuracy();
        }

        @Override
        public int getLocateType()
        {
            // The fixed value 2 is passed into the LocationCache that saveCache2 builds.
            return 2;
        }
    }
}
