/*
 * Caches advertisement media files on the device and tracks which ads are fully downloaded. New
 * ads go into a capped pending queue. A main-thread retry task takes one pending ad at a time,
 * checks network and playback-buffer conditions, and hands the ad to a DownloadTask2 on the IO
 * executor, which fetches the ad's video, image and logo files one after another. Finished ads
 * become records in downloadedRecords; these are saved as a blob and reloaded through onBizResult,
 * while failures delete partial files and notify the FailListener. Network broadcasts either
 * resume the queue or cancel running tasks back into it.
 */
package zalrenix;

import EVBEBEX.AdvertiseInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.cache.file.FileCacheService;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.radio.advert.model.AdvertiseCacheRecordBiz;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.blob.SerializableJceStruct;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * 广告缓存管理
 */
public class AdvertCacheManager implements BizResultListener
{
    // 下载失败的回调
    interface FailListener
    {
        /**
         * Receives the advert id of each task that fails or is cancelled, including tasks
         * cancelled by requeueDownloadingTasks or clearCache.
         */
        void onFailed(String advertiseId);
    }

    private static final String TAG = "AdvertCacheManager";

    /**
     * Suffix for the file-cache name built in getCacheService; a null key gives the bare name.
     */
    private final String cacheKey;
    /**
     * Ads waiting to download. New ads are appended, and downloadNextPending scans from the tail.
     * In the code here this monitor is the outermost lock: whenever downloadedRecords or
     * downloadingTasks is also locked, this one is taken first.
     */
    @GuardedBy("mPendingDownloadAdvertise")
    private final LinkedList<AdvertiseInfo> pendingDownloads;
    /**
     * Completed ads keyed by advert id; this map is what persistDownloadedRecords saves and
     * onBizResult reloads.
     */
    @GuardedBy("mDownloadedAdvertise")
    private final Map<String, AdvertiseCacheRecordBiz> downloadedRecords;
    /**
     * Ads whose files are being fetched, keyed by advert id. A task enters in run just before its
     * first file request and leaves in onComplete or onFailure.
     */
    @GuardedBy("mDownloadingTask")
    private final HashMap<String, DownloadTask2> downloadingTasks;
    private final FailListener failListener;     // 下载失败回调

    /**
     * A single Runnable instance, so removeFromMain can cancel a retry that is already posted
     * before a new one is scheduled.
     */
    private final Runnable retryTask = this::downloadNextPending;
    /**
     * Registered in the constructor and only reacts to the connection-state action.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if ("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed".equals(action)) {
                // State 2 resumes the queue through onNetworkRestored. Any other value, including
                // the -1 default when the extra is absent, cancels running downloads back into the
                // pending queue.
                int state = intent.getIntExtra("com.tencent.app.constant.AppBroadcastEvent.Network_extra_connection_state", -1);
                if (state == 2) {
                    onNetworkRestored(AdvertCacheManager.this);
                } else {
                    requeueDownloadingTasks();
                }
            }
        }
    };

    /**
     * Number of retries posted since the last reset. A nonzero value means a retry chain is in
     * progress, and tryDownloadPending checks it so it does not start a second chain.
     */
    private int retryCount = 0;
    /**
     * While true, removeCache refuses to delete; onBizResult sets it back to false.
     */
    private boolean refreshing = false;

    public AdvertCacheManager(String key, @NonNull FailListener listener)
    {
        cacheKey = key;
        pendingDownloads = new LinkedList<>();
        downloadedRecords = new HashMap<>();
        downloadingTasks = new HashMap<>();
        failListener = listener;
        // The receiver is registered first, then clearCache runs. So every new manager starts from
        // an empty file cache and saves an empty record list.
        registerNetworkReceiver();
        clearCache();
    }

    /**
     * 将下载信息保存到DB
     */
    private void persistDownloadedRecords()
    {
        // Does nothing when the blob service is unavailable. The record values are copied under
        // the lock and the copy is what gets saved.
        GlobalBlobDBService service = RadioContext.getInstance().getService(GlobalBlobDBService.class);
        if (service != null) {
            ArrayList<AdvertiseCacheRecordBiz> downloadedRecordList;
            synchronized (downloadedRecords) {
                downloadedRecordList = new ArrayList<>(downloadedRecords.values());
            }
            SerializableJceStruct recordStruct = new SerializableJceStruct(downloadedRecordList);
            service.saveBlob(BlobType.ADVERTISE_CACHE_RECORD, recordStruct);
        }
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Only result id 28001 is handled. The in-memory records are replaced wholesale only when
        // the loaded list is non-empty; a missing blob or an empty list keeps the current records,
        // and for a repeated id the later record wins. The refreshing flag is cleared for any
        // 28001 result, whether or not data arrived.
        if (bizResult.getId() == 28001) {
            BlobDAO result = (BlobDAO) bizResult.getData();
            if (result != null && result.blob != null) {
                SerializableJceStruct dbRecords = (SerializableJceStruct) result.blob;
                if (!RadioUtil.isCollectionEmpty((Collection) dbRecords.data)) {
                    synchronized (downloadedRecords) {
                        // 用DB中的数据更新下载完成的记录
                        downloadedRecords.clear();
                        for (AdvertiseCacheRecordBiz record : (ArrayList<AdvertiseCacheRecordBiz>) dbRecords.data) {
                            // Null records and records without an id are dropped.
                            if (record != null && !TextUtils.isEmpty(record.advertiseId)) {
                                downloadedRecords.put(record.advertiseId, record);
                            }
                        }
                    }
                }
            }
            refreshing = false;
        }
    }

    /**
     * 删除选中的广告缓存
     */
    public void removeCache(@NonNull Set<String> advertisesToRemove)
    {
        if (RadioUtil.isCollectionEmpty(advertisesToRemove)) {
            return;
        }

        // DB刷新时不能删除
        if (!refreshing) {
            FileCacheService service = getCacheService();
            if (service != null) {
                // Deletion runs on the IO executor. For each id that had a record, the video,
                // image and logo files are deleted under their derived names; ids without a record
                // are ignored. The record list is saved once a removal has changed the map.
                RadioContext.getInstance().getIoExecutor().submit(() -> {
                    Logger3.info(TAG, "removeCache: " + advertisesToRemove);
                    synchronized (downloadedRecords) {
                        boolean dataChanged = false;
                        for (String advertiseID : advertisesToRemove) {
                            AdvertiseCacheRecordBiz record = downloadedRecords.remove(advertiseID);
                            if (record != null) {
                                dataChanged = true;
                                service.deleteFile(AdvertCacheManager.videoCacheKey(advertiseID));
                                service.deleteFile(AdvertCacheManager.imageCacheKey(advertiseID));
                                service.deleteFile(AdvertCacheManager.logoCacheKey(advertiseID));
                            }

                            if (dataChanged) {
                                persistDownloadedRecords();
                            }
                        }
                    }
                });
            }
        } else {
            Logger3.warn(TAG, "removeCache: refreshing DB! can't delete now");
        }
    }

    /**
     * Base64-encodes the id's bytes in the platform default charset, using the URL-safe alphabet
     * and no line breaks, so the result can serve as a cache file name. For example, id "ab" gives
     * "YWI=", and videoCacheKey("ab") gives "YWI=_video".
     */
    private static String encodeKey(String key)
    {
        byte[] bytes = key.getBytes();
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * The three suffixes keep the video, image and logo of one ad apart under the same encoded id.
     */
    private static String videoCacheKey(String key)
    {
        return encodeKey(key) + "_video";
    }

    private static String imageCacheKey(String key)
    {
        return encodeKey(key) + "_image";
    }

    private static String logoCacheKey(String key)
    {
        return encodeKey(key) + "_logo";
    }

    /**
     * 添加需要下载广告
     */
    public void addToDownload(ArrayList<AdvertiseInfo> receivedAdvertises)
    {
        // Null entries are stripped first; if the list is then empty, the method returns without
        // scheduling.
        RadioUtil.removeNullElements(receivedAdvertises);
        if (RadioUtil.isCollectionEmpty(receivedAdvertises)) {
            return;
        }

        synchronized (pendingDownloads) {
            // The cap starts from the current queue size and counts every received ad examined,
            // including ones skipped below as already downloaded or downloading. Example: with 8
            // pending and 4 received, the first two are examined (sizes 9 and 10) and the loop
            // stops at the third (11).
            int newPendingSize = pendingDownloads.size();
            for (AdvertiseInfo info : receivedAdvertises) {
                newPendingSize++;
                if (newPendingSize > 10) {              // 最多下载10个广告
                    Logger3.warn(TAG, "addToDownload: downloading record exceed max count 10");
                    break;
                } else {
                    // Ads that are already completed or currently in flight are skipped rather
                    // than queued.
                    synchronized (downloadedRecords) {
                        if (downloadedRecords.containsKey(info.advertID)) {
                            Logger3.info(TAG, "addToDownload: ad already downloaded id:" + info.advertID);
                            continue;
                        }
                    }

                    synchronized (downloadingTasks) {
                        if (downloadingTasks.containsKey(info.advertID)) {
                            Logger3.info(TAG, "addToDownload: al is downloading id:" + info.advertID);
                            continue;
                        }
                    }

                    Logger3.info(TAG, "addToDownload: download ad:" + info.advertID);
                    pendingDownloads.add(info);
                }
            }
        }

        // Runs after the lock is released, even when every received ad was skipped;
        // scheduleDownload itself returns when the queue is empty.
        scheduleDownload();
    }

    /**
     * 检查条件，并开始下载
     */
    public void scheduleDownload()
    {
        //有pending的任务
        synchronized (pendingDownloads) {
            if (pendingDownloads.isEmpty()) {
                Logger3.info(TAG, "scheduleDownload: nothing to download");
                return;
            }
        }

        // A fresh schedule resets the retry counter and replaces any retry already posted, so the
        // first attempt runs 500 ms later on the main thread.
        Logger3.info(TAG, "scheduleDownload retry:" + retryCount);
        retryCount = 0;
        MainThreadUtils.removeFromMain(retryTask);
        MainThreadUtils.postDelayedToMain(retryTask, 500);
    }

    /**
     * 得到下次重试的间隔：(retryCount + 1) * 5s；强制下载时为10ms。
     */
    private long getRetryDelay()
    {
        // Uses retryCount after downloadNextPending has already incremented it, so the three
        // retries wait 10 s, 15 s and 20 s. Debug ad mode shortens each wait to 10 ms.
        return AdvertPlayManager.getInstance().isDebugAdMode() ? 10 : ((retryCount + 1) * 5 * 1000);
    }

    /**
     * 尝试下载
     */
    private void downloadNextPending()
    {
        // Runs on the main thread through retryTask or rescheduleIfPending. At most one ad is
        // started per call; the next start comes from that task's completion or failure.
        synchronized (pendingDownloads) {
            if (pendingDownloads.isEmpty()) {
                Logger3.info(TAG, "downloadPendingRequest: nothing to download ");
                return;
            }

            int networkType = NetworkUtils2.getNetworkType(RadioContext.getInstance().getApplication());
            // Video ads need network type 0 or a free-flow user; the other ads are not limited by
            // this check.
            boolean canDownLoadVideo = networkType == 0
                    || FreeFlowManager.getInstance().getFreeFlowConfig().getIsFreeUser();

            // Network type -2 skips the scan entirely and falls through to the retry logic.
            if (networkType != -2) {
                // Scanning from the tail tries the most recently added ads first. A video ad that
                // the network rule forbids is skipped and the scan moves to the previous entry.
                // The first ad that is not skipped either starts or, if canDownloadAdvertise
                // refuses it, ends the scan through the break below.
                ListIterator<AdvertiseInfo> iterator = pendingDownloads.listIterator(pendingDownloads.size());
                while (iterator.hasPrevious()) {
                    AdvertiseInfo advertiseInfo = iterator.previous();
                    if (!canDownLoadVideo && AdvertUtil.isType3Advert(advertiseInfo)) { //视频广告执行判断逻辑
                        Logger3.info(TAG, "canDownloadAdvertise: video ad not wifi or freeFlow");
                        continue;
                    }
                    if (canDownloadAdvertise(advertiseInfo)) {
                        Logger3.info(TAG, "downloadPendingRequest: downloadAdvertise id=" + advertiseInfo.advertID);
                        // The ad leaves the queue before its task is submitted; onFailure does not
                        // put it back, and only requeueDownloadingTasks re-adds ads.
                        iterator.remove();
                        performDownload(advertiseInfo);
                        return;
                    }
                    // 条件（流量进度不满足）不满足时，不继续执行循环
                    break;
                }
            } else {
                Logger3.info(TAG, "canDownloadAdvertise: network not valid");
            }
        }

        // The loop body returns on its first pass, so this works as a bounded retry. Trace: checks
        // made with retryCount 0, 1 and 2 post retries, leaving the counter at 1, 2 and 3. The
        // check at 3 fails, the counter reaches 4, and the reset below gives up.
        while (retryCount++ < 3) {
            Logger3.info(TAG, "downloadPendingRequest: condition not satisfied, retry, count:" + retryCount);
            MainThreadUtils.postDelayedToMain(retryTask, getRetryDelay());
            return;
        }

        retryCount = 0;
        Logger3.info(TAG, "downloadPendingRequest: reach max retry count, give up");
    }

    /**
     * 是否满足下载广告的条件
     */
    private static boolean canDownloadAdvertise(@NonNull AdvertiseInfo advertiseInfo)
    {
        // Debug ad mode bypasses every condition. Otherwise only type-3 ads are gated, and only on
        // the player's state and buffer.
        if (AdvertPlayManager.getInstance().isDebugAdMode()) {
            Logger3.info(TAG, "canDownloadAdvertise: debug switch force download ad:" + advertiseInfo.advertID +
                    " txt:" + advertiseInfo.advertSummary);
            return true;
        }

        // 是否满足流量进度
        if (!AdvertUtil.isType3Advert(advertiseInfo)) {
            return true;
        }

        PlayControllerImpl controller = PlayControllerImpl.getInstance();
        int programType = controller.getPlayState((String) null);
        // Play states 3 and 2 allow the download without looking at the buffer.
        if (programType == 3 || programType == 2) {
            return true;
        }
        // The buffer must be at least 0.99 or cover the current position plus three minutes as a
        // fraction of the duration. Example: at position 60000 ms of a 600000 ms program, the
        // threshold is 240000 / 600001, about 0.40, so a progress of 0.35 waits. The +1 keeps the
        // divisor nonzero when the duration is 0, in which case the threshold is above 1.
        float programCacheProgress = controller.getBufferProgress();

        // 缓存进度接近完成，或缓存领先播放位置3分钟以上时才下载
        if (programCacheProgress >= 0.99f
                || (programCacheProgress >= (float) (controller.getCurrentPosition() + 3 * 60 * 1000) / (controller.getDuration() + 1))) {
            return true;
        } else {
            Logger3.info(TAG, "canDownloadAdvertise: ProgramCache progress not enough is:" + programCacheProgress);
            return false;
        }
    }

    private void performDownload(@NonNull AdvertiseInfo advertiseInfo)
    {
        Logger3.info(TAG, "performDownload: ad:" + advertiseInfo.advertID);
        // The task is not recorded in downloadingTasks until its run method registers it on the IO
        // executor.
        DownloadTask2 task = new DownloadTask2(advertiseInfo);
        RadioContext.getInstance().getIoExecutor().submit(task);
    }

    @WorkerThread
    private boolean checkRecordCache(AdvertiseCacheRecordBiz cacheRecord)
    {
        FileCacheService cacheService = getCacheService();
        boolean result = false;
        if (cacheService != null && cacheRecord != null) {

            // A record counts as cached only when every file its type needs is readable: video and
            // logo for type 3, image and logo for type 4, logo alone for type 1. A null record, a
            // missing cache service or any other type gives false.
            if (cacheRecord.advertiseType == 3) {
                //视频广告
                if (!isFileCached(cacheService, cacheRecord.videoCacheName)
                        || !isFileCached(cacheService, cacheRecord.logoCacheName)) {
                    return result;
                }
                result = true;
            } else if (cacheRecord.advertiseType == 4) {
                //图片广告
                if (!isFileCached(cacheService, cacheRecord.imageCacheName)
                        || !isFileCached(cacheService, cacheRecord.logoCacheName)) {
                    return result;
                }
                result = true;
            } else if (cacheRecord.advertiseType == 1) {
                //文字广告
                result = isFileCached(cacheService, cacheRecord.logoCacheName);
            } else {
                Logger3.warn(TAG, "advertiseCacheExists: unknown advertise type:" + cacheRecord.advertiseType);
            }
        }

        return result;
    }

    @WorkerThread
    public boolean hasCache(String advertiseId)
    {
        // An unknown id yields a null record, which checkRecordCache reports as not cached. The
        // lock is held only for the lookup; the file checks run outside it.
        AdvertiseCacheRecordBiz cacheRecord;
        synchronized (downloadedRecords) {
            cacheRecord = downloadedRecords.get(advertiseId);
        }
        return checkRecordCache(cacheRecord);
    }

    /**
     * 检测文件是否已经缓存
     */
    private static boolean isFileCached(@NonNull FileCacheService cacheService, @Nullable String fileName)
    {
        // An empty or null name counts as not cached; otherwise the file must exist and be
        // readable.
        if (!TextUtils.isEmpty(fileName)) {
            File fp = cacheService.getFile(fileName, false);
            return fp != null && fp.exists() && fp.canRead();
        } else {
            return false;
        }
    }

    /**
     * 清缓存
     */
    public void clearCache()
    {
        Logger3.debug(TAG, "clearCache");

        FileCacheService cacheService = getCacheService();
        if (cacheService != null) {
            cacheService.clear();
        }

        // Running tasks are cancelled and requeued before the pending queue is cleared, so their
        // ads are dropped along with the rest instead of surviving the clear. Each cancelled task
        // also reports its id to the FailListener.
        requeueDownloadingTasks();

        synchronized (pendingDownloads) {
            synchronized (downloadedRecords) {
                downloadedRecords.clear();
                // Saves the now-empty record list while still holding the lock.
                persistDownloadedRecords();
            }
            pendingDownloads.clear();
            synchronized (downloadingTasks) {
                downloadingTasks.clear();
            }
        }
    }

    private Downloader getDownloader()
    {
        return RadioContext.getInstance().getDownloader();
    }

    /**
     * Downloads one ad's files in sequence, then records the ad or cleans up. run builds the cache
     * record and the file list and registers the task; each file's success callback starts the
     * next file. The last success calls onComplete, while any failure, cancellation or missing
     * prerequisite calls onFailure.
     */
    final class DownloadTask2 implements Runnable
    {
        @NonNull
        final AdvertiseInfo advertiseInfo;
        @Nullable
        private final FileCacheService cacheService;
        /**
         * Written in run on the executor thread and read by onFailure and onComplete, which may
         * run on other threads; volatile makes the write visible there. It stays null when run
         * fails before building the record, and then onFailure deletes nothing.
         */
        private volatile AdvertiseCacheRecordBiz cacheRecord;

        //同步
        private String url;
        /**
         * Together with url, identifies the request in flight. Both are written and read under the
         * task's own monitor, so cancel targets the file currently downloading.
         */
        private Downloader.DownloadCallback downloadCallback;

        public DownloadTask2(@NonNull AdvertiseInfo advertiseInfo)
        {
            this.advertiseInfo = advertiseInfo;
            // Resolved once; a null service makes run fail at once with a retry.
            cacheService = getCacheService();
        }

        /**
         * 取消下载任务
         */
        public void cancel()
        {
            // Before the first file starts, url is still null and only the failure path runs. The
            // failure passes false, so cancelling does not trigger another scheduling pass.
            synchronized (this) {
                if (url != null) {
                    getDownloader().cancel(url, downloadCallback);
                }
            }
            onFailure(false);
        }

        @Override
        public void run()
        {
            if (cacheService == null) {
                onFailure(true);
                return;
            }

            // Video is fetched only for type-3 ads and the cover image only for type-4 ads; the
            // logo URL is requested for every ad.
            String videoUrl = AdvertUtil.isType3Advert(advertiseInfo) ? AdvertUtil.getVideoUrl(advertiseInfo) : null;
            String imageUrl = AdvertUtil.isType4Advert(advertiseInfo) ? AdvertUtil.getCoverUrl(advertiseInfo) : null;
            String logoUrl = AdvertUtil.getLogoUrl(advertiseInfo);
            if (videoUrl == null && imageUrl == null && logoUrl == null) {
                Logger3.warn(TAG, "run: advertise has no valid data url id:" + advertiseInfo.advertID);
                onFailure(true);
                return;
            }

            //创建缓存记录对象
            String videoCacheName = videoUrl != null ? videoCacheKey(advertiseInfo.advertID) : null;
            String imageCacheName = imageUrl != null ? imageCacheKey(advertiseInfo.advertID) : null;
            String logoCacheName = logoUrl != null ? logoCacheKey(advertiseInfo.advertID) : null;
            // The record names cache files only for URLs that exist, so checkRecordCache and
            // onFailure see null for absent assets.
            cacheRecord = new AdvertiseCacheRecordBiz(advertiseInfo.advertID, advertiseInfo.type,
                    advertiseInfo.advCommomType, videoCacheName, imageCacheName, logoCacheName);

            //检查广告文件是否已经下载
            if (isFileReady(videoCacheName)
                    && isFileReady(imageCacheName)
                    && isFileReady(logoCacheName)) {
                // isFileReady counts null names as ready, so reaching here means every present
                // asset is already cached. The task completes without ever entering
                // downloadingTasks.
                onComplete();
                return;                                 // 文件都已下载，直接完成
            }

            // Synchronized because later entries are taken from download callbacks rather than on
            // this thread. The order is video, image, logo.
            List<Pair<String, String>> downloadFileList = Collections.synchronizedList(new LinkedList<Pair<String, String>>());
            if (videoCacheName != null) {
                downloadFileList.add(new Pair<>(videoUrl, videoCacheName));          // url, cacheName
            }
            if (imageCacheName != null) {
                downloadFileList.add(new Pair<>(imageUrl, imageCacheName));          // url, cacheName
            }
            if (logoCacheName != null) {
                downloadFileList.add(new Pair<>(logoUrl, logoCacheName));            // url, cacheName
            }

            //保存正在下载的任务
            synchronized (downloadingTasks) {
                // Registered before the first request so that requeueDownloadingTasks can cancel
                // it.
                downloadingTasks.put(advertiseInfo.advertID, this);
            }

            //下载文件
            downloadNextFile(downloadFileList);
        }

        /**
         * Unregisters the task, deletes every file the record names (including files that already
         * finished) and reports the id. With retryLater true, control goes back to the queue, but
         * the ad itself is not requeued.
         */
        private void onFailure(boolean retryLater)
        {
            synchronized (downloadingTasks) {
                downloadingTasks.remove(advertiseInfo.advertID);
            }
            Logger3.warn(TAG, "onDownloadFail: ad:" + advertiseInfo.advertID);

            // 删除已下载的缓存文件
            FileCacheService cacheService = this.cacheService;
            AdvertiseCacheRecordBiz cacheRecord = this.cacheRecord;
            if (cacheService != null && cacheRecord != null) {
                cacheService.deleteFile(cacheRecord.videoCacheName);
                cacheService.deleteFile(cacheRecord.imageCacheName);
                cacheService.deleteFile(cacheRecord.logoCacheName);
            }

            // 通知下载失败
            failListener.onFailed(advertiseInfo.advertID);

            if (retryLater) {
                rescheduleIfPending();
            }
        }

        private void onComplete()
        {
            AdvertiseCacheRecordBiz cacheRecord = this.cacheRecord;
            if (cacheRecord != null) {
                synchronized (downloadedRecords) {
                    Logger3.info(TAG, "onDownloadComplete: ad:" + cacheRecord.advertiseId);
                    downloadedRecords.put(cacheRecord.advertiseId, cacheRecord);
                    persistDownloadedRecords();
                }
            }

            synchronized (downloadingTasks) {
                downloadingTasks.remove(advertiseInfo.advertID);
            }

            rescheduleIfPending();
        }

        private void rescheduleIfPending()
        {
            synchronized (pendingDownloads) {
                if (!pendingDownloads.isEmpty()) {
                    MainThreadUtils.runOnMain(AdvertCacheManager.this::downloadNextPending);
                }
            }
        }

        /**
         * Takes and removes the head pair and passes a continuation that recurses on success. An
         * empty list means every file succeeded, so the ad completes.
         */
        private void downloadNextFile(final List<Pair<String, String>> downloadFileList)
        {
            if (!downloadFileList.isEmpty()) {
                Pair<String, String> pair = downloadFileList.get(0);
                downloadFileList.remove(0);
                downloadFile(pair.first, pair.second, () -> downloadNextFile(downloadFileList));
            } else {
                onComplete();
            }
        }

        private void downloadFile(String url, String cacheName, final Runnable onDownloadEnd)
        {
            Logger3.info(TAG, "downloadFile: startDownload adId:" + advertiseInfo.advertID + " url:" + url);
            // The downloader writes to the cache's path for this name, and on success putFile
            // registers that file. Progress events are ignored; a cancel or failure on any file
            // fails the whole ad with a retry.
            final String localPath = cacheService.getPath(cacheName);
            Downloader.DownloadCallback downloadCallback = new Downloader.DownloadListener() {
                @Override
                public void onDownloadProgress(String url, long offset, float progress)
                {

                }

                @Override
                public void onDownloadCanceled(String url)
                {
                    Logger3.warn(TAG, "onDownloadCanceled: url:" + url);
                    DownloadTask2.this.onFailure(true);
                }

                @Override
                public void onDownloadFailed(String url, DownloadResult result)
                {
                    Logger3.warn(TAG, "onDownloadFailed: url:" + url);
                    DownloadTask2.this.onFailure(true);
                }

                @Override
                public void onDownloadSucceed(String url, DownloadResult result)
                {
                    cacheService.putFile(cacheName, new File(localPath));
                    onDownloadEnd.run();
                }
            };

            // Published under the monitor before the request starts, so a concurrent cancel sees
            // the current url and callback.
            synchronized (this) {
                this.url = url;
                this.downloadCallback = downloadCallback;
            }

            getDownloader().download(url, localPath, downloadCallback);
        }

        /**
         * Unlike isFileCached, a null name counts as ready because the ad has no such asset. The
         * cache service is fetched again here instead of using the field.
         */
        private boolean isFileReady(@Nullable String cacheName)
        {
            if (cacheName != null) {
                File file = getCacheService().getFile(cacheName);
                return file != null && file.canRead() && file.exists();
            } else {
                return true;
            }
        }
    }

    /**
     * 取消正在下载的任务并放回pending队列
     */
    private void requeueDownloadingTasks()
    {
        // A snapshot of the values is iterated because each cancel calls onFailure, which removes
        // the task from downloadingTasks on this same thread under the reentrant monitor.
        // Cancelled ads are appended to the pending tail, so the next scan tries them first. Any
        // posted retry is then removed and the counter reset, leaving the queue idle until it is
        // scheduled again.
        synchronized (pendingDownloads) {
            synchronized (downloadingTasks) {
                for (DownloadTask2 downloadTask : new ArrayList<>(downloadingTasks.values())) {
                    downloadTask.cancel();
                    pendingDownloads.addLast(downloadTask.advertiseInfo);
                }
            }
        }
        MainThreadUtils.removeFromMain(retryTask);
        retryCount = 0;
    }

    private void registerNetworkReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed");
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(networkReceiver, filter);
    }

    private void tryDownloadPending()
    {
        // Starts a pass only when no retry chain is counting, so a network restore does not stack
        // a second chain on top of posted retries.
        if (retryCount == 0) {
            downloadNextPending();
        }
    }

    /**
     * Static bridge the receiver uses to reach tryDownloadPending on the given manager.
     */
    private static void onNetworkRestored(AdvertCacheManager professor)
    {
        professor.tryDownloadPending();
    }

    private FileCacheService getCacheService()
    {
        // Looked up by name on each call: "advertise" followed by cacheKey, or just "advertise"
        // when cacheKey is null, with capacity settings 20 and 20 and persistence enabled.
        return FileCacheManager.getCache(AppContext.getInstance().getApplication(),
                "advertise" + (cacheKey != null ? cacheKey : ""),
                new FileCacheService.Options()
                        .setCapacity(20L, 20L
                        ).setPersist(true)
        );
    }
}
