package zalrenix;

import android.content.Context;

import com.tencent.component.cache.file.FileCacheService;

import java.util.HashMap;

/**
 * 下载器磁盘缓存的创建：每个名称一个实例
 */
public final class DiskCacheFactory {
    private static final HashMap<String, DiskCache2> caches = new HashMap<>();

    private DiskCacheFactory() {
    }

    /**
     * 下载器共用的缓存（内外置各 100 个文件）
     */
    public static DiskCache2 getDiskCache(Context context) {
        return create(context, "downloader", 100, 100, false);
    }

    /**
     * externalCapacity / internalCapacity 为文件个数；persist 为 true 时放在不会被系统清理的目录
     */
    public static DiskCache2 create(Context context, String name, int externalCapacity, int internalCapacity, boolean persist) {
        synchronized (caches) {
            DiskCache2 cache = caches.get(name);
            if (cache == null) {
                FileCacheService.Options options = new FileCacheService.Options()
                        .setCapacity(externalCapacity, internalCapacity)
                        .setUnit(FileCacheService.Unit.NUMBER)
                        .setPersistent(persist);
                cache = new DiskCache2(context, name, options);
                caches.put(name, cache);
            }
            return cache;
        }
    }
}
