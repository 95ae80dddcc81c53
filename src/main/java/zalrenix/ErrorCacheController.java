/*
 * Cache controller for the error group, holding a copy of a URL's temporary download file.
 * copyErrorCacheFrom gets the temporary controller from CacheControlManager and copies its file to
 * this controller's own path. It logs and stops when the manager is not initialized or the
 * temporary file is missing.
 */
package zalrenix;

import com.tencent.component.mediasource.cache.BaseCacheController;
import com.tencent.component.mediasource.cache.HttpCacheController;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 管理发生错误的文件
 */

public class ErrorCacheController extends BaseCacheController<BaseCacheController.BaseCacheInfo> {

    ErrorCacheController(BaseCacheController.BaseCacheInfo info) throws FileNotFoundException {
        super(info);
    }

    public void copyErrorCacheFrom(String url) {
        try {
            // getTempController creates a temporary controller if none exists; a
            // FileNotFoundException from that is printed and ends the copy.
            HttpCacheController tmpController =
                    CacheControlManager.getInstance().getTempController(url);
            if (tmpController == null) {
                Logger3.warn(logTag, "copy error cache fail, controller is null");
                return;
            }

            File tmpFile = new File(tmpController.getCachePath());
            if (!tmpFile.exists()) {
                Logger3.warn(logTag, "copy error cache fail, tmpFile isn't exist");
                return;
            }

            // 拷贝到错误缓存的文件
            File destFile = new File(getCachePath());
            // The result of the copy is only logged, not returned.
            boolean ret = FileUtils2.copyFile(tmpFile, destFile);
            Logger3.warn(logTag, "copy error cache, copy " + ret + ", "
                    + destFile.getAbsolutePath());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Raw CacheFactory type, so create takes an untyped CacheInfoStore.
     */
    public static final class ErrorCacheFactory implements BaseCacheController.CacheFactory {
        @Override
        public BaseCacheController create(String url, String cachePath, CacheInfoStore infoStore)
                throws FileNotFoundException {
            return createErrorController(url, cachePath, infoStore);
        }

        /**
         * 本函数用来创建 Controller
         */
        public ErrorCacheController createErrorController(String url, String cachePath,
                                                          CacheInfoStore<BaseCacheController.BaseCacheInfo> infoStore)
                throws FileNotFoundException {

            return new ErrorCacheController(new BaseCacheController.BaseCacheInfo(url, cachePath));
        }
    }
}
