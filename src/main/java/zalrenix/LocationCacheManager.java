/*
 * Holds the last location fix for each locate type in memory and mirrors it to the database.
 * saveCache2 updates the map at once and queues an asynchronous database write. restoreFromDb
 * queues a query whose rows arrive in onBizResult and fill in keys that are not already present.
 * Readers use getValidCache or getCache, which return the in-memory entry only when it passes the
 * expiry and accuracy checks of LocationCache.
 */
package zalrenix;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.BizTask;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.lbs.cache.LocationCache;

import java.util.HashMap;
import java.util.List;

public class LocationCacheManager implements BizResultListener
{
    private static LazySingleton<LocationCacheManager, ObjectUtils.Null> instanceHolder = new LazySingleton<LocationCacheManager, ObjectUtils.Null>()
    {
        @Override
        protected LocationCacheManager create(ObjectUtils.Null aVoid)
        {
            return new LocationCacheManager();
        }
    };

    /**
     * Entries written by saveCache2 and looked up by getValidCache are keyed through
     * buildCacheKey, so type_geo is stored as sosocache_type_geo.
     */
    private HashMap<String, LocationCache> cacheMap = new HashMap<>();

    private BizTaskResultSender dbWorker = new BizTaskResultSender();

    public void restoreFromDb()
    {
        // 32004 is the id onBizResult switches on to recognise this query's result, and this
        // manager is the listener that receives it.
        RadioDBQueryTask task = new RadioDBQueryTask(32004, LocationCache.class,
                true, this);
        task.setSelection(task.newSelection())
                .setPriority(BizTask.PRIORITY_NORMAL)
                .execute(dbWorker);
    }

    public void saveCache2(String locateType, LocationInfo location)
    {
        if (location != null)
        {
            String locateKey = buildCacheKey(locateType);
            final LocationCache cache = new LocationCache(location, System.currentTimeMillis(), location.getAccuracy(),
                    location.getLocateType(), locateKey);
            // The map is updated before the write task runs, so readers see the new fix even if
            // the database save later fails.
            cacheMap.put(locateKey, cache);
            new RadioDBWriteTask(32001, null, () ->
            {
                LegacyLogger.debug("Location-LbsCacheManager", "saveCache() is executing, locateType = " + cache.locateType);
                try
                {
                    // An IllegalStateException from the save is logged and swallowed, and the
                    // write task still returns 0.
                    RadioContext.getInstance().getGuestDb().save(cache, 5);
                }
                catch (IllegalStateException e)
                {
                    Logger3.error("Location-LbsCacheManager", "saveCache save " + e.getMessage());
                }
                return 0;
            }).setPriority(BizTask.PRIORITY_NORMAL)
                    .execute();
        }
    }

    public LocationCache getCache(String locateType, int expire)
    {
        // Passes accuracy -1 to isAccuracyWithin and otherwise applies the same expiry handling as
        // getValidCache.
        return getValidCache(locateType, expire, -1);
    }

    public LocationCache getValidCache(String locateType, int expire, int accuracy)
    {
        String locateKey = buildCacheKey(locateType);
        LocationCache cache = null;
        if ((cache = cacheMap.get(locateKey)) != null)
        {
            // A failed check returns null, the same as a missing entry, so callers cannot tell the
            // two cases apart.
            if (cache.isExpired(expire) || !cache.isAccuracyWithin((float) accuracy))
            {
                LegacyLogger.debug("Location-LbsCacheManager", "fetchCache() cache expired, request expireTime = " + expire);
                cache = null;
            }
        }
        else
        {
            LegacyLogger.debug("Location-LbsCacheManager", "No cache found");
        }
        return cache;
    }

    @Override
    public void onBizResult(BizResult result)
    {
        // Null results and ids other than 32004 are ignored.
        if (result != null)
        {
            switch (result.getId())
            {
                case 32004:
                    DBResult dbResult = (DBResult) result;
                    // The double cast through a raw List turns the result's list into
                    // List<LocationCache> without a compile-time check.
                    List<LocationCache> list = (List<LocationCache>) (List) dbResult.getDataList();
                    if ((list != null) && !list.isEmpty())
                    {
                        for (LocationCache l : list)
                        {
                            // Lookups go through buildCacheKey, so a restored row is found only if
                            // its locateType already carries the sosocache_ prefix; a restored row
                            // never replaces an entry that is already in memory.
                            if (!cacheMap.containsKey(l.locateType))
                            {
                                cacheMap.put(l.locateType, l);
                            }
                            Logger3.info("Location-LbsCacheManager", "restore locationCache from db, " + l.toString());
                        }
                    }
                    else
                    {
                        Logger3.debug("Location-LbsCacheManager", "onRestoreAllFromDb, list is empty, msg = " + result.getResultMsg());
                    }
                    break;
            }
        }
    }

    private String buildCacheKey(String locateKey)
    {
        return "sosocache_" + locateKey;
    }

    public static LocationCacheManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }
}
