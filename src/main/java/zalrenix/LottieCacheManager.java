/*
 * Keeps one lazily created cache manager; its constructor opens a file cache named "LottieCache"
 * and obtains a downloader, both from the application context. getInstance creates it on first use
 * through LazySingleton, whose create ignores the ObjectUtils.NULL argument.
 */
package zalrenix;

import android.content.Context;

import com.tencent.component.cache.file.FileCacheService;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.utils.ObjectUtils;

public class LottieCacheManager
{
    private static final LazySingleton<LottieCacheManager, ObjectUtils.Null> instances = new LazySingleton<LottieCacheManager, ObjectUtils.Null>()
    {
        @Override
        protected LottieCacheManager create(ObjectUtils.Null p)
        {
            return new LottieCacheManager();
        }
    };

    private Downloader downloader;
    private FileCacheService lottieCache;

    private LottieCacheManager()
    {
        // The application context keeps the long-lived singleton from holding a reference to an
        // activity.
        Context context = RadioContext.getInstance().getContext().getApplicationContext();
        lottieCache = FileCacheManager.getCache(context, "LottieCache", new FileCacheService.CacheOptions().setCapacity(10L, 10L));

        downloader = DownloaderFactory.getInstance(context).getDownloader();
    }

    public static LottieCacheManager getInstance()
    {
        return instances.get(ObjectUtils.NULL);
    }
}
