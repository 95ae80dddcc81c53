/*
 * Hands out one FileCacheService per cache name from a process-wide map, creating it on first
 * request with the given options and rejecting a later request for the same name whose options are
 * not equal. Three presets back the image and temp caches; the two non-persistent ones set a max
 * age of 7 days, that is 604,800,000 ms. A lazily created FileStorageService gets a collector that
 * returns a copy of all registered caches, or null when none exist yet.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.cache.file.FileCacheService;
import com.tencent.component.cache.file.FileStorageService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 管理FileCacheService实例
 */
public final class FileCacheManager {

    private static final FileCacheService.Options sFrequentPreset;
    private static final FileCacheService.Options sDefaultPreset;
    private static final FileCacheService.Options sPersistPreset;

    private static final HashMap<String, FileCacheService> sCaches;
    private static final FileStorageService.Collector sCacheListProvider;
    /**
     * Volatile so the double-checked creation in getStorageService publishes a fully built
     * instance.
     */
    private static volatile FileStorageService sStorageService;

    static {
        sFrequentPreset = new FileCacheService.Options().setCapacity(3 * 1000L, 800).setMaxAge(7 * 24 * 60 * 60 * 1000L).setPersist(false);
        sDefaultPreset = new FileCacheService.Options().setCapacity(500L, 200).setMaxAge(7 * 24 * 60 * 60 * 1000L).setPersist(false);
        sPersistPreset = new FileCacheService.Options().setCapacity(500L, 200).setPersist(true);

        sCaches = new HashMap<>();
        sCacheListProvider = () -> {
            synchronized (sCaches) {
                return sCaches.size() <= 0 ? null : new ArrayList<>(sCaches.values());
            }
        };
    }

    public static FileStorageService getStorageService(Context context) {
        if (null == sStorageService) {
            // The collector object doubles as the creation lock; only the first caller's Context
            // is used to build the service.
            synchronized (sCacheListProvider) {
                if (null == sStorageService) {
                    sStorageService = new FileStorageService(context, sCacheListProvider);
                }
            }
        }
        return sStorageService;
    }

    public static FileCacheService getCache(Context context, String cacheName, FileCacheService.Options options) {
        Preconditions2.checkArgument(!TextUtils.isEmpty(cacheName));
        FileCacheService fcs;
        synchronized (sCaches) {
            fcs = sCaches.get(cacheName);
            if (null == fcs) {
                fcs = new FileCacheService(context, cacheName, options);
                sCaches.put(cacheName, fcs);
            } else {
                // Relies on Options.equals; a mismatch throws rather than returning a cache
                // configured differently from what this caller asked for.
                if (!fcs.getOptions().equals(options)) {
                    throw new RuntimeException("File cache already exists, but with different options.");
                }
            }
        }
        return fcs;
    }

    public static FileCacheService getImageCache(Context context) {
        return getCache(context, "image", sFrequentPreset);
    }

    public static FileCacheService getDefaultTmpCache(Context context) {
        return getTmpCache(context, false);
    }

    public static FileCacheService getTmpCache(Context context, boolean persist) {
        // Persistent and non-persistent temp caches use separate names, so both can exist side by
        // side with their own presets.
        return getCache(context, persist ? "tmp_persist" : "tmp", persist ? sPersistPreset : sDefaultPreset);
    }
}
