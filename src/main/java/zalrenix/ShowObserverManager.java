/*
 * Coordinates show downloads by keeping two stores in step: download records in DownloadManager2
 * and runnable tasks in DownloadTaskManager. Adding turns ShowInfo into show and album records and
 * stores them; a LocalDownloadTask is queued only for records the store accepted, and bulk adds
 * are grouped by album on the compute executor. Resume, pause, cancel and remove change the
 * records first, then start, stop or delete the matching tasks by taskId, rebuilding a task when a
 * record has none. Bulk resumes run as chained slices of 300 on the background executor. init
 * registers this object for lifecycle callbacks, and its onStop later resumes all downloads.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;
import com.tencent.radio.download.LocalDownloadTask;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 听单下载管理
 * 管理听单的下载、下载状态监听
 */
public class ShowObserverManager implements PlaybackListeners.StateListener
{
    /**
     * 下载回调
     */
    public interface ResultCallback
    {
        /**
         * checkShowDownloaded reports whether the task was added, while addTaskList always reports
         * true.
         */
        void onResult(boolean success);
    }

    private static final LazySingleton<ShowObserverManager, ObjectUtils.Null> instanceHolder = new LazySingleton<ShowObserverManager, ObjectUtils.Null>()
    {
        @Override
        protected ShowObserverManager create(ObjectUtils.Null var)
        {
            return new ShowObserverManager();
        }
    };

    /**
     * Runs the download tasks; this class addresses them by the taskId stored in each record.
     */
    private final DownloadTaskManager taskManager;
    /**
     * Record store; each operation here changes it before mirroring the change on taskManager.
     */
    private final DownloadManager2 recordManager;
    private final RadioDownloadBus listenerLoader;
    private final DownloadNetworkLogic networkLogic;
    /**
     * Shared with every LocalDownloadTask created here, and consulted by clearCategory for a
     * category's DownloadPaths when deleting files.
     */
    private final DownloadTypeCache categoryRegistry;

    static public ShowObserverManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    private ShowObserverManager()
    {
        taskManager = DownloadTaskManager.startExecutor();
        recordManager = DownloadManager2.getInstance();
        listenerLoader = RadioDownloadBus.getInstance();
        networkLogic = DownloadNetworkLogic.getInstance();
        categoryRegistry = new DownloadTypeCache();
    }

    public void init()
    {
        // Registering as lifecycle listener is what lets onStop trigger the delayed resume;
        // nothing in this class calls init itself.
        taskManager.init(AppContext.getInstance().getApplication());
        recordManager.release();
        recordManager.addLifecycleListener(this);
        networkLogic.registerNetworkListener();
    }

    /**
     * 设置下载进度回调
     */
    public void fetchShow(ShowInfo showInfo, ShowDownloadListener listener)
    {
        if (showInfo != null)
        {
            // A null showInfo registers nothing; otherwise the listener is keyed by the show id
            // derived from it.
            listenerLoader.registerListener(RadioUtil.getShowId(showInfo), listener);
        }
    }

    public void fetchShow(Show show, ShowDownloadListener listener)
    {
        listenerLoader.registerListener(RadioUtil.getShowIdOf(show), listener);
    }

    public void fetchShowById(String showId, ShowDownloadListener listener)
    {
        listenerLoader.registerListener(showId, listener);
    }

    /**
     * Removes the listener for this one show id only; fetchAllShows below removes it from every
     * show.
     */
    public void fetchShowByKey(@NonNull String showId, ShowDownloadListener listener)
    {
        listenerLoader.unregisterListener(showId, listener);
    }

    public void fetchAllShows(ShowDownloadListener listener)
    {
        listenerLoader.unregisterFromAll(listener);
    }

    /**
     * 设置听单下载任务
     *
     * @param showInfo 听单信息
     */
    public void checkShowDownloaded(ShowInfo showInfo, int dataSource, @Nullable ResultCallback callback)
    {
        // Runs whenever networkLogic executes it, so the callback fires on that thread, with true
        // only if both records were created and addTask accepted the show.
        Runnable runnable = () -> {
            ShowRecordEntity showRecord = DownloadManager2.getInstance().createShowRecord(showInfo,
                    1, dataSource);
            AlbumRecordEntity albumRecord = DownloadManager2.getInstance().createAlbumRecord(showInfo);
            boolean added = showRecord != null && albumRecord != null && addTask(showRecord, albumRecord);
            if (callback != null)
            {
                callback.onResult(added);
            }
        };

        networkLogic.executeOrDefer(runnable);
    }

    public void addRecordTask(@NonNull ShowRecordEntity showRecord, AlbumRecordMeta albumRecord)
    {
        showRecord.audioSpec = resolveAudioSpec(showRecord.show);
        addTask(showRecord, albumRecord);
    }

    /**
     * 添加任务
     * @param showInfoList 听单信息列表
     * @param callback 结果回调
     */
    public void addTaskList(ArrayList<Pair<ShowInfo, Integer>> showInfoList, ResultCallback callback)
    {
        // Uses show source 1, the same value checkShowDownloaded passes.
        addTaskList(showInfoList, 1, callback);
    }

    /**
     * 添加任务
     * @param showInfoList 听单信息列表
     * @param callback 结果回调
     */
    public void addTaskList(ArrayList<Pair<ShowInfo, Integer>> showInfoList, int showSource, @Nullable ResultCallback callback)
    {
        Runnable runnable = () -> {
            // groupTasksByAlbum only schedules work on the compute executor, so true is reported
            // before any record is added and whatever the outcome.
            groupTasksByAlbum(showInfoList, showSource);
            if (callback != null)
            {
                callback.onResult(true);
            }
        };

        networkLogic.executeOrDefer(runnable);
    }

    private void groupTasksByAlbum(ArrayList<Pair<ShowInfo, Integer>> showInfoList, int showSource)
    {
        if (showInfoList == null || showInfoList.isEmpty())
        {
            return;
        }

        AppContext.getInstance().getComputeExecutor().execute(() -> {
            // One entry per album id: the album record made from the first usable show of that
            // album, plus the show records gathered for it.
            Map<String, Pair<AlbumRecordMeta, List<ShowRecordEntity>>> tasksGroup = new HashMap<>();
            for (Pair<ShowInfo, Integer> showAndFromType: showInfoList)
            {
                ShowInfo showInfo = showAndFromType.first;
                // Entries lacking a show, an album or an album id are dropped without logging.
                if (showInfo == null || showInfo.album == null || TextUtils.isEmpty(showInfo.album.albumID) || showInfo.show == null)
                {
                    continue;
                }

                String albumID = showInfo.album.albumID;
                Pair<AlbumRecordMeta, List<ShowRecordEntity>> tasksAndAlbum = tasksGroup.get(albumID);
                if (tasksAndAlbum == null)
                {
                    AlbumRecordEntity albumRecord = DownloadManager2.getInstance().createAlbumRecord(showInfo);
                    if (albumRecord == null)
                    {
                        // A failed album record skips only this show; a later show of the same
                        // album tries to create it again.
                        continue;
                    }

                    tasksAndAlbum = new Pair<>(albumRecord, new LinkedList<>());
                    tasksGroup.put(albumID, tasksAndAlbum);
                }

                Integer fromType = showAndFromType.second;
                // A null from-type falls back to data source 2, e.g. the pair (info, null) creates
                // its record with dataSource 2 and the given showSource.
                int dataSource = fromType != null ? fromType : 2;
                ShowRecordEntity showEntity = DownloadManager2.getInstance().createShowRecord(showInfo, showSource, dataSource);
                if (showEntity != null)
                {
                    tasksAndAlbum.second.add(showEntity);
                }
            }

            // add tasks
            for (Pair<AlbumRecordMeta, List<ShowRecordEntity>> tasksAndAlbum: tasksGroup.values())
            {
                // Each album is stored with its own batch of shows, e.g. shows from albums A, A, B
                // give two addAlbumTasks calls; HashMap iteration gives no album order.
                addAlbumTasks(tasksAndAlbum.first, tasksAndAlbum.second);
            }
        });
    }

    /**
     * 设置听单下载任务
     *
     * @param showRecord 听单信息
     */
    private boolean addTask(ShowRecordEntity showRecord, AlbumRecordMeta albumRecord)
    {
        boolean added = false;
        if (showRecord == null || TextUtils.isEmpty(showRecord.getRecordId()))
        {
            LegacyLogger.info("Local-RadioDownloadManager", "add task fail, record is unavailable");
            return false;
        }

        // The task is created first so its id is written into the record before the record is
        // stored; a record failing isValidMeta never reaches the store.
        LocalDownloadTask task = LocalDownloadTask.createTask(showRecord, categoryRegistry);
        showRecord.taskId = task.getTaskId();
        if (isValidMeta(showRecord))
        {
            int status = recordManager.addRecord(albumRecord, showRecord, null);
            added = handleAddStatus(showRecord, status);
            if (added)
            {
                // Queued only after the store accepted the record, so no task exists for a
                // rejected record.
                taskManager.addTask(task);
            }
        }

        return added;
    }

    private void addAlbumTasks(AlbumRecordMeta albumRecord, List<ShowRecordEntity> tasks)
    {
        // Maps each record to its task so the per-record results from addRecords can be matched
        // back; records failing the checks are left out of both collections.
        Map<ShowRecordMeta, LocalDownloadTask> tasksRecordMap = new HashMap<>();
        ArrayList<ShowRecordMeta> tasksRecords = new ArrayList<>();

        for (ShowRecordEntity showRecord: tasks)
        {
            if (showRecord == null || TextUtils.isEmpty(showRecord.getRecordId()))
            {
                Logger3.info("Local-RadioDownloadManager", "add task fail, record is unavailable");
                continue;
            }

            LocalDownloadTask task = LocalDownloadTask.createTask(showRecord, categoryRegistry);
            showRecord.taskId = task.getTaskId();
            if (isValidMeta(showRecord))
            {
                tasksRecords.add(showRecord);
                tasksRecordMap.put(showRecord, task);
            }
        }

        // add records
        ItemListTask items = recordManager.addRecords(albumRecord, tasksRecords, null);
        ArrayList<ManagedTask> addedTasks = new ArrayList<>();
        for (Pair<ShowRecordMeta, Integer> item: items.getItemPairs())
        {
            if (item == null)
            {
                continue;
            }

            ShowRecordMeta record = item.first;
            int result = item.second;
            // The lookup depends on the returned record being equal to one passed in, since the
            // map is a HashMap keyed by record.
            LocalDownloadTask task = tasksRecordMap.get(record);
            if (handleAddStatus(record, result))
            {
                addedTasks.add(task);
            }
        }

        // add tasks
        taskManager.addTaskList(addedTasks);
    }

    private boolean handleAddStatus(ShowRecordMeta record, int status)
    {
        boolean added = true;
        // Statuses: -3 shows the full-space tip and rejects; -4 hands the record to resaveTask and
        // rejects; -5 only logs; -7 shows the default tip yet still accepts; any other value
        // accepts. Example: -5 returns true, -4 returns false.
        switch (status)
        {
        case -3:
            BannerTips.broadcastTip(1, RadioContext.getInstance().getResources().getString(R.string.error_full_space), 1000, null, null);
            added = false;
            break;
        case -4:
            resaveTask(record, null);
            added = false;
            break;
        case -5:
            Logger3.warn("Local-RadioDownloadManager", "rebuild task, record = " + record.toString());
            break;
        case -7:
            BannerTips.broadcastTip(1, RadioContext.getInstance().getResources().getString(R.string.error_default_tip), 1000, null, null);
            Logger3.warn("Local-RadioDownloadManager", "no albumId, record = " + record.toString());
            break;
        default:
            break;
        }

        if (!added)
        {
            Logger3.warn("Local-RadioDownloadManager", "add task fail, status = " + status);
        }

        return added;
    }

    private boolean isValidMeta(ShowRecordMeta record)
    {
        // Only a non-null record with a non-empty showId passes; addTask and addAlbumTasks check
        // recordId before this.
        if (record == null || TextUtils.isEmpty(record.showId))
        {
            return false;
        }

        return true;
    }

    /**
     * 开始下载
     */
    public void resumeTask(String showId, boolean fromUser, String batchId)
    {
        // Works on a copy from the store; the record update, any rebuild and the start run
        // together on the background executor in that order, because the start uses the taskId
        // that rebuildTask may write.
        ShowRecordMeta record = recordManager.getRecordCopy(showId);
        if (record != null)
        {
            RadioContext.getInstance().getBackgroundExecutor().submit(() -> {
                recordManager.resumeRecord(record, batchId);
                if (!record.isTaskExist())
                {
                    rebuildTask(record);
                }
                taskManager.startTask(record.taskId, fromUser);
            });
        }
    }

    /**
     * Splits a list into fixed-size slices handled one at a time on the background executor; each
     * callback asks for the next slice itself, so slices never overlap.
     */
    static class BatchRunner<T>
    {
        interface BatchCallback<T>
        {
            void onBatch(ArrayList<T> batch, int from, int to);
        }

        ArrayList<T> items;
        int batchSize;

        public BatchRunner(@Nullable ArrayList<T> _items, int batch)
        {
            // The clone keeps the slices apart from later changes to the caller's list; the
            // elements themselves are shared.
            this.items = _items == null? null : (ArrayList<T>)_items.clone();
            this.batchSize = batch;
        }

        public boolean dispatch(@NonNull BatchCallback<T> callback, int currentFrom)
        {
            // true means nothing was left to schedule: a null list, or a start at or past the end.
            if (items == null || currentFrom >= items.size())
            {
                return true;
            }

            final int from = currentFrom;
            // Example: 650 items with size 300 give [0,300), [300,600), [600,650); the next call
            // from 650 returns true.
            final int to = Math.min(items.size(), currentFrom + batchSize);
            RadioContext.getInstance().getBackgroundExecutor().submit(() -> {
                ArrayList<T> batch = new ArrayList<>();
                // The slice is copied, so the callback gets its own list rather than a view of
                // items.
                batch.addAll(items.subList(from, to));
                callback.onBatch(batch, from, to);
            });

            return false;
        }
    }

    public void resumeTasks(ArrayList<ShowRecordMeta> records, boolean startNow, String batchId)
    {
        BatchRunner<ShowRecordMeta> runner = new BatchRunner<>(records, 300);
        runner.dispatch(new BatchRunner.BatchCallback<ShowRecordMeta>()
        {
            @Override
            public void onBatch(ArrayList<ShowRecordMeta> batch, int from, int to)
            {
                // Tasks rebuilt in this slice are collected here and added with addTaskList; only
                // records that already had a task are started by id.
                ArrayList<ManagedTask> tasks = new ArrayList<>();
                recordManager.resumeRecords(batch, batchId);

                ArrayList<String> taskIds = new ArrayList<>();
                for (ShowRecordMeta record: batch)
                {
                    // A record without a task gets one from rebuildTask, which also writes the new
                    // taskId back into this record.
                    if (!record.isTaskExist())
                    {
                        LocalDownloadTask task = rebuildTask(record);
                        if (task != null)
                        {
                            record.taskId = task.getTaskId();
                            tasks.add(task);
                        }
                    }
                    else
                    {
                        taskIds.add(record.taskId);
                    }
                }
                taskManager.startTasks(taskIds, startNow);
                if (!tasks.isEmpty())
                {
                    // add tasks
                    taskManager.addTaskList(tasks);
                }

                // Asks for the next slice only after this one is done, so slices run in list
                // order.
                runner.dispatch(this, to);
            }
        }, 0);
    }

    public void startTaskIds(ArrayList<String> taskIds, boolean startNow, String batchId)
    {
        if (taskIds == null || taskIds.isEmpty())
        {
            return;
        }

        // Task ids with no stored record are dropped here, and unlike resumeTasks, records whose
        // task is missing are not rebuilt.
        ArrayList<ShowRecordMeta> records = new ArrayList<>();
        for (String taskId: taskIds)
        {
            ShowRecordMeta record = recordManager.getRecordCopyByTaskId(taskId);
            if (record != null)
            {
                records.add(record);
            }
        }

        BatchRunner<ShowRecordMeta> runner = new BatchRunner<>(records, 300);
        runner.dispatch(new BatchRunner.BatchCallback<ShowRecordMeta>()
        {
            @Override
            public void onBatch(ArrayList<ShowRecordMeta> batch, int from, int to)
            {
                recordManager.resumeRecords(batch, batchId);
                ArrayList<String> batchTaskIds = new ArrayList<>();
                for (ShowRecordMeta record: batch)
                {
                    batchTaskIds.add(record.taskId);
                }
                taskManager.startTasks(batchTaskIds, startNow);
                runner.dispatch(this, to);
            }
        }, 0);
    }

    public void resumeAllDownloading()
    {
        // The records come from retryFailedRecords(null); a null list makes dispatch return at
        // once, so onBatch never runs.
        ArrayList<ShowRecordMeta> records = recordManager.retryFailedRecords(null);
        BatchRunner<ShowRecordMeta> runner = new BatchRunner<>(records, 300);
        runner.dispatch(new BatchRunner.BatchCallback<ShowRecordMeta>()
        {
            @Override
            public void onBatch(ArrayList<ShowRecordMeta> batch, int from, int to)
            {
                ArrayList<ManagedTask> tasks = new ArrayList<>();
                if (records != null)
                {
                    // Decided once, in the first slice, over the whole list: error tasks are
                    // cleared only when no record had a live task.
                    boolean clearErrorTasks = false;
                    if (from == 0)
                    {
                        clearErrorTasks = true;
                        for (ShowRecordMeta record: records)
                        {
                            if (record.isTaskExist())
                            {
                                clearErrorTasks = false;
                                break;
                            }
                        }
                    }
                    ArrayList<String> taskIds = new ArrayList<>();
                    for (ShowRecordMeta record: batch)
                    {
                        // Existing tasks are started by id; missing ones are rebuilt and added
                        // after the loop.
                        if (record.isTaskExist())
                        {
                            taskIds.add(record.taskId);
                        }
                        else
                        {
                            LocalDownloadTask task = rebuildTask(record);
                            if (task != null)
                            {
                                record.taskId = task.getTaskId();
                                tasks.add(task);
                            }
                        }
                    }

                    if (!taskIds.isEmpty())
                    {
                        // Example: three records, none with a task: slice 0 rebuilds all three,
                        // collects no ids, clears the task manager, and addTaskList then adds the
                        // rebuilt tasks. Later slices never clear, since their from is nonzero.
                        taskManager.startTasks(taskIds, false);
                    }
                    else if (clearErrorTasks)
                    {
                        Logger3.warn("Local-RadioDownloadManager", "no downloading record, clear error downloading task");
                        taskManager.clearAllTasks();
                    }
                }

                if (!tasks.isEmpty())
                {
                    // add tasks
                    taskManager.addTaskList(tasks);
                }

                runner.dispatch(this, to);
            }
        }, 0);
    }

    public void pauseTask(String showId, boolean fromUser, String batchId)
    {
        // The record is paused before its task is stopped; an unknown show id does nothing.
        ShowRecordMeta record = recordManager.getRecordCopy(showId);
        if (record != null)
        {
            recordManager.pauseRecord(record, batchId);
            taskManager.stopTask(record.taskId, fromUser);
        }
    }

    public void pauseTasks(ArrayList<ShowRecordMeta> records, boolean fromUser, String batchId)
    {
        // The clone gives pauseRecords and the taskId loop the same snapshot; every taskId is
        // collected, empty ones included.
        records = (ArrayList<ShowRecordMeta>) records.clone();
        recordManager.pauseRecords(records, batchId);
        final ArrayList<String> taskIds = new ArrayList<>();
        for (ShowRecordMeta record: records)
        {
            taskIds.add(record.taskId);
        }
        taskManager.stopTasks(taskIds, fromUser);
    }

    public void setTasksPaused(Collection<LocalDownloadTask> tasks, boolean forceRemove, String batchId)
    {
        if (tasks == null)
        {
            return;
        }

        // Records are found by each task's id and paused; every passed task is deleted from the
        // task manager, not just stopped, even one with no record.
        ArrayList<ShowRecordMeta> records = new ArrayList<>();
        for (LocalDownloadTask task: tasks) {
            ShowRecordMeta record = recordManager.getRecordCopyByTaskId(task.getTaskId());
            if (record != null)
            {
                records.add(record);
            }
        }
        recordManager.pauseRecords(records, batchId);
        taskManager.deleteTasks(tasks, forceRemove);
    }

    public void pauseAllDownloading()
    {
        // The cast picks the String overload of hasRecord; this method stops tasks but makes no
        // pause call on the record store.
        ArrayList<ShowRecordMeta> records = recordManager.hasRecord((String) null);
        if (records != null)
        {
            final ArrayList<String> taskIds = new ArrayList<>();
            for (ShowRecordMeta record: records)
            {
                taskIds.add(record.taskId);
            }
            taskManager.stopTasks(taskIds, false);
        }
    }

    /**
     * 取消下载任务
     */
    public void cancelTask(String showId, String batchId)
    {
        ShowRecordMeta record = recordManager.getRecordCopy(showId);
        if (record != null)
        {
            // The record is stopped with code 108 before its task is deleted; removeRecords uses
            // 109 and clearCategory 206.
            recordManager.stopRecord(record, 108, batchId);
            taskManager.deleteTask(record.taskId);
        }
    }

    public void removeRecords(ArrayList<ShowRecordMeta> records, String batchId)
    {
        Logger3.info("Local-RadioDownloadManager", "removeRecordList, removeAllDownloading");
        records = (ArrayList<ShowRecordMeta>) records.clone();
        recordManager.stopRecords(records, 109, batchId);

        // remove task
        final ArrayList<String> taskIds = new ArrayList<>();
        for (ShowRecordMeta record: records)
        {
            // Records without a taskId are skipped, so only non-empty ids reach deleteTasksById.
            if (!TextUtils.isEmpty(record.taskId))
            {
                taskIds.add(record.taskId);
            }
        }
        taskManager.deleteTasksById(taskIds);
    }

    /**
     * 判断listen是否已经下载
     */
    public boolean isShowDownloaded(ShowInfo showInfo, String batchId)
    {
        boolean isDownloaded = false;
        if (showInfo != null && showInfo.show != null)
        {
            // The result comes entirely from resaveTask, so this check also saves the record into
            // category 1 and moves its audio file when that save succeeds.
            ShowRecordMeta record = DownloadManager2.getInstance().getRecordCopyById(showInfo.show.showID);
            isDownloaded = resaveTask(record, batchId);
        }

        return isDownloaded;
    }

    public boolean resaveTask(ShowRecordMeta showRecord, String batchId)
    {
        if (showRecord == null)
        {
            return false;
        }

        boolean isDownloaded = false;
        // The old path is read before saving, since the saved record reports the new location; the
        // file is then moved on the IO executor and success is announced with the new path.
        String audioPath = showRecord.getAudioPath();
        ShowRecordMeta newItem = DownloadManager2.getInstance().saveRecordToCategory(showRecord, 1, batchId);
        if (newItem != null)
        {
            Logger3.info("Local-RadioDownloadManager", "resaveTask success, record = " + newItem.toString());
            // true reflects only the save; the move and the success notice happen later, and their
            // outcome is not returned.
            isDownloaded = true;

            String newAudioPath = newItem.getAudioPath();
            String showId = newItem.showId;
            AppContext.getInstance().getIoExecutor().execute(() -> {
                FileUtils2.moveFile(new File(audioPath), new File(newAudioPath));
                RadioDownloadBus.getInstance().onDownloadSuccess(showId, newAudioPath, null);
            });
        }

        return isDownloaded;
    }

    /**
     * 将异常的数据进行重新构建，如记录文件异常
     */
    private LocalDownloadTask rebuildTask(@NonNull ShowRecordMeta record)
    {
        LocalDownloadTask task = null;
        if (isValidMeta(record))
        {
            // The task is built from the index entry for this showId, not from the passed record;
            // a show missing from the index returns null without logging.
            ShowRecordEntity newRecord = DownloadManager2.getInstance().getIndex().getShowRecord(record.showId);
            if (newRecord == null)
            {
                return null;
            }

            task = LocalDownloadTask.createTask(newRecord, categoryRegistry);
            // Writes the new taskId into the caller's record and updates it with code 107 before
            // the task is added.
            record.taskId = task.getTaskId();
            recordManager.updateRecord(record, null, 107, null);
            taskManager.addTask(task);
        }

        // Also logged when isValidMeta fails, reporting "false" with a null task.
        Logger3.warn("Local-RadioDownloadManager", "rebuild task " + (task != null? "success" : "false") + ", task = " + (task != null? task.toString() : "null"));
        return task;
    }

    private byte resolveAudioSpec(Show show)
    {
        // 获取下载音质
        int quality = SettingService.getToneQuality();
        // Quality 2 gives 3 for a charged show (isCharge == 1), else 0; quality 1 gives 5 or 2;
        // any other quality gives 0. Example: quality 1 on a free show returns 2.
        int index = 0;
        boolean isVip = (show.isCharge == 1);
        switch (quality)
        {
            case 2:
                index = isVip ? 3 : 0;
                break;
            case 1:
                index = isVip ? 5 : 2;
                break;
            default:
                break;
        }
        return (byte) index;
    }

    public void removeCategory(int category)
    {
        // Strategy 0 removes every record of the category and also deletes its files.
        clearCategory(category, 0);
    }

    public void clearCategory(int category, int clearStrategy)
    {
        ArrayList<ShowRecordMeta> records = recordManager.getRecords();
        if (records != null)
        {
            // Holds the lock of the list from getRecords while scanning, so code that also
            // synchronizes on that list waits until the removals are issued.
            synchronized (records)
            {
                final ArrayList<ShowRecordMeta> removeList = new ArrayList<>();
                for (ShowRecordMeta record : records)
                {
                    if (record == null || record.category != category)
                    {
                        continue;
                    }

                    // 清理策略: 0 全部, 1 状态不为 3 的记录, 2 状态为 3 的记录
                    boolean isRemove = false;
                    switch (clearStrategy)
                    {
                    case 0:
                        isRemove = true;
                        break;
                    case 1:
                        isRemove = record.getStatus() != 3;
                        break;
                    case 2:
                        isRemove = record.getStatus() == 3;
                        break;
                    default:
                        break;
                    }

                    if (isRemove)
                    {
                        // The task is deleted before its record is stopped; an unknown strategy
                        // removes nothing, yet stopRecords still runs with an empty list.
                        DownloadTaskManager.startExecutor().deleteTask(record.taskId);
                        removeList.add(record);
                    }
                }

                Logger3.info("Local-RadioDownloadManager", "removeRecordList, category = " + category + ", clearStategy" + clearStrategy);
                recordManager.stopRecords(removeList, 206, null);
                if (clearStrategy == 0)
                {
                    // Files are deleted only for strategy 0, through the category's DownloadPaths;
                    // skipped when getReporter returns null.
                    DownloadPaths paths = categoryRegistry.getReporter(category);
                    if (paths != null)
                    {
                        paths.deleteAll();
                    }
                }
            }
        }
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onStop()
    {
        // After 5 seconds on the main thread, all downloads are resumed, but only if the network
        // is available at that moment.
        MainThreadUtils.postDelayedToMain(() -> {
            if (NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getContext()))
            {
                Logger3.info("Local-RadioDownloadManager", "onRecordInitFinish, start resume all downloading");
                resumeAllDownloading();
            }
        }, 5000L);
    }

    @NonNull
    public DownloadTypeCache getCategoryPaths()
    {
        // Returns the same registry instance used for task creation and by clearCategory.
        return categoryRegistry;
    }
}
