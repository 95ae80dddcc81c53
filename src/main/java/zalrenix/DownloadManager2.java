/*
 * Keeps the download records for shows and their albums as one shared instance, building on
 * AbstractRecordManager with a LocalRecordDataManager as its store. The public add, stop, pause,
 * resume, retry and update calls wrap records in TaskParams and hand them to base-class task
 * methods. Writes then come back through saveRecord and saveRecordList, which update the store
 * and, on removal, delete audio files on the IO executor. Download events arrive as
 * DownloadEventListener callbacks keyed by taskId: each takes a cloned record, moves it through
 * the changeStatus transition table, and saves it only when something changed. release must run
 * before onStop, because only release creates the recoverer that onStop uses.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.download.record.IRecordDataManager;
import com.tencent.radio.download.record.RecordUtil;
import com.tencent.radio.download.record.db.AlbumUISpec;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadManager2 extends AbstractRecordManager<ShowRecordMeta> implements DownloadEventListener
{
    /**
     * Transition tables: each array lists the statuses a record may move to from one current
     * status, and changeStatus picks the table by that status (0 pending, 1 running, 2 paused, 5
     * failed, 3 finished). Every table contains 4, so a stop is accepted from any of these five
     * statuses. No table contains its own status, so moving a record to the status it already has
     * is always refused.
     */
    private static final int[] pendingTransitions = new int[]{1, 5, 4, 2};
    private static final int[] runningTransitions = new int[]{2, 3, 5, 4};
    private static final int[] pausedTransitions = new int[]{0, 4};
    private static final int[] failedTransitions = new int[]{0, 1, 3, 4};
    private static final int[] finishedTransitions = new int[]{4};

    /**
     * Built on first use; getInstance passes ObjectUtils.NULL as the holder, and create ignores
     * it.
     */
    private static final LazySingleton<DownloadManager2, ObjectUtils.Null> instanceCache =
        new LazySingleton<DownloadManager2, ObjectUtils.Null>()
        {
            @Override
            protected DownloadManager2 create(ObjectUtils.Null holder)
            {
                return new DownloadManager2();
            }
        };

    /**
     * Refreshed once in onStop, after restoration is marked done.
     */
    private final LocalRecordRefresher fileTracker = new LocalRecordRefresher();
    /**
     * Registered as a listener on PlayControllerImpl in release.
     */
    private final PlaybackRecordMarker taskSet = new PlaybackRecordMarker();
    /**
     * Assigned only in release and null before that, so getRecoverer and onStop rely on release
     * having run first.
     */
    private volatile DownloadingRecordManager recoverer;
    /**
     * Set only in onStop and read by isRestored; the AtomicBoolean makes the change visible to
     * other threads.
     */
    private AtomicBoolean restored = new AtomicBoolean(false);

    /**
     * 获取下载的节目信息
     *
     * @param recordId 下载记录id
     * @return 下载的节目信息
     */
    @Override
    public ShowRecordItem getRecord(String recordId)
    {
        // Delegates to getRecordCopy, so callers get a clone and not the object the base class
        // holds.
        return getRecordCopy(recordId);
    }

    /**
     * Serves both as the base-class data manager, installed in the constructor, and as the store
     * for the id, taskId and album lookups here, so both paths see the same data.
     */
    private LocalRecordDataManager store;

    public DownloadManager2()
    {
        // The store is given this manager, and setRecordDataManager gives the same instance to the
        // base class.
        this.store = new LocalRecordDataManager(this);
        setRecordDataManager(this.store);
    }

    @Override
    public void release()
    {
        // Creates the recoverer and registers the playback listener before the base release runs.
        recoverer = new DownloadingRecordManager();
        PlayControllerImpl.getInstance().addListener(taskSet);
        super.release();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * 标记恢复数据完成，并触发后续任务
     */
    @Override
    public void onStop()
    {
        // The base onStop runs first; restored is then set before the follow-up tasks, so anything
        // they trigger already sees isRestored as true.
        super.onStop();
        restored.set(true);
        // 触发本地资源追踪
        fileTracker.refreshRecordsIfNeeded();
        // 触发下载恢复
        recoverer.refresh(getRestorableRecords());
        // 触发启动任务
        StartupTaskRunner.run();
        // Collects the ids of every album in the store and passes them to
        // OfflineDownloadManager.removeOfflineAlbums.
        HashSet<String> albumIds = DownloadRecordUtils.collectAlbumIds(this.store.getAlbums());
        OfflineDownloadManager.getInstance().removeOfflineAlbums(albumIds);
        // 发送恢复完成广播
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.RecordNotification_restore_show_records_finish");
        // The local broadcast is sent last, after tracking, recovery, startup tasks and the album
        // cleanup have been triggered.
        AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
    }

    @NonNull
    public DownloadingRecordManager getRecoverer()
    {
        return recoverer;
    }

    @NonNull
    public DownloadRecordDbManager getIndex()
    {
        // Exposes the store's DownloadRecordDbManager.
        return store.getRecordStore();
    }

    @Override
    protected void saveRecord(ShowRecordMeta record, Object dataSet,
                              IRecordDataManager.SaveRecordAction action, SaveCallback callback)
    {
        // 记录meta信息
        AlbumRecordMeta albumRecord = null;
        // Any dataSet other than an AlbumRecordMeta becomes a null album. An action outside ADD,
        // UPDATE and REMOVE writes nothing, but the callback still runs.
        if (dataSet != null) {
            albumRecord = dataSet instanceof AlbumRecordMeta ? (AlbumRecordMeta) dataSet : null;
        }

        if (action == IRecordDataManager.SaveRecordAction.ADD) {
            // 新建记录
            store.addRecord(record, albumRecord);
        } else if (action == IRecordDataManager.SaveRecordAction.UPDATE) {
            // 更新记录
            store.updateRecord(record, albumRecord);
        } else if (action == IRecordDataManager.SaveRecordAction.REMOVE) {
            // 删除记录
            store.removeRecord(record);
            // The file is deleted on the IO executor after the store entry is removed, so the
            // callback below can run before the file is gone.
            AppContext.getInstance().getIoExecutor().execute(() -> deleteAudioFile(record));
        }

        if (callback != null) {
            callback.run();
        }
    }

    @Override
    protected void saveRecordList(ArrayList<ShowRecordMeta> recordList, Object dataSet,
                                  IRecordDataManager.SaveRecordAction action, SaveCallback callback)
    {
        // 记录meta信息
        ArrayList<AlbumRecordMeta> albumRecordList = new ArrayList<>();
        // A list dataSet is copied with an unchecked cast, so its elements are taken to be
        // AlbumRecordMeta. A single AlbumRecordMeta becomes a one-element list, and anything else
        // leaves the list empty.
        if (dataSet instanceof ArrayList) {
            albumRecordList.addAll((Collection<? extends AlbumRecordMeta>) dataSet);
        } else if (dataSet instanceof AlbumRecordMeta) {
            albumRecordList.add((AlbumRecordMeta) dataSet);
        }

        if (action == IRecordDataManager.SaveRecordAction.ADD) {
            // 新建记录
            if (albumRecordList.isEmpty()) {
                Logger3.warn("Local-AbstractRecordManager", "saveRecordDataList but albumRecordList is empty");
            } else {
                // Only the first album is used for an ADD; every record in recordList is added
                // under it. When there is no album, the warning is logged and nothing is added.
                AlbumRecordMeta first = albumRecordList.get(0);
                store.addRecords(recordList, first);
            }
        } else if (action == IRecordDataManager.SaveRecordAction.UPDATE) {
            // 更新记录
            store.syncRecords(recordList, albumRecordList);
        } else if (action == IRecordDataManager.SaveRecordAction.REMOVE) {
            // 删除记录
            store.removeRecords(recordList);
            // One executor task deletes the files of all removed records in list order.
            AppContext.getInstance().getIoExecutor().execute(() -> {
                for (ShowRecordMeta meta : recordList) {
                    deleteAudioFile(meta);
                }
            });
        }

        if (callback != null) {
            callback.run();
        }
    }

    //~ Add ------------------------------------------------------------------------------
    public int addRecord(AlbumRecordMeta albumRecord, ShowRecordMeta record, String source)
    {
        // The single-record ADD uses action code 101 and returns the value that getPriority
        // reports on the base-class result.
        return super.addRecord(record, new TaskParams(101, record, source), albumRecord).getPriority();
    }

    @NonNull
    public ItemListTask addRecords(AlbumRecordMeta albumRecord, ArrayList<ShowRecordMeta> records,
                                     String source)
    {
        // The list ADD uses action code 102 with a null record in the params, and returns the
        // base-class ItemListTask unchanged.
        return super.addRecordList(records, new TaskParams(102, null, source),
            albumRecord);
    }

    @Override
    protected int checkAddable(ShowRecordMeta record)
    {
        // Checks run in order and the first failure decides the code: -2 for a missing record or
        // id, -3 for low storage, -4 expired, -5 orphaned, -7 for an empty albumId. The null check
        // must come first, because hasEnoughStorage reads the record's size without checking it.
        // Example: a record with an id, not enough space and an empty albumId returns -3, not -7.
        if (record == null || TextUtils.isEmpty(record.getRecordId())) {
            return -2;
        } else if (!hasEnoughStorage(record)) {
            // 磁盘空间不足
            return -3;
        } else if (isRecordExpired(record)) {
            return -4;
        } else if (isTaskOrphaned(record)) {
            // 记录已有其他有效的下载任务
            return -5;
        } else if (TextUtils.isEmpty(record.albumId)) {
            // 专辑id不合法
            return -7;
        }
        return super.checkAddable(record);
    }

    //~ Delete ------------------------------------------------------------------------------
    public void stopRecord(ShowRecordMeta record, int action, String source)
    {
        // Removal goes through the base class; on completion the item is moved to status 4, which
        // every transition table accepts.
        super.removeRecord(record, new TaskParams(action, record, source), (item, params) -> {
            if (item instanceof ShowRecordMeta) {
                changeStatus((ShowRecordMeta) item, 4);
            }
        }, null);
    }

    public <T extends ShowRecordMeta> void stopRecords(ArrayList<T> recordList, int action,
                                                       String source)
    {
        // A null list is ignored; otherwise the whole list is removed with a null record in the
        // params, and each item is set to 4.
        if (recordList != null) {
            super.removeRecordList(recordList, new TaskParams(action, null, source), (item, params) -> {
                if (item instanceof ShowRecordMeta) {
                    changeStatus((ShowRecordMeta) item, 4);
                }
            }, null);
        }
    }

    @Override
    protected int checkRemovable(ShowRecordMeta record)
    {
        // Only the record and its id are checked here; every other rule comes from the base class.
        if (record == null || TextUtils.isEmpty(record.getRecordId())) {
            return -2;
        }
        return super.checkRemovable(record);
    }

    private void deleteAudioFile(ShowRecordMeta record)
    {
        // Returns early on a null record, an empty path or a missing file. The finally block logs
        // the delete result whether or not delete threw; the result stays false when it throws.
        if (null == record) {
            return;
        }

        // 取得录节目本地音频路径
        String audioPath = record.getAudioPath();
        // An empty path returns early whatever the status.
        if (TextUtils.isEmpty(audioPath)) {
            Logger3.warn("Local-AbstractRecordManager", "removeAudioFile fail, path is null, " + "record status: " + record.getStatus());
            return;
        }

        // 取得本地音频文件
        File audioFile = new File(audioPath);
        if (!audioFile.exists()) {
            return;
        }

        // 删除音频文件
        boolean result = false;
        try {
            result = audioFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Logger3.info("Local-AbstractRecordManager", "removeAudioFile " + result + ", path: " + audioPath);
        }
    }

    //~ Pause ------------------------------------------------------------------------------
    public void pauseRecord(ShowRecordMeta record, String source)
    {
        // Uses action code 104. The callback sets status 2, which only the pending (0) and running
        // (1) tables allow, so pausing a failed or finished record leaves its status unchanged.
        // Unlike the list variant, the item is cast without a type check.
        super.updateRecord(record, new TaskParams(104, record, source), new BaseTask2.TaskCallback()
        {
            @Override
            public void onComplete(ShowRecordItem item, TaskParams params)
            {
                changeStatus((ShowRecordMeta) item, 2);
            }
        }, null);
    }

    public void pauseRecords(ArrayList<ShowRecordMeta> recordList, String source)
    {
        // The list pause uses action code 105 and applies the same status-2 rule to each item.
        super.updateRecordList(recordList, new TaskParams(105, null, source), new BaseTask2.TaskCallback()
        {
            @Override
            public void onComplete(ShowRecordItem item, TaskParams params)
            {
                if (item instanceof ShowRecordMeta) {
                    changeStatus((ShowRecordMeta) item, 2);
                }
            }
        }, null);
    }

    public ArrayList<ShowRecordMeta> hasRecord(String source)
    {
        // Pauses every record now at status 0 or 1 and returns those records. When the manager
        // holds no records, null is passed to updateRecordList and returned.
        ArrayList<ShowRecordMeta> recordList = getRecordsByStatus(0, 1);
        super.updateRecordList(recordList, new TaskParams(105, null, source), new BaseTask2.TaskCallback()
        {
            @Override
            public void onComplete(ShowRecordItem item, TaskParams params)
            {
                if (item instanceof ShowRecordMeta) {
                    changeStatus((ShowRecordMeta) item, 2);
                }
            }
        }, null);

        return recordList;
    }

    //~ Resume ------------------------------------------------------------------------------
    public void resumeRecord(ShowRecordMeta record, String source)
    {
        // Moves to status 0, which only the paused (2) and failed (5) tables allow. A running or
        // finished record keeps its status.
        super.updateRecord(record, new TaskParams(104, record, source),
            (item, params) -> {
                if (item instanceof ShowRecordMeta) {
                    changeStatus((ShowRecordMeta) item, 0);
                }
            }, null);
    }

    public void resumeRecords(ArrayList<ShowRecordMeta> recordList, String source)
    {
        // The list resume uses action code 105 with the same rule for each item.
        super.updateRecordList(recordList, new TaskParams(105, null, source),
            (item, params) -> {
                if (item instanceof ShowRecordMeta) {
                    changeStatus((ShowRecordMeta) item, 0);
                }
            }, null);
    }

    //~ Retry ------------------------------------------------------------------------------
    public ArrayList<ShowRecordMeta> retryFailedRecords(String source)
    {
        // Selects records at 0, 2 or 5 and asks for status 0. Only those at 2 or 5 move, because
        // the pending table does not contain 0, so records already at 0 are left as they are. The
        // callback casts without a type check.
        ArrayList<ShowRecordMeta> recordList = getRecordsByStatus(0, 2, 5);
        super.updateRecordList(recordList, new TaskParams(105, null, source),
            new BaseTask2.TaskCallback()
            {
                @Override
                public void onComplete(ShowRecordItem item, TaskParams params)
                {
                    changeStatus((ShowRecordMeta) item, 0);
                }
            }, null);
        return recordList;
    }

    private ArrayList<ShowRecordMeta> getRecordsByStatus(int... statusList)
    {
        // Filters the list from getRecords in place and keeps a record when its status matches any
        // argument. Example: statuses [0, 3, 5] filtered by (0, 1) leave only the first record.
        // Returns null for no records, and an empty list when nothing matches.
        ArrayList<ShowRecordMeta> records = getRecords();
        if (records == null || records.isEmpty()) {
            return null;
        }
        for (Iterator<ShowRecordMeta> it = records.iterator(); it.hasNext(); ) {
            ShowRecordMeta meta = it.next();
            boolean invalid = true;
            for (int status : statusList) {
                if (meta.getStatus() == status) {
                    invalid = false;
                    break;
                }
            }
            if (invalid) {
                it.remove();
            }
        }
        return records;
    }

    //~ Update ------------------------------------------------------------------------------
    public ShowRecordMeta saveRecordToCategory(ShowRecordMeta record, int category,
                                               String source)
    {
        ShowRecordMeta record2 = null;
        String filePath = record.getAudioPath();
        long fileSize = record.getSize();
        // Works only when DownloadPaths reports the file at the record's path and size as
        // complete; otherwise, or when the base call returns null, the result is null.
        if (DownloadPaths.isCompleteFile(filePath, fileSize)) {
            SingleResultTask result = super.updateRecord(record,
                new TaskParams(203, record, source),
                (item, params) -> {
                    // The callback changes only fields of the item: the new category, newFlag
                    // cleared to 0, the finish time from server time, and an audio path that the
                    // category's reporter gives for the showId. The method itself moves no file.
                    ShowRecordMeta task = (ShowRecordMeta) item;
                    task.category = category;
                    task.newFlag = 0;
                    task.setFinishTimeMillis(TimeCheckManager.getInstance().getServerTimeMillis());
                    task.setAudioPath(ShowObserverManager.getInstance().getCategoryPaths()
                        .getReporter(category).getFilePath(task.showId));
                }, null);
            if (result != null) {
                record2 = (ShowRecordMeta) result.getItem();
            }
        }
        return record2;
    }

    public void updateRecord(ShowRecordMeta record, AlbumRecordMeta albumRecord,
                             int action, String source)
    {
        // The caller's action code is passed through with no completion callback, and albumRecord
        // is handed over as the data set.
        super.updateRecord(record, new TaskParams(action, record, source), null, albumRecord);
    }

    public ArrayList<ShowRecordMeta> updateRecords(ArrayList<AlbumRecordMeta> albumRecords,
                                                   ArrayList<ShowRecordMeta> showRecords,
                                                   int action, String source)
    {
        ArrayList<ShowRecordMeta> items = null;
        // Returns the items of the base-class result, or null when the base call returns null.
        ItemListTask result = super.updateRecordList(showRecords, new TaskParams(action, null, source), null,
            albumRecords);
        if (result != null) {
            //noinspection unchecked
            items = (ArrayList<ShowRecordMeta>) result.getItems();
        }
        return items;
    }

    //~ query ------------------------------------------------------------------------------
    public int getRecordStatus(String showId)
    {
        // Looks the record up in the store by showId and returns -1 when none exists.
        ShowRecordMeta record = getRecordCopyById(showId);
        if (record == null) {
            return -1;
        } else {
            return record.getStatus();
        }
    }

    // 记录有音频路径但文件无效时，不能显示已下载，返回-1
    @SuppressLint("SwitchIntDef")
    public int getDisplayStatus(String showId)
    {
        // With no audio path the raw status is returned. With a valid path, status 3 maps category
        // 1 to 257, 2 to 258, 3 to 259 and any other category to 257, while other statuses come
        // back raw. Example: status 3, category 2 and an existing file give 258; status 3 with a
        // missing file on primary storage gives -1.
        ShowRecordMeta record = getRecordCopyById(showId);
        if (record == null) {
            return -1;
        }

        if (TextUtils.isEmpty(record.getAudioPath())) {
            return record.getStatus();
        }

        // 节目文件有效
        if (hasValidAudio(record.getAudioPath())) {
            if (record.getStatus() != 3) {
                return record.getStatus();
            }
            switch (record.category) {
                case 1:
                    return 257;
                case 2:
                    return 258;
                case 3:
                    return 259;
                default:
                    return 257;
            }
        }

        return -1;
    }

    /**
     * An existing file counts as valid. A missing file still counts when its storage root is
     * found, is not primary, and the device does not have more than one storage. Example: a
     * missing file under a non-primary root with a single storage returns true.
     */
    private boolean hasValidAudio(String path)
    {
        // 文件存在
        File audio = new File(path);
        if (audio.exists()) {
            return true;
        }
        // 文件的存储路径有效
        DownloadStorageManager.StorageRoot root = DownloadStorageManager.getInstance().findStorageRoot(path);
        if (null == root) {
            return false;
        }
        boolean isPrimary = root.isPrimary;
        boolean multipleStorages = DownloadStorageManager.getInstance().hasMultipleStorages();
        return !isPrimary && !multipleStorages;
    }

    public ArrayList<ShowRecordMeta> getCategoryRecords(int category)
    {
        // Passes true, so only records at status 3 remain.
        return getCategoryRecordsFiltered(category, true);
    }

    public ArrayList<ShowRecordMeta> getCategoryRecordsFiltered(int category, boolean downloadedOnly)
    {
        // Filters the list from getRecords in place. isCompatibleType gets the record's category
        // first and the requested category second; getCompletedRecords passes them the other way
        // round.
        ArrayList<ShowRecordMeta> records = getRecords();
        if (records == null || records.isEmpty()) {
            return null;
        }
        for (Iterator<ShowRecordMeta> it = records.iterator(); it.hasNext(); ) {
            ShowRecordMeta meta = it.next();
            if (!RecordUtil.isCompatibleType(meta.category, category)) {
                it.remove();
                continue;
            }
            if (downloadedOnly && meta.getStatus() != 3) {
                it.remove();
            }
        }
        return records;
    }

    public ArrayList<ShowRecordMeta> getCompletedRecords(int category)
    {
        // Keeps only records at status 3 whose category is compatible, with the requested category
        // passed first. Returns null when there are no records.
        ArrayList<ShowRecordMeta> records = getRecords();
        if (records == null || records.isEmpty()) {
            return null;
        }
        for (Iterator<ShowRecordMeta> it = records.iterator(); it.hasNext(); ) {
            ShowRecordMeta meta = it.next();
            boolean completed = (meta.getStatus() == 3);
            if (!completed || !RecordUtil.isCompatibleType(category, meta.category)) {
                it.remove();
            }
        }
        return records;
    }

    /**
     * 启动恢复下载所需的下载节目列表
     *
     * @return 下载记录列表
     */
    public ArrayList<ShowRecordMeta> getRestorableRecords()
    {
        // Keeps records that are not at status 3 and are in category 1 or 2. Example: a category 3
        // record at status 1 is dropped. This list is what onStop hands to the recoverer; it is
        // null when there are no records and may be empty after filtering.
        ArrayList<ShowRecordMeta> records = getRecords();
        if (records == null || records.isEmpty()) {
            return null;
        }
        for (Iterator<ShowRecordMeta> it = records.iterator(); it.hasNext(); ) {
            ShowRecordMeta meta = it.next();
            boolean completed = (meta.getStatus() == 3);
            boolean isOffline = (meta.category == 1)
                || (meta.category == 2);
            if (completed || !isOffline) {
                it.remove();
            }
        }
        return records;
    }

    public ShowRecordMeta getRecordCopy(String showId)
    {
        // Goes through the base-class lookup, keyed by recordId; the two methods below use the
        // store's id and taskId indexes instead.
        ShowRecordMeta meta = (ShowRecordMeta) super.getRecord(showId);
        return meta != null ? meta.clone() : null;
    }

    public ShowRecordMeta getRecordCopyById(String showId)
    {
        ShowRecordMeta meta = this.store.getRecordById(showId);
        return meta != null ? meta.clone() : null;
    }

    public ShowRecordMeta getRecordCopyByTaskId(String taskId)
    {
        // The download callbacks use this lookup, so an unknown taskId gives null and the event is
        // ignored.
        ShowRecordMeta meta = this.store.getRecordByTaskId(taskId);
        return meta != null ? meta.clone() : null;
    }

    public AlbumRecordMeta getAlbumRecord(String albumId)
    {
        return this.store.getAlbum(albumId);
    }

    public ArrayList<AlbumRecordMeta> getAlbumRecords()
    {
        return this.store.getAlbums();
    }

    public ArrayList<AlbumRecordMeta> getDownloadedAlbumRecords()
    {
        // Removes from the store's album list every album whose spec for 4 is missing or has no
        // downloaded count above zero. A null list is returned unchanged.
        ArrayList<AlbumRecordMeta> list = this.store.getAlbums();
        if (list != null) {
            for (Iterator<AlbumRecordMeta> it = list.iterator(); it.hasNext(); ) {
                AlbumUISpec spec = it.next().specFor(4);
                if (spec == null || spec.downloadedCount <= 0) {
                    it.remove();
                }
            }
        }
        return list;
    }

    @Nullable
    public DownloadRecordGroup getAlbumRecordGroup(String albumId, int category, boolean downloadedOnly)
    {
        // Filters the container's shows in place and keeps a show only when its albumId matches,
        // its category is compatible, and, when downloadedOnly is set, its status is 3. Returns
        // null when the store has no container for the album.
        DownloadRecordGroup container = this.store.getContainer(albumId);
        if (container != null) {
            for (ListIterator<ShowRecordMeta> it = container.shows.listIterator(); it.hasNext(); ) {
                ShowRecordMeta meta = it.next();
                boolean removable = !(TextUtils.equals(meta.albumId, albumId)
                    && RecordUtil.isCompatibleType(meta.category, category)
                    && (!downloadedOnly || meta.getStatus() == 3));
                if (removable) {
                    it.remove();
                }
            }
        }
        return container;
    }

    public long getCategoryBytes(int category)
    {
        // Passes false for onlyDownloadedShow, so the store's size sum is not limited to
        // downloaded shows.
        return getCategoryBytesFiltered(category, false);
    }

    public long getCategoryBytesFiltered(int category, boolean onlyDownloadedShow)
    {
        return this.store.getCategorySize(category, onlyDownloadedShow);
    }

    public boolean containsAllShows(String albumId, ArrayList<ShowInfo> shows)
    {
        // Returns false for a missing id or an empty list, an unknown album, an album whose spec
        // for 4 shows no downloads, or no downloaded shows in the category 4 group.
        if (albumId == null || shows == null || shows.isEmpty()) {
            return false;
        }
        AlbumRecordMeta album = getAlbumRecord(albumId);
        if (album == null) {
            return false;
        }
        AlbumUISpec cachedSpec = album.specFor(4);
        if (cachedSpec.downloadedCount <= 0) {
            return false;
        }
        DownloadRecordGroup cachedShows = getAlbumRecordGroup(albumId, 4, true);
        if (cachedShows == null || cachedShows.shows == null || cachedShows.shows.isEmpty()) {
            return false;
        }
        // Each show that passes RadioUtil.hasShow must match a cached showId, and shows that fail
        // it are skipped, so a list where every show is skipped returns true. Example: asking for
        // A and B when only A is cached returns false at B.
        for (ShowInfo show : shows) {
            if (!RadioUtil.hasShow(show)) {
                continue;
            }
            boolean found = false;
            for (ShowRecordMeta record : cachedShows.shows) {
                if (TextUtils.equals(RadioUtil.getShowId(show), record.showId)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                //发现有一个没找到的话，代表没有所有节目都缓存
                return false;
            }
        }
        return true;
    }

    //~ check ------------------------------------------------------------------------------
    private boolean isRecordExpired(ShowRecordMeta record)
    {
        // Only category 1 records can expire: a record does when the same showId already displays
        // 259 or 258, that is, it is finished with valid audio in category 3 or 2.
        if (record == null || record.getRecordId() == null) {
            return false;
        }
        if (record.category == 1) {
            // 节目已在其他分类下载完成
            int displayStatus = getDisplayStatus(record.showId);
            if (displayStatus == 259
                || displayStatus == 258) {
                return true;
            }
        }
        return false;
    }

    private boolean isTaskOrphaned(ShowRecordMeta record)
    {
        if (record == null || record.getRecordId() == null) {
            return false;
        }
        // 录节目当前存在不同的下载任务，该任务无效，应该被丢弃
        ShowRecordMeta latestRecord = getRecordCopy(record.getRecordId());
        if (latestRecord == null || TextUtils.equals(record.taskId, latestRecord.taskId)) {
            return false;
        }
        // True only when the stored record has a different taskId and the executor still knows
        // that task.
        return DownloadTaskManager.startExecutor().getTaskById(latestRecord.taskId) != null;
    }

    private static boolean hasEnoughStorage(ShowRecordMeta record)
    {
        // 检查可用空间是否足够
        String downloadDir = DownloadSettings.getInstance().getSelectedDownloadDir();
        long sdcardSize = DownloadStorageManager.getInstance().getAvailableSize(downloadDir);
        if (sdcardSize < record.getSize()) {
            Logger3.warn("Local-AbstractRecordManager", "checkStorageEnough, storage not enough, "
                + "record.size = " + record.getSize() + ", sdcardSize = " + sdcardSize);
            return false;
        }

        return true;
    }

    /**
     * 检测文件大小是否匹配
     *
     * @return true:文件大小与期望大小一致；false:文件大小与期望大小不一致
     */
    private static boolean isFileSizeMatch(ShowRecordMeta downloadRecord, String audioPath)
    {
        // The size is taken from FileInputStream.available on a freshly opened stream. A missing
        // or unreadable file leaves it at 0, so only records of size 0 match then.
        // onDownloadSuccess discards the result, so the log line is its only effect there.
        long fileSize = 0;
        long recordSize = downloadRecord.getSize();
        File audio = new File(audioPath);
        if (audio.exists()) {
            // 首先检测本地文件大小
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(audio);
                fileSize = fileInputStream.available();
            } catch (IOException e) {
                Logger3.warn("Local-AbstractRecordManager", "checkDownloadFileSize, file cant open");
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (IOException e) {
                    Logger3.warn("Local-AbstractRecordManager", "checkDownloadFileSize, file cant close");
                }
            }
        }
        Logger3.info("Local-AbstractRecordManager", "BizRecordManager checkDownloadFileSize, fileSize = " + fileSize + ", recordSize = " +
            recordSize);
        return fileSize == recordSize;
    }

    private static void updateLastModified(@NonNull ShowRecordMeta record, String audioPath)
    {
        // Copies the file's modification time into the record; a missing file only logs a warning
        // and leaves lastModified as it was.
        File audio = new File(audioPath);
        if (!audio.exists()) {
            Logger3.warn("Local-AbstractRecordManager", "updateRecordLastModified fail, file isnot exist");
        } else {
            record.lastModified = audio.lastModified();
        }
    }

    //~ Update ------------------------------------------------------------------------------
    @Override
    public void onDownloadPrepare(String taskId, IpSpeedStruct ipSpeed)
    {
        // Each callback works on a copy found by taskId, changes it, and saves it only when
        // changeStatus accepts the new status. Here status 0 is accepted only from 2 or 5, so a
        // prepare event for a running record saves nothing.
        ShowRecordMeta record = getRecordCopyByTaskId(taskId);
        if (record != null) {
            if (changeStatus(record, 0)) {
                TaskParams params = new TaskParams(104, record, null);
                params.enabled = false;
                updateRecord(record, params, null, null);
                Logger3.info("Local-AbstractRecordManager", "onDownloadPrepare, save record, taskId = " + taskId);
            }
        }
    }

    public void onDownloadRun(String taskId)
    {
        // Status 1 is accepted only from 0 or 5; params.enabled is set true here, unlike prepare.
        ShowRecordMeta record = getRecordCopyByTaskId(taskId);
        if (record != null) {
            if (changeStatus(record, 1)) {
                TaskParams params = new TaskParams(104, record, null);
                params.enabled = true;
                updateRecord(record, params, null, null);
                Logger3.info("Local-AbstractRecordManager", "onDownloadRun, save record, taskId = " + taskId);
           }
        }
    }

    @Override
    public void onDownloadProgress(String taskId, long totalSize, long downloadSize)
    {
        // Saves when the status moved to 1 or the progress changed. For a record already at 1 the
        // status change is refused, because the running table lacks 1, so saves then depend only
        // on the progress check.
        ShowRecordMeta record = getRecordCopyByTaskId(taskId);
        if (record != null) {
            boolean statusChanged = changeStatus(record, 1);
            boolean progressChanged = updateSizeAndProgress(record, totalSize, downloadSize);
            if (statusChanged || progressChanged) {
                TaskParams params = new TaskParams(103, record, null);
                params.enabled = true;
                updateRecord(record, params, null, null);
            }
        }
    }

    @Override
    public void onDownloadSuccess(String taskId, String audioPath, DownloadResult extra)
    {
        // Path, finish time and lastModified are set on the copy before the status check. Status 3
        // is accepted only from 1 or 5, so for a paused or stopped record these changes are
        // dropped and not saved.
        ShowRecordMeta record = getRecordCopyByTaskId(taskId);
        if (record != null) {
            record.setAudioPath(audioPath);
            record.setFinishTimeMillis(TimeCheckManager.getInstance().getServerTimeMillis());
            isFileSizeMatch(record, audioPath);
            updateLastModified(record, audioPath);
            if (changeStatus(record, 3)) {
                Logger3.info("Local-AbstractRecordManager", "onDownloadSuccess, save record, taskId = " + taskId + ", audioPath = " + audioPath);
                TaskParams params = new TaskParams(106, record, null);
                // The taskId is cleared on the copy that is saved, so the stored finished record
                // no longer carries the task's id.
                record.taskId = null;
                updateRecord(record, params, null, null);
            }
        }
    }

    @Override
    public void onDownloadFailed(String taskId, int errorType, String errorMsg, DownloadResult extra)
    {
        ShowRecordMeta record = getRecordCopyByTaskId(taskId);
        if (record != null) {
            // Status 5 is accepted only from 0 or 1, so a failure reported for a paused or
            // finished record is not saved.
            if (changeStatus(record, 5)) {
                Logger3.info("Local-AbstractRecordManager", "onDownloadFailed, save record, taskId = " + taskId + ", errorCode = " + errorType);
                TaskParams params = new TaskParams(104, record, null);
                updateRecord(record, params, null, null);
            }
        }
    }

    @Override
    public void onDownloadCancel(String taskId, String filePath)
    {
        Logger3.info("Local-AbstractRecordManager", "onDownloadCancel, remove record, taskId = " + taskId);
        // Unlike the other callbacks, there is no null check here: the copy, possibly null, goes
        // to stopRecord with action code 108.
        ShowRecordMeta record = getRecordCopyByTaskId(taskId);
        stopRecord(record, 108, null);
    }

    protected boolean updateSizeAndProgress(ShowRecordMeta record, long totalSize, long downloadSize)
    {
        // A totalSize of -1 skips the size check. A record of size 0 takes the reported total, and
        // a different non-zero size rejects the update. Example: size 0, total 1000, downloaded
        // 200 sets the size to 1000, then the progress to 200 only if shouldUpdateProgress allows.
        // If it doesn't, the method returns false even though the size changed.
        if (record == null) {
            return false;
        }
        if (totalSize != -1) {
            if (record.getSize() == 0) {
                record.setSize(totalSize);
            } else if (record.getSize() != totalSize) {
                // 文件大小不匹配，忽略进度更新
                return false;
            }
        }
        if (downloadSize != -1 &&
            DownloadUtils2.shouldUpdateProgress(totalSize, record.getProgress(), downloadSize)) {
            record.setProgress(downloadSize);
            return true;
        }
        return false;
    }

    // 按状态转换表检查，允许时更新记录状态
    public boolean changeStatus(ShowRecordMeta record, int newStatus)
    {
        // A null record or a current status with no case, such as 4, leaves allowed false, so the
        // record is not changed.
        boolean allowed = false;
        if (record != null) {
            switch (record.getStatus()) {
                case 1:
                    allowed = ArrayUtils.contains(runningTransitions, newStatus);
                    break;
                case 5:
                    allowed = ArrayUtils.contains(failedTransitions, newStatus);
                    break;
                case 3:
                    allowed = ArrayUtils.contains(finishedTransitions, newStatus);
                    break;
                case 0:
                    allowed = ArrayUtils.contains(pendingTransitions, newStatus);
                    break;
                case 2:
                    allowed = ArrayUtils.contains(pausedTransitions, newStatus);
                    break;
            }
        }
        if (allowed) {
            record.setStatus(newStatus);
        }
        return allowed;
    }

    public boolean isRestored()
    {
        // True only after onStop has run.
        return restored.get();
    }

    /**
     * 创建节目记录
     */
    @Nullable
    public ShowRecordEntity createShowRecord(ShowInfo show, int category)
    {
        // Returns null and logs an error when the show has no showId.
        if (TextUtils.isEmpty(RadioUtil.getShowId(show))) {
            Logger3.error("Local-AbstractRecordManager", "newShowRecord: showId is null");
            return null;
        }
        return new ShowRecordEntity(show, category);
    }

    @Nullable
    public ShowRecordEntity createShowRecord(ShowInfo show, int category, int newFlag)
    {
        // Same check as above, with the extra newFlag passed to the entity.
        if (TextUtils.isEmpty(RadioUtil.getShowId(show))) {
            Logger3.error("Local-AbstractRecordManager", "newShowRecord: showId is null");
            return null;
        }
        return new ShowRecordEntity(show, category, newFlag);
    }

    @Nullable
    public AlbumRecordEntity createAlbumRecord(ShowInfo show)
    {
        // The check uses RadioUtil.getAlbumOrShowId, so a show with either id passes.
        if (TextUtils.isEmpty(RadioUtil.getAlbumOrShowId(show))) {
            Logger3.error("Local-AbstractRecordManager", "newAlbumRecord: albumId is null");
            return null;
        }
        return new AlbumRecordEntity(show);
    }

    /**
     * Every call returns the one instance built by instanceCache.
     */
    public static DownloadManager2 getInstance() {return instanceCache.get(ObjectUtils.NULL);}
}
