/*
 * Singleton that tracks ASMR packs, downloads their sound items, persists packs as items finish,
 * and reports progress, completion and deletion to per-pack listeners. On creation it asks the
 * database service for saved packs, and onBizResult fills packList and cachePathMap from that
 * result. addPackToDownload registers a pack and starts one AsmrSoundDownloadTask for each item
 * not yet cached or in flight, keyed by item id in downloadTaskMap. Task callbacks are moved to
 * the main thread, where progress is summed per pack and finished items move from downloadTaskMap
 * to cachePathMap and are appended to the pack's finished list, which triggers a database save.
 * deletePack reverses this by removing tasks, deleting files and dropping the pack.
 */
package com.tencent.radio.asmr.download;

import EVBEBEX.AsmrColumn;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.common.db.DBResult;

import zalrenix.BizResultListener;
import zalrenix.FileUtils2;
import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.LazySingleton;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.M4aFileNameGenerator;
import zalrenix.AsmrBackgroundRadioService;
import zalrenix.AsmrReportUtil;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.BannerTips;
import zalrenix.DownloadTaskManager;
import zalrenix.DownloadPaths;
import zalrenix.EventBus;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AsmrSoundDownloadManager implements AsmrSoundDownloadTask.TaskListener, BizResultListener {

    /**
     * Created lazily on the first getInstance call; the creation argument is ignored.
     */
    private static final LazySingleton<AsmrSoundDownloadManager, ObjectUtils.Null> instanceHolder = new LazySingleton<AsmrSoundDownloadManager, ObjectUtils.Null>() {
        @NonNull
        @Override
        protected AsmrSoundDownloadManager create(ObjectUtils.Null aVoid) {
            return new AsmrSoundDownloadManager();
        }
    };

    /**
     * One weakly held listener per pack id; a listener that has been garbage collected is skipped
     * when notifying.
     */
    @NonNull
    private final HashMap<String, WeakReference<PackListener>> listenerMap = new HashMap<>();

    /**
     * Packs known to the manager, either loaded from the database or added for download; looked up
     * by a linear scan on id.
     */
    @NonNull
    private final ArrayList<AsmrPackData> packList = new ArrayList<>();

    /**
     * Maps a sound item id to its running task; presence means the item is downloading, and
     * finishItemDownload or removeItem remove the entry.
     */
    @NonNull
    private final HashMap<String, AsmrSoundDownloadTask> downloadTaskMap = new HashMap<>();

    /**
     * Maps a sound item id to its local file path for fully downloaded items; presence means the
     * item is cached.
     */
    @NonNull
    private final HashMap<String, String> cachePathMap = new HashMap<>();

    /**
     * Built on first use by getDownloadStore; createTask uses the same naming, so checkItemCache
     * finds the files the tasks wrote.
     */
    private M4aFileNameGenerator downloadStore;

    /**
     * The database query starts here, so until onBizResult fills packList, lookups see only packs
     * added through addPackToDownload.
     */
    private AsmrSoundDownloadManager() {
        requestDataFromDB2();
    }

    public static AsmrSoundDownloadManager getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    private void requestDataFromDB2() {
        AsmrBackgroundRadioService service = getDbService();
        if (service != null) {
            service.queryDownloadedPacks(this);
        } else {
            Logger3.error(TAG, "requestDataFromDB() service is null");
        }
    }

    /**
     * asmr 包是否已下载完成.
     *
     * @param packID asmr 包的id
     * @return boolean
     */
    public boolean isPackDownloaded(@Nullable String packID) {
        // An empty id or an unknown pack counts as not downloaded.
        if (!TextUtils.isEmpty(packID)) {
            AsmrPackData data = findPackData(packID);
            if (data != null) {
                return data.isPackDownloadFinish();
            }
        }

        return false;
    }

    /**
     * 有多少下载完成的包.
     *
     * @param packIDList asmr 包列表.
     * @return int
     */
    public int countDownloadedPacks(@Nullable ArrayList<AsmrColumn> packIDList) {
        // Removes nulls from the caller's list in place before counting.
        RadioUtil.removeNullElements(packIDList);

        int result = 0;
        if (!RadioUtil.isCollectionEmpty(packIDList)) {
            for (AsmrColumn data : packIDList) {
                if (!TextUtils.isEmpty(data.id)) {
                    if (isPackDownloaded(data.id)) {
                        ++result;
                    }
                }
            }
        }

        return result;
    }

    /**
     * 检查已经缓存的文件是否正确.
     *
     * @param asmrSoundItem 音频.
     * @return Pair<Boolean, String> Boolean 标记文件是否完整, 第二个参数标记文件路径.
     */
    @NonNull
    public Pair<Boolean, String> checkItemCache(@NonNull AsmrSoundItem asmrSoundItem) {
        // Rebuilds the path a task would have written for this item; the path is returned whether
        // or not the file is complete.
        M4aFileNameGenerator store = getDownloadStore();
        String path = store.getFilePath(store.getFileNameFor(asmrSoundItem.soundItemId));
        return DownloadPaths.isCompleteFile(path, asmrSoundItem.totalSize) ?
                new Pair<>(true, path) : new Pair<>(false, path);
    }

    /**
     * May return null; each database helper logs that case and does nothing else.
     */
    private static AsmrBackgroundRadioService getDbService() {
        return RadioContext.getInstance()
                .getService(AsmrBackgroundRadioService.class);
    }

    @NonNull
    private M4aFileNameGenerator getDownloadStore() {
        if (downloadStore == null) {
            downloadStore = new M4aFileNameGenerator("audiodownload_type_asmr");
        }
        return downloadStore;
    }

    /**
     * @return 已下载完成的asmr包列表.
     */
    @NonNull
    public ArrayList<AsmrPackData> getFinishedPacks() {
        // Shallow clone: removing unfinished entries does not change packList, but the pack
        // objects are shared with it.
        ArrayList<AsmrPackData> result = (ArrayList<AsmrPackData>) packList.clone();

        Iterator<AsmrPackData> it = result.iterator();
        while (it.hasNext()) {
            AsmrPackData packData = it.next();
            if (!packData.isPackDownloadFinish()) {
                it.remove();
            }
        }

        return result;
    }

    /**
     * Returns a status and a percentage: (0,0) for an unknown or idle pack, (2,100) when finished,
     * and (1,p) while any of its items is in downloadTaskMap.
     */
    public Pair<Integer, Integer> getPackDownloadState(@NonNull String mPackId) {
        final Pair<Integer, Integer> state;
        AsmrPackData packData = findPackData(mPackId);
        if (packData == null) {
            state = new Pair<>(0, 0);
        } else if (isPackDownloaded(mPackId)) {
            state = new Pair<>(2, 100);
        } else if (hasDownloadingItem(packData)) {
            // Widening to long before multiplying keeps a value such as 30,000,000 bytes times 100
            // from overflowing int; 2,500 of 10,000 bytes gives 25, and a zero total gives 0
            // instead of a division by zero.
            int pro1 = (packData.totalSize == 0) ? 0 : (int) (packData.downloadProgress * 100L / packData.totalSize);
            state = new Pair<>(1, pro1);
        } else {
            state = new Pair<>(0, 0);
        }
        return state;
    }

    private boolean hasDownloadingItem(@NonNull AsmrPackData packData) {

        // Strips nulls from the pack's own item list in place, so the loop never sees a null item.
        RadioUtil.removeNullElements(packData.itemList);

        if (!RadioUtil.isCollectionEmpty(packData.itemList)) {
            for (AsmrSoundItem item : packData.itemList) {
                if (isItemDownloading(item)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 查找 PackData.
     *
     * @param packID pack ID.
     * @return 查找结果.
     */
    @Nullable
    public AsmrPackData findPackData(@NonNull String packID) {
        // Returns the first pack with this id; packID must be non-null because equals is called on
        // it.
        for (AsmrPackData data : packList) {
            if (packID.equals(data.id)) {
                return data;
            }
        }
        return null;
    }

    @Nullable
    private AsmrSoundItem findItem(String soundItemId) {
        // Scans the items of every pack and returns the first match; item ids carry the pack id as
        // a prefix, which keeps them distinct across packs.
        for (AsmrPackData packData : packList) {
            for (AsmrSoundItem soundItem : packData.itemList) {
                if (TextUtils.equals(soundItemId, soundItem.soundItemId)) {
                    return soundItem;
                }
            }
        }

        return null;
    }

    private void savePackDataToDb(@NonNull String packId) {
        AsmrBackgroundRadioService service = getDbService();
        if (service != null) {
            // The pack is looked up again so the saved record holds its current finished list and
            // item paths.
            AsmrPackData data = findPackData(packId);

            AsmrPackDataBiz biz = new AsmrPackDataBiz(packId, data);
            service.saveDownloadedPack(biz);
            Logger3.debug(TAG, "savePackDataForDB");
        } else {
            Logger3.error(TAG, "savePackDataForDB() service is null");
        }
    }

    /**
     * Deletes the stored record by pack id only.
     */
    private void deletePackDataFromDb(@NonNull String packId) {
        AsmrBackgroundRadioService service = getDbService();
        if (service != null) {
            service.deletePackData(packId);
            Logger3.debug(TAG, "deletePackDataForDB");
        } else {
            Logger3.error(TAG, "deletePackDataForDB) service is null");
        }
    }

    /**
     * Runs on the main thread. The task entry is dropped in every case, so a failed or cancelled
     * item can be queued again; only a success records the path, marks the item finished and saves
     * the pack.
     */
    private void finishItemDownload(String soundItemId, String cachePath, boolean isSuccess) {
        AsmrSoundItem downloadSoundItem = findItem(soundItemId);
        if (downloadSoundItem != null) {
            if (isSuccess) {
                downloadSoundItem.cachePath = cachePath;
                downloadSoundItem.downloadTask = null;
            } else {
                downloadSoundItem.cachePath = null;
                downloadSoundItem.downloadTask = null;
            }
            downloadTaskMap.remove(soundItemId);

            if (isSuccess) {
                // Stores the path just set on the item, which is the save path the task reported.
                cachePathMap.put(soundItemId, downloadSoundItem.cachePath);
                notifyItemDownloaded(downloadSoundItem.packID, soundItemId, true);
                savePackDataToDb(downloadSoundItem.packID);
            }
        }
    }

    /**
     * The id is appended before the completion check, so the last item tips the sizes equal (for
     * example the third of three items); only then is exposure reported and the listener told.
     */
    private void notifyItemDownloaded(@NonNull String packID, @NonNull String soundItemId, boolean isFinish) {
        AsmrPackData asmrPackData = findPackData(packID);
        if (asmrPackData != null) {
            asmrPackData.downloadFinishSoundItemIdList.add(soundItemId);
            boolean isPackFinish = asmrPackData.isPackDownloadFinish();

            if (isPackFinish) {
                // 上报曝光
                AsmrReportUtil.reportPackExposure(asmrPackData);
                // 全部下载完成了。
                WeakReference<PackListener> weakRef = listenerMap.get(packID);
                if (weakRef != null) {
                    PackListener listener = weakRef.get();
                    if (listener != null) {
                        listener.onPackDownloaded(packID, isFinish);

                        if (isFinish) {
                            // Posted only after a live listener has been notified, and only when
                            // isFinish is true.
                            EventBus.getInstance().postNormal(new RadioEventModels.RecordData.BoolData(false));
                        }

                    } else {
                        Logger3.warn(TAG, "onAsmrSoundItemDownloadedCallback() ,listener is null,packID = " + packID);
                    }
                }
            }
        }
    }

    /**
     * Null packs and packs without an id are ignored; a pack whose items are all cached or in
     * flight is not added to packList.
     */
    public void addPackToDownload(@Nullable AsmrPackData asmrPackData) {
        if (asmrPackData == null || TextUtils.isEmpty(asmrPackData.id)) {
            Logger3.warn(TAG, "asmrPackData  or packID is null");
            return;
        }

        ArrayList<AsmrSoundItem> items = asmrPackData.itemList;

        RadioUtil.removeNullElements(items);

        if (!RadioUtil.isCollectionEmpty(items)) {
            //预处理 过滤已经下载 和正在下载的项目
            ArrayList<AsmrSoundItem> postProcessItems = new ArrayList<>();
            for (AsmrSoundItem soundItem : items) {

                // Skips items that are already cached or downloading, so one item never gets two
                // tasks.
                if (cachePathMap.containsKey(soundItem.soundItemId)) {
                    Logger3.info(TAG, "addToDownload: asmr already downloaded soundItemId:" + soundItem.soundItemId);
                    continue;
                }

                if (downloadTaskMap.containsKey(soundItem.soundItemId)) {
                    Logger3.info(TAG, "addToDownload: asmr is downloading soundItemId:" + soundItem.soundItemId);
                    continue;
                }
                postProcessItems.add(soundItem);
            }
            if (!RadioUtil.isCollectionEmpty(postProcessItems)) {
                // Adds the caller's object only when no pack with this id exists; otherwise the
                // existing entry keeps receiving updates.
                if (findPackData(asmrPackData.id) == null) {
                    packList.add(asmrPackData);
                }

                downloadItems(postProcessItems);
            }
        }
    }

    private void downloadItems(@NonNull List<AsmrSoundItem> asmrSoundList) {
        // -2 表示当前没有可用网络
        if (NetworkUtils2.getNetworkType(RadioContext.getInstance().getContext()) == -2) {
            // Without a network nothing is queued and no state changes; the items stay unqueued
            // until addPackToDownload is called again.
            Logger3.warn(TAG, "downloadSoundItem() network not valid");
            return;
        }

        for (AsmrSoundItem downloadItem : asmrSoundList) {
            // Repeats the null, cached and in-flight checks, so each entry gets at most one task.
            if (downloadItem == null) {
                //do nothing
            } else if (cachePathMap.containsKey(downloadItem.soundItemId)) {
                //do nothing
            } else if (downloadTaskMap.containsKey(downloadItem.soundItemId)) {
                //do nothing
            } else {
                // The manager itself is the task's listener; the task is stored on the item and in
                // downloadTaskMap, which marks the item as downloading.
                downloadItem.downloadTask = AsmrSoundDownloadTask.createTask(downloadItem.soundItemId, downloadItem.url, getDownloadStore(), this);
                DownloadTaskManager.startExecutor().addTask(downloadItem.downloadTask);

                downloadTaskMap.put(downloadItem.soundItemId, downloadItem.downloadTask);

            }
        }
    }

    public void deletePack(@NonNull String packID) {
        // Does nothing for an unknown pack or a pack with no items.
        AsmrPackData packData = findPackData(packID);

        if (packData != null && !RadioUtil.isCollectionEmpty(packData.itemList)) {
            for (AsmrSoundItem item : packData.itemList) {
                if (item != null) {
                    // Each item removal also deletes the pack's database record by packID.
                    removeItem(item, true);
                } else {
                    Logger3.warn(TAG, "deleteAsmrSoundList() soundItem is null");
                }
            }

            // Removes every entry with this id, not just the first.
            Iterator<AsmrPackData> it = packList.iterator();
            while (it.hasNext()) {
                if (packID.equals(it.next().id)) {
                    it.remove();
                }
            }

            // Clears the list on the removed object, so any caller still holding the object sees
            // the pack as unfinished.
            packData.downloadFinishSoundItemIdList.clear();

            notifyPackDeleted(packID);
        }

    }

    /**
     * Posts the event and calls the listener only when a live listener is registered for this
     * pack; isAutoDelete is always passed as false.
     */
    private void notifyPackDeleted(String packID) {
        WeakReference<PackListener> weakRef = listenerMap.get(packID);
        if (weakRef != null) {
            PackListener listener = weakRef.get();

            if (listener != null) {
                EventBus.getInstance().postNormal(new RadioEventModels.RecordData.BoolData(true));
                listener.onPackDeleted(packID, false);
            }
        }
    }

    private void removeItem(@NonNull AsmrSoundItem item, boolean shouldDeleteFile) {
        // Checks cached first, then downloading. A cached item's file is deleted on the IO
        // executor, off the calling thread, while a running task is removed from both the map and
        // the executor.
        if (isItemCached(item)) {
            String deleteFilePath = cachePathMap.remove(item.soundItemId);
            if (!TextUtils.isEmpty(deleteFilePath)) {
                RadioContext.getInstance().getIoExecutor().execute(() -> FileUtils2.deleteFile(new File(deleteFilePath)));
            }
        } else if (isItemDownloading(item)) {
            AsmrSoundDownloadTask task = downloadTaskMap.remove(item.soundItemId);
            DownloadTaskManager.startExecutor().removeTask(task);
        }

        // Clearing both fields makes getItemStatus report STATE_NONE for this item.
        item.downloadTask = null;
        item.cachePath = null;

        deletePackDataFromDb(item.packID);
    }

    private boolean isItemCached(@NonNull AsmrSoundItem item) {
        return cachePathMap.containsKey(item.soundItemId);
    }

    private boolean isItemDownloading(@NonNull AsmrSoundItem item) {
        return downloadTaskMap.containsKey(item.soundItemId);
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // 44002: 查询已下载包的数据库请求
        if (bizResult.getId() == 44002) {
            // Applied on the main thread, where the download callbacks also change packList and
            // cachePathMap.
            MainThreadUtils.runOnMain(() -> {
                DBResult dbResult = (DBResult) bizResult;
                List<AsmrPackDataBiz> data = dbResult.getDataList();
                // An empty result leaves packList untouched; a non-empty result replaces it.
                if (RadioUtil.isCollectionEmpty(data)) {
                    Logger3.warn(TAG, "onBizResult failed, errorCode="
                            + bizResult.getResultCode() + " errorMsg=" + bizResult.getResultMsg());
                } else {
                    packList.clear();
                    for (AsmrPackDataBiz biz : data) {

                        // Records with no pack data or no items are skipped and logged.
                        boolean isDataInvalid = (biz == null || biz.asmrPackData == null
                                || RadioUtil.isCollectionEmpty(biz.asmrPackData.itemList));
                        if (!isDataInvalid) {
                            packList.add(biz.asmrPackData);
                            //记录已缓存的路径
                            for (AsmrSoundItem item : biz.asmrPackData.itemList) {
                                // Only items with a saved path count as cached; cachePathMap is
                                // not cleared first, so entries already present stay.
                                if (!TextUtils.isEmpty(item.cachePath)) {
                                    cachePathMap.put(item.soundItemId, item.cachePath);
                                }
                            }
                        } else {
                            Logger3.error(TAG, "onBizResult: Data Invalid");
                        }

                    }

                    Logger3.info(TAG, "onBizResult: get mDownloadSoundPackList ItemList");
                }
            });
        }

    }

    @Override
    public void onProgress(String soundItemId, long total, long downloaded) {
        // Applied on the main thread; the item's size is replaced by the server total, narrowed to
        // int.
        MainThreadUtils.runOnMain(() -> {
            AsmrSoundItem item = findItem(soundItemId);
            if (item != null) {
                if (item.totalSize != total) {
                    item.totalSize = (int) total;
                }
                item.downloadProgress = (int) downloaded;
                updatePackProgress(item.packID);
            }
        });
    }

    /**
     * Sums the downloaded bytes of each item (300 and 700 give 1,000) and reports the sum against
     * the pack totalSize fixed at construction.
     */
    private void updatePackProgress(@NonNull String packID) {
        AsmrPackData packData = findPackData(packID);
        if (packData != null) {
            int progress = 0;
            for (AsmrSoundItem item : packData.itemList) {
                progress += item.downloadProgress;
            }

            packData.downloadProgress = progress;

            WeakReference<PackListener> weakRef = listenerMap.get(packID);
            if (weakRef != null) {
                PackListener listener = weakRef.get();

                if (listener != null) {
                    listener.onPackProgress(packID, packData.totalSize, progress);
                }

            }
        }
    }

    @Override
    public void onSuccess(String soundItemId, String filePath) {
        // The log line is written at once, while the state change waits for the main thread.
        MainThreadUtils.runOnMain(() -> finishItemDownload(soundItemId, filePath, true));

        Logger3.debug(TAG, "onDownloadSuccess() called with: soundItemId = [" + soundItemId + "], filePath = [" + filePath + "]");
    }

    @Override
    public void onFailed(String soundItemId, String errMsg) {
        MainThreadUtils.runOnMain(() -> {
            finishItemDownload(soundItemId, null, false);
            // Only failures show a banner; cancels finish silently.
            BannerTips.broadcastTip(2, errMsg, 1000, null, null);
        });

        Logger3.debug(TAG, "onDownloadFailed() called with: soundItemId = [" + soundItemId + "], msg = [" + errMsg + "]");
    }

    @Override
    public void onCancel(String soundItemId, String msg) {
        MainThreadUtils.runOnMain(() -> finishItemDownload(soundItemId, null, false));

        Logger3.debug(TAG, "onDownloadCancel() called with: soundItemId = [" + soundItemId + "], msg = [" + msg + "]");
    }

    //======================接口==============================
    public void registerListener(@NonNull String packID, @NonNull AsmrSoundDownloadManager.PackListener listener) {
        // Replaces any earlier listener for this pack; the listener is held weakly, so callbacks
        // arrive only while the caller keeps its own reference to it.
        WeakReference<PackListener> newRef = new WeakReference<>(listener);
        listenerMap.put(packID, newRef);
    }

    public void unregisterListener(@NonNull String packID) {
        // Removes by pack id, whichever listener is registered.
        listenerMap.remove(packID);
    }

    /**
     * onPackProgress and onPackDownloaded run inside main-thread posts; onPackDeleted runs on the
     * thread that called deletePack.
     */
    public interface PackListener {
        /**
         * 下载进度回调函数
         *
         * @param packId   asmr 包 ID .
         * @param total    下载总进度.
         * @param download 下载完成进度.
         */
        void onPackProgress(@NonNull String packId, long total, long download);

        /**
         * 这个包被删除.
         *
         * @param isAutoDelete 是否是自动删除，false - 用户手动删除的
         */
        void onPackDeleted(@NonNull String packId, boolean isAutoDelete);

        /**
         * 这个包 下载完毕.
         *
         * @param isSuccess 是否下载成功
         */
        void onPackDownloaded(@NonNull String packId, boolean isSuccess);
    }

    private static final String TAG = "AsmrSoundDownloadManager";

    @Retention(RetentionPolicy.SOURCE)
    public @interface PackDownloadStatus {
    }
}
