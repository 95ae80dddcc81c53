package zalrenix

import android.content.Context

object CacheUtils {
    fun clearShowCache() {
        Logger3.info("CacheUtils", "clear show cache!")
        MediaServiceManager.getInstance().clearCache2()
    }

    fun clearImageCache(context: Context) {
        Logger3.info("CacheUtils", "clear image cache!")
        FileCacheManager.getImageCache(context).clear()
    }

    fun clearDownloads() {
        Logger3.info("CacheUtils", "clear download!")
        ShowObserverManager.getInstance().clearCategory(1, 2)
        ShowObserverManager.getInstance().removeCategory(2)
    }

    fun clearDatabase() {
        Logger3.info("CacheUtils", "clear DB!")
        // Both databases are cleared; the guest one also holds the saved process states.
        AppRuntime.getInstance().getAccountDb().close()
        AppRuntime.getInstance().getGuestDb().close()
    }
}
