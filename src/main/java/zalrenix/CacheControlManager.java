/*
 * Keeps five LRU-bounded groups of per-URL cache controllers: temporary downloads, completed
 * files, unzipped packages, preloads and error copies. Each group has its own file cache directory
 * and persisted info store. The single instance comes from getInstance, and init must run before
 * any getter returns a controller; until then, and after release, getters return null and the
 * other operations do nothing. Each group maps a URL to a key and reuses the cached controller or
 * creates one through its factory. When an entry leaves the LRU, its controller is closed and its
 * file and info record are deleted.
 */
package zalrenix;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.cache.file.FileCacheService;
import com.tencent.component.mediasource.cache.BaseCacheController;
import com.tencent.component.mediasource.cache.HttpCacheController;
import com.tencent.component.mediasource.cache.ZipCacheController;
import com.tencent.component.utils.ObjectUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 管理缓存的生命周期，进行缓存存储、获取、清理。
 *
 */
public class CacheControlManager {

    private static final String TAG = DataSourceUtils.buildSourceTag("CacheControlManager");

    /**
     * Created on the first get; the parameter carries no input because construction needs none.
     */
    private static final LazySingleton<CacheControlManager, ObjectUtils.Null> instanceHolder =
            new LazySingleton<CacheControlManager, ObjectUtils.Null>() {
                @Override
                protected CacheControlManager create(ObjectUtils.Null param) {
                    return new CacheControlManager();
                }
            };

    /**
     * Guards every public operation; compareAndSet in release makes a second release a no-op.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    // 正常下载的缓存
    private volatile ControllerCache<HttpCacheController, HttpCacheController.HttpCacheInfo> tempCache;

    // 完整的缓存
    private volatile ControllerCache<HttpCacheController, HttpCacheController.HttpCacheInfo> completeCache;

    // 压缩包的缓存
    private volatile ControllerCache<ZipCacheController, ZipCacheController.ZipCacheInfo> zipCache;

    // 预加载缓存
    private volatile ControllerCache<HttpCacheController, HttpCacheController.HttpCacheInfo> preloadCache;

    /**
     * Holds copies of temporary files for URLs that hit errors, filled by
     * ErrorCacheController.copyErrorCacheFrom.
     */
    private volatile ControllerCache<ErrorCacheController, BaseCacheController.BaseCacheInfo> errorCache;

    private CacheControlManager() {
    }

    public static CacheControlManager getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * Capacities are controller counts per group: 3 temporary, 3 complete, 3 unzipped, 2 preload
     * and 1 error. Only the temporary group's factory gets CompleteCopier, whose onProgress copies
     * a fully loaded URL into completeCache; the other HTTP groups pass null. Building each group
     * also restores its controllers from disk.
     */
    public void init() {
        tempCache = new ControllerCache<>(3L, "audioplayer_tmp", true,
                new HttpCacheController.HttpCacheFactory(CompleteCopier.getInstance()));

        completeCache = new ControllerCache<>(3L, "audioplayer_complete",
                true, new HttpCacheController.HttpCacheFactory(null));

        long zipCapacity = 3L;
        zipCache = new ControllerCache<>(zipCapacity, "audioplayer_unzip", true,
                new ZipCacheController.ZipCacheFactory());

        preloadCache = new ControllerCache<>(2L, "audioplayer_preload",
                true, new HttpCacheController.HttpCacheFactory(null));

        errorCache = new ControllerCache<>(1L, "audioplayer_error", true,
                new ErrorCacheController.ErrorCacheFactory());


        // Set only after all five groups exist, so a getter that sees true never reads a null
        // cache field.
        initialized.set(true);
    }

    /**
     * 释放缓存控制的句柄，关闭所有 controller。
     */
    public void release() {
        Logger3.info(TAG, "release all cacheService.");
        // Only the first release after init goes on. Controllers are closed but their entries,
        // files and info records stay, so a later init can restore them.
        if (!initialized.compareAndSet(true, false)) {
            return;
        }

        tempCache.releaseAll();
        completeCache.releaseAll();
        preloadCache.releaseAll();
        zipCache.releaseAll();
        errorCache.releaseAll();
    }


    /**
     * Always runs in create mode, so a FileNotFoundException from creating a new controller
     * reaches the caller.
     */
    @Nullable
    public HttpCacheController getTempController(@NonNull String url) throws FileNotFoundException {
        if (!initialized.get()) {
            return null;
        }

        return tempCache.getOrCreateController(url, true);
    }

    @Nullable
    public HttpCacheController getCompleteController(@NonNull String url, boolean isCreatMode)
            throws FileNotFoundException {
        if (!initialized.get()) {
            return null;
        }
        // With isCreatMode false, this only looks up an existing controller and returns null when
        // the URL has none cached.
        return completeCache.getOrCreateController(url, isCreatMode);
    }

    @Nullable
    public HttpCacheController getPreloadController(@NonNull String url, boolean create)
            throws FileNotFoundException {
        if (!initialized.get()) {
            return null;
        }
        return preloadCache.getOrCreateController(url, create);
    }

    @Nullable
    public ZipCacheController getZipController(@NonNull String url) throws FileNotFoundException {
        if (!initialized.get()) {
            return null;
        }
        // getOrFailController also runs in create mode, so a missing zip controller is created
        // here.
        return zipCache.getOrFailController(url);
    }

    @Nullable
    public ErrorCacheController getErrorController(@NonNull String url)
            throws FileNotFoundException {
        if (!initialized.get()) {
            return null;
        }
        return errorCache.getOrFailController(url);
    }

    /**
     * 删除缓存的数据
     */
    public void removeCache(@NonNull String url) {
        // Removes the URL from the temporary, complete, unzipped and preload groups, and each
        // removal closes the controller and deletes its files; the error group is left alone here,
        // unlike in clearAll.
        if (!initialized.get()) {
            return;
        }
        tempCache.removeByUrl(url);
        completeCache.removeByUrl(url);
        zipCache.removeByUrl(url);
        preloadCache.removeByUrl(url);
    }

    public void clearAll() {
        if (!initialized.get()) {
            return;
        }
        tempCache.clearAll();
        completeCache.clearAll();
        zipCache.clearAll();
        preloadCache.clearAll();
        errorCache.clearAll();
    }

    /**
     * Sums the internal and external file-cache sizes of all five groups; returns 0 before init.
     */
    public long totalSize() {
        if (!initialized.get()) {
            return 0;
        }
        return tempCache.totalSize() + completeCache.totalSize() + zipCache.totalSize()
                + preloadCache.totalSize() + errorCache.totalSize();
    }


    /**
     * 管理Controller的空间分配策略
     * 添加、删除 Controller等操作的通用框架
     * <p>
     * Controller: 用来管理缓存文件的各项操作
     * CacheInfo: 用来描述缓存文件的相关信息
     */
    static class ControllerCache<Controller extends BaseCacheController<CacheInfo>, CacheInfo extends BaseCacheController.BaseCacheInfo>
            extends LruCache2<String, Controller> {

        /**
         * Builds controllers from a source URL, a cache file path and infoStore, both during
         * restore and on the first use of a URL.
         */
        private BaseCacheController.CacheFactory<CacheInfo, Controller> controllerFactory;
        private CacheInfoStore<CacheInfo> infoStore;

        /**
         * Owns this group's files under tmpDirName on external and internal storage; its capacity
         * is one more than the LRU's.
         */
        private FileCacheService fileCacheService;

        /**
         * 被移出缓存的 controller 会通过 removeController 清理
         *
         * @param singleCapacity    最多保留的 controller 数量，文件缓存容量为其加一
         * @param tmpDirName        缓存文件存放的目录名
         * @param external          是否使用外部存储
         * @param controllerFactory 创建controller的工厂
         */
        public ControllerCache(long singleCapacity, String tmpDirName, boolean external,
                               @NonNull BaseCacheController.CacheFactory<CacheInfo, Controller> controllerFactory) {
            super(singleCapacity);

            // 新建一个文件缓存
            fileCacheService = FileCacheManager.getCache(
                    AppContext.getInstance().getApplication().getApplicationContext(), tmpDirName,
                    new FileCacheService.Options().setCapacity(singleCapacity + 1, 1 + singleCapacity)
                            .setExternal(external));

            this.infoStore = new CacheInfoStore<>(tmpDirName, external);
            this.controllerFactory = controllerFactory;

            // 从持久化的配置恢复 controller
            ArrayList<CacheInfo> infoList = infoStore.restoreAll();
            // Example with capacity 3 and five stored infos that all create without error: the
            // first three in listing order are added, and the other two have their cache file and
            // info record deleted. A failed create also deletes both, so broken records do not
            // pile up.
            if ((infoList != null) && (!infoList.isEmpty())) {
                for (CacheInfo info : infoList) {
                    String key = toCacheKey(info.sourceUrl);//计算缓存的key
                    BaseCacheController controller = null;
                    try {
                        controller = controllerFactory.create(info.sourceUrl, info.cachePath, infoStore);
                    } catch (IOException e) {
                        Logger3.info(TAG, "createController fail, " + e.toString());
                    }

                    if ((size() >= singleCapacity) || (controller == null)) {
                        if (!TextUtils.isEmpty(key)) {
                            fileCacheService.deleteFile(key);//移除相关缓存文件
                        }
                        infoStore.removeInfo(info);
                    } else {
                        addController((Controller) controller);
                        Logger3.info(TAG,
                                "restore, fileSize = " + controller.getCacheLength() + ", path = " + controller.getCachePath());
                    }
                }
            }
        }

        private String toCacheKey(String url) {
            Uri uri = Uri.parse(url);
            // Local URIs are keyed on their last path segment and remote ones on the file name
            // taken from the URL; the same key is used for lookup, insertion and file deletion.
            return (MathUtil.isLocalUri(uri)) ? DataSourceUtils.getLastPathSegment(url)
                    : DataSourceUtils.extractFileName(url);
        }

        /**
         * Indicates when {@code key} is being removed from the cache.
         */
        @Override
        protected void entryRemoved(boolean evicted, String key, Controller oldValue, Controller newValue) {
            // Cleans up each entry that leaves the LRU, by eviction or by remove, through
            // removeController.
            super.entryRemoved(evicted, key, oldValue, newValue);
            removeController(oldValue);
        }

        @Nullable
        private Controller getOrFailController(String url) throws FileNotFoundException {
            return getOrCreateController(url, true);//创建模式，当url对应的controller不存在时新建一个
        }

        @Nullable
        private Controller getOrCreateController(String url, boolean isCreateMode)
                throws FileNotFoundException {
            String key = toCacheKey(url);
            BaseCacheController controller = get(key);
            // In lookup mode a missing entry yields null. In create mode, getCachePath picks a
            // file path and the new controller is put under the URL's key.
            if ((controller == null) && isCreateMode) {
                String path = getCachePath(url);

                // 创建 controller
                controller = controllerFactory.create(url, path, infoStore);
                // Reached only if create returned; its FileNotFoundException reaches the
                // caller with nothing added.
                addController((Controller) controller);
            }
            return (Controller) controller;
        }

        private void addController(Controller controller) {
            // 根据url计算保存的key,然后添加到 LruCache 中进行管理
            super.put(toCacheKey(controller.getSourceUrl()), controller);
        }

        /**
         * The controller is closed before its file is deleted, and then the file-cache slot and
         * the persisted info are removed, so a later restore will not recreate it.
         */
        private void removeController(Controller controller) {
            Logger3.debug(TAG, "remove controller, " + controller.getCachePath());
            controller.close();//1.关闭 controller

            // 2.删除对应的缓存文件
            DataSourceUtils.deleteFileByPath(controller.getCachePath());
            String key = toCacheKey(controller.getSourceUrl());
            if (!TextUtils.isEmpty(key)) {
                fileCacheService.deleteFile(key);
            }

            // 3. 移除这个文件的配置文件
            infoStore.removeInfo(controller.getCacheInfo());
        }

        /**
         * 获取可用的缓存文件地址
         *
         * @return 外部存储地址可写时使用它，否则使用内置存储
         */
        public String getCachePath(String url) {
            String key = toCacheKey(url);
            // Asks for the external path first; an empty or unwritable result falls back to the
            // internal path, which is returned without a further check.
            String path = fileCacheService.getFilePath(key, true);
            if (TextUtils.isEmpty(path) || (!isWritable(path))) {
                path = fileCacheService.getFilePath(key, false);//获取内置存储
            }
            return path;
        }

        private static boolean isWritable(String path) {
            // Probes by creating the file when it is absent, so a writable path is left with an
            // empty file; an IOException is ignored and canWrite decides.
            File f = new File(path);
            try {
                f.createNewFile();
            } catch (IOException ignored) {
            }
            return f.canWrite();
        }

        private long totalSize() {
            return fileCacheService.getCacheSize(true) + fileCacheService.getCacheSize(false);//内置和外置存储的文件缓存总大小
        }

        /**
         * Looks up with getOrFailController, which creates a controller when none is cached; the
         * removal then closes it and deletes its files. A FileNotFoundException from that creation
         * is swallowed and nothing is removed.
         */
        public void removeByUrl(String url) {
            try {
                Controller c = getOrFailController(url);
                if (c != null) {
                    remove(toCacheKey(c.getSourceUrl()));
                }
            } catch (FileNotFoundException ignored) {
            }
        }

        public void clearAll() {
            // Iterates a snapshot; each LRU entry is removed, and entryRemoved deletes its files
            // and info.
            Map<String, Controller> controllers = snapshot();
            if (!controllers.isEmpty()) {
                for (Controller c : controllers.values()) {
                    remove(toCacheKey(c.getSourceUrl()));
                }
            }
            // Runs after the per-entry removals and clears the group's file cache service as a
            // whole.
            fileCacheService.clear();
        }

        /**
         * Only closes each controller; entries stay in the LRU, and files and info records stay on
         * disk.
         */
        public void releaseAll() {
            Map<String, Controller> controllers = snapshot();
            if (!controllers.isEmpty()) {
                for (Controller c : controllers.values()) {
                    c.close();
                }
            }
        }
    }
}
