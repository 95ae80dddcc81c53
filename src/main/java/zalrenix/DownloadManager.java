/*
 * Runs download tasks one at a time from a priority-sorted list, saving them to a database and
 * reloading them when the manager is created. Tasks are indexed by id and by URL. All queue state
 * is guarded by one lock, which is the list itself, and every public method and downloader
 * callback takes that lock. A task stays in the list from enqueue until it completes or is
 * cancelled, whatever its status, so paused tasks are picked again once the network allows.
 * Pausing, finishing or cancelling the active task clears the active slot and at once starts the
 * next eligible task.
 */
package zalrenix;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.db.Db;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.radio.common.downloader.DownloadTask;
import com.tencent.radio.common.downloader.DownloadTaskEntity;
import com.tencent.radio.common.downloader.NetworkStatusProvider;
import com.tencent.radio.common.downloader.TaskErrorCode;
import com.tencent.radio.common.downloader.TaskPauseReason;
import com.tencent.radio.common.downloader.TaskStartReason;
import com.tencent.radio.common.downloader.TaskStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 下载任务管理：负责任务的排队、启动、暂停、取消以及持久化
 */
public class DownloadManager implements NetworkStatusProvider.Listener {

    private static final String TAG = "CommonDownloadManager";

    private static DownloadManager sInstance = null;

    /**
     * Sorts higher priority first. For priorities 5 and 10 the result is -(5-10)=5, so the
     * priority 10 task goes ahead; Collections.sort is stable, so equal priorities keep insertion
     * order.
     */
    private static Comparator<DownloadTask> sPriorityComparator = (a, b) -> -(a.getTaskPriority() - b.getTaskPriority());

    private final String mTaskIdPrefix;

    /**
     * Seeded with the creation time in milliseconds and incremented once per builder, so ids
     * within one manager never repeat.
     */
    private final AtomicLong mTaskIdCounter;
    /**
     * Copy-on-write, so the notification loops that run outside mLock iterate over a stable
     * snapshot.
     */
    private final List<DownloadManagerListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * 用task id索引的下载任务列表，用于查找下载任务（不区分状态，包括正在下载的任务）。
     */
    @GuardedBy("mLock")
    private final Map<String, DownloadTask> mTaskIdMap = new HashMap<>();
    /**
     * 用download url索引的下载任务列表，用于查找下载任务（不区分状态，包括正在下载的任务）。
     */
    @GuardedBy("mLock")
    private final Map<String, DownloadTask> mUrlMap = new HashMap<>();
    /**
     * Holds every registered task, not only waiting ones, sorted by priority. Entries leave only
     * through unregisterTask, so the active and paused tasks remain candidates for
     * getNextRunnableTask.
     */
    @GuardedBy("mLock")
    private final List<DownloadTask> mWaitingTasks = new ArrayList<>();
    /**
     * The list doubles as the lock for all queue state, including mActiveTask.
     */
    private final Object mLock = mWaitingTasks;
    private final NetworkStatusProvider mNetworkStatusProvider;
    private DownloadTask mActiveTask = null;

    /**
     * Registers for network changes before restoring, and restoring runs on the worker pool, so
     * the queue may still be empty when the constructor returns.
     */
    private DownloadManager(@NonNull NetworkStatusProvider networkStatusProvider) {
        mTaskIdPrefix = generateTaskIdPrefix();
        mTaskIdCounter = new AtomicLong(System.currentTimeMillis());
        mNetworkStatusProvider = networkStatusProvider;
        mNetworkStatusProvider.addListener(this);
        restorePersistedTasks();
    }

    /**
     * Must run exactly once before getInstance; a second call throws IllegalStateException.
     */
    public static synchronized void init(@NonNull NetworkStatusProvider networkStatusProvider) {
        if (sInstance != null) {
            throw new IllegalStateException();
        }
        sInstance = new DownloadManager(networkStatusProvider);
    }

    public static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException();
        }
        return sInstance;
    }

    @Override
    public void onNetworkStatusChanged(int newStatus) {
        Logger3.debug(TAG, "onNetworkStatusChanged() called with: newStatus = [" + newStatus + "]");
        synchronized (mLock) {
            DownloadTask task = mActiveTask;
            if (task != null && !canStartWithNetwork(task, newStatus)) {
                pauseActiveTask(task, newStatus == 1 ? TaskPauseReason.METERED_NETWORK
                        : TaskPauseReason.NO_NETWORK);
            }
            pauseWaitingTasks(newStatus);
            startNextTask(TaskStartReason.NETWORK_AVAILABLE);
        }
    }

    private void pauseWaitingTasks(int status) {
        // At status 2, canStartWithNetwork fails only for suspended tasks, so there is nothing to
        // pause.
        if (status == 2) return;
        for (DownloadTask task : mWaitingTasks) {
            if (task.getTaskStatus() == TaskStatus.WAITING && !
                    canStartWithNetwork(task, status)) {
                pauseWaitingTask(task, status == 1 ? TaskPauseReason.METERED_NETWORK
                        : TaskPauseReason.NO_NETWORK);
            }
        }
    }

    /**
     * 获取当前网络环境状态
     */
    public int getNetworkStatus() {
        return mNetworkStatusProvider.getNetworkStatus();
    }

    public DownloadTask.Builder createTaskBuilder() {
        // Each id is the random prefix followed by the next counter value.
        return new DownloadTask.Builder(mTaskIdPrefix + mTaskIdCounter.getAndIncrement());
    }

    /**
     * 添加新的下载任务，任务已存在时返回false
     */
    public boolean addTask(@NonNull DownloadTask task) {
        synchronized (mLock) {
            // A duplicate is any task that matches an existing id or URL. The queue is still
            // nudged so an idle manager starts work, and false is returned.
            if (containsTask(task)) {
                Logger3.warn(TAG, "addNewTask: task already existed " + task);
                startNextTask(TaskStartReason.MANUAL_RESUME);
                return false;
            }
            enqueueTask(task, true, true);
        }
        // Listeners run with the lock released, so the next block re-reads mActiveTask instead of
        // trusting what was seen before.
        for (DownloadManagerListener listener : mListeners) {
            listener.onTaskAdded(task);
        }
        synchronized (mLock) {
            // 如果当前有正在下载的任务，则尝试暂停当前任务，启动高优先级的任务。
            if (mActiveTask != null) {
                // The active task is still in the sorted list, so nextTask equals it unless an
                // eligible task ranks ahead. In that case, pausing it starts nextTask through
                // clearActiveTask, which leaves the following startNextTask with nothing to do.
                DownloadTask nextTask = getNextRunnableTask();
                if (nextTask != null && mActiveTask != nextTask) {
                    pauseActiveTask(mActiveTask, TaskPauseReason.LOW_PRIORITY);
                }
            }
            startNextTask(TaskStartReason.MANUAL_RESUME);
        }
        return true;
    }

    public boolean removeTask(@NonNull DownloadTask task) {
        synchronized (mLock) {
            if (!containsTask(task)) {
                return false;
            }

            cancelTask(task);
            return true;
        }
    }

    /**
     * 暂停指定下载任务
     */
    public boolean pauseTask(@NonNull DownloadTask task) {
        synchronized (mLock) {
            if (!containsTask(task)) {
                return false;
            }
            // The suspended flag makes canStartWithNetwork reject the task. A task that is only
            // waiting stays WAITING, because pauseActiveTask ignores it, but it is skipped.
            task.setSuspended(true);
            pauseActiveTask(task, TaskPauseReason.MANUAL);
            persistTasks(Collections.singletonList(task));
            // Does nothing while a task is active; pausing the active task has already started the
            // next one through clearActiveTask.
            startNextTask(TaskStartReason.QUEUED);
            return true;
        }
    }

    /**
     * 恢复指定下载任务
     */
    public boolean resumeTask(@NonNull DownloadTask task) {
        synchronized (mLock) {
            if (containsTask(task)) {
                // Clearing the flag only makes the task eligible; it starts now only if nothing
                // else is active and does not preempt the running task.
                task.setSuspended(false);
                persistTasks(Collections.singletonList(task));
                startNextTask(TaskStartReason.MANUAL_RESUME);
                return true;
            }
            return false;
        }
    }

    /**
     * 按实际网络策略执行下载任务
     *
     * @param task
     */
    public boolean scheduleTask(@NonNull DownloadTask task) {
        synchronized (mLock) {
            if (!containsTask(task)) {
                return false;
            }
            // Only tasks that do not force a metered network are scheduled and persisted here; for
            // the others the method just returns true.
            boolean allowMeteredNetwork = task.forceAllowMeteredNetwork();
            if (!allowMeteredNetwork) {
                if (mActiveTask != task) {
                    startNextTask(TaskStartReason.NETWORK_AVAILABLE);
                }
                persistTasks(Collections.singletonList(task));
            }
            return true;
        }
    }

    private void startNextTask(@NonNull TaskStartReason reason) {
        // One download at a time: nothing happens while a task is active.
        if (mActiveTask == null) {
            DownloadTask nextTask = getNextRunnableTask();
            if (nextTask != null) {
                startTask(nextTask, reason);
            }
        }
    }

    @Nullable
    private DownloadTask getNextRunnableTask() {
        // Returns the first eligible task in priority order, or null when the status is 0 or no
        // task qualifies.
        int status = mNetworkStatusProvider.getNetworkStatus();
        if (status == 0) {
            return null;
        }
        for (DownloadTask task : mWaitingTasks) {
            if (canStartWithNetwork(task, status)) {
                return task;
            }
        }
        return null;
    }

    private void startTask(@NonNull DownloadTask task, @NonNull TaskStartReason reason) {
        // Claims the single active slot before the download begins.
        mActiveTask = task;
        // A task that already holds a downloader callback was started before, so this start is
        // reported as a resume and the same callback object is passed again.
        boolean resumed = task.opaque != null;
        if (task.opaque == null) {
            task.opaque = new TaskDownloadCallback(task);
        }
        // Read before it is cleared below, because the reported start reason depends on it.
        TaskPauseReason lastPauseReason = task.getTaskPauseReason();
        task.setTaskStatus(TaskStatus.DOWNLOADING);
        task.setTaskPauseReason(null);
        // A priority of 10 or above passes true as the downloader's third argument.
        getDownloader().download(
                task.getDownloadUrl(), task.getTargetPath(),
                task.getTaskPriority() >= 10, (Downloader.DownloadCallback) task.opaque);
        TaskStartReason newReason = reason;
        // Example: a task not allowed on a metered network, paused with METERED_NETWORK and
        // restarted for NETWORK_AVAILABLE, is reported with UNMETERED_NETWORK_AVAILABLE.
        if (!task.isAllowMeteredNetwork() && lastPauseReason == TaskPauseReason.METERED_NETWORK
                && reason == TaskStartReason.NETWORK_AVAILABLE) {
            newReason = TaskStartReason.UNMETERED_NETWORK_AVAILABLE;
        }
        // Here the task's own callback runs before the listeners, the reverse of the pause path.
        if (!resumed) {
            task.callbackOnStarted(newReason);
            for (DownloadManagerListener listener : mListeners) {
                listener.onStarted(task);
            }
        } else {
            task.callbackOnResumed(newReason);
            for (DownloadManagerListener listener : mListeners) {
                listener.onResumed(task);
            }
        }
    }

    private void enqueueTask(DownloadTask task, boolean sort, boolean persist) {
        // Does nothing for a task already registered by id or URL.
        if (!containsTask(task)) {
            task.setTaskStatus(TaskStatus.WAITING);
            mTaskIdMap.put(task.getTaskId(), task);
            mUrlMap.put(task.getDownloadUrl(), task);
            mWaitingTasks.add(task);
            if (persist) {
                persistTasks(Collections.singletonList(task));
            }
            if (sort) {
                sortWaitingTasks();
            }
        }
    }

    private void unregisterTask(DownloadTask task) {
        // After removal the task can no longer be chosen, and its stored row is deleted. Callers
        // notify completion or cancel only after this, so onTaskRemoved always comes first.
        mTaskIdMap.remove(task.getTaskId());
        mUrlMap.remove(task.getDownloadUrl());
        mWaitingTasks.remove(task);
        deletePersistedTask(task);
        for (DownloadManagerListener listener : mListeners) {
            listener.onTaskRemoved(task);
        }
    }

    private boolean containsTask(@NonNull DownloadTask task) {
        // Matching either key counts, so a new task with an existing URL is a duplicate even with
        // a fresh id.
        return mTaskIdMap.containsKey(task.getTaskId()) || mUrlMap.containsKey(task.getDownloadUrl());
    }

    private void pauseActiveTask(DownloadTask task, @NonNull TaskPauseReason reason) {
        // Any status other than DOWNLOADING makes this a no-op, and the active slot is left alone.
        if (task.getTaskStatus() != TaskStatus.DOWNLOADING) {
            return;
        }

        task.setTaskStatus(TaskStatus.PAUSED);
        task.setTaskPauseReason(reason);
        // Stops without cancelling and keeps the callback on the task, so the next start is
        // reported as a resume.
        stopDownloader(task, false);
        for (DownloadManagerListener listener : mListeners) {
            listener.onPaused(task, reason);
        }
        task.callbackOnPaused(reason);
        // Done last, because clearing the slot immediately starts the next eligible task.
        clearActiveTask();
    }

    /**
     * 暂停等待中的任务。
     *
     * @param task
     * @param reason
     */
    private void pauseWaitingTask(DownloadTask task, @NonNull TaskPauseReason reason) {
        // A waiting task has no running download, so neither the downloader nor the active slot is
        // touched.
        if (task.getTaskStatus() != TaskStatus.WAITING) {
            return;
        }
        task.setTaskStatus(TaskStatus.PAUSED);
        task.setTaskPauseReason(reason);
        for (DownloadManagerListener listener : mListeners) {
            listener.onPaused(task, reason);
        }
        task.callbackOnPaused(reason);
    }

    private void cancelTask(DownloadTask task) {
        // Captured before the status becomes CANCELED, which would hide whether a download was
        // running.
        boolean isActive = task.getTaskStatus() == TaskStatus.DOWNLOADING;
        task.setTaskStatus(TaskStatus.CANCELED);
        if (isActive) {
            stopDownloader(task, true);
        }
        // Dropping the callback means a later start of this object is reported as a fresh start,
        // not a resume.
        task.opaque = null;
        unregisterTask(task);
        if (isActive) {
            // Cleared after unregistering, so the next task picked cannot be the cancelled one.
            clearActiveTask();
        }
        for (DownloadManagerListener listener : mListeners) {
            listener.onCanceled(task);
        }

        task.callbackOnCanceled();
    }

    private void stopDownloader(DownloadTask task, boolean cancel) {
        getDownloader().downloadInBackground(task.getDownloadUrl(), (Downloader.DownloadCallback) task.opaque);
        getDownloader().download(task.getDownloadUrl(), (Downloader.DownloadCallback) task.opaque);
        // Only a cancel also cancels the URL in the downloader.
        if (cancel) {
            getDownloader().cancel(task.getDownloadUrl());
        }
    }

    private void completeTask(DownloadTask task, TaskErrorCode errorCode) {
        task.opaque = null;
        // TaskErrorCode.OK sets SUCCESS; every other code sets FAILED.
        boolean success = errorCode == TaskErrorCode.OK;
        if (success) {
            task.setTaskStatus(TaskStatus.SUCCESS);
        } else {
            task.setTaskStatus(TaskStatus.FAILED);
        }


        unregisterTask(task);
        for (DownloadManagerListener listener : mListeners) {
            if (success) {
                listener.onSuccess(task);
            } else {
                listener.onFailed(task, errorCode);
            }
        }
        if (success) {
            task.callbackOnSuccess();
        } else {
            task.callbackOnFailed(errorCode);
        }
        // Runs after all notifications, so the next task starts only once this outcome has been
        // fully reported.
        clearActiveTask();
    }

    private void clearActiveTask() {
        mActiveTask = null;
        startNextTask(TaskStartReason.QUEUED);
    }

    private void sortWaitingTasks() {
        Collections.sort(mWaitingTasks, sPriorityComparator);
    }

    @NonNull
    private Downloader getDownloader() {
        return RadioContext.getInstance().getDownloader();
    }

    private static String generateTaskIdPrefix() {
        // The first eight characters of a random UUID plus an underscore.
        return UUID.randomUUID().toString().substring(0, 8) + "_";
    }

    private void persistTasks(List<DownloadTask> tasks) {
        // Only tasks flagged isPersist are written. The write runs on the worker pool and may land
        // after this returns; an empty selection schedules no work.
        List<DownloadTaskEntity> taskEntitiesToInsert = new ArrayList<>(tasks.size());
        for (DownloadTask task : tasks) {
            if (task.isPersist()) {
                taskEntitiesToInsert.add(new DownloadTaskEntity(task));
            }
        }
        if (!taskEntitiesToInsert.isEmpty()) {
            RadioContext.getInstance().getWorkerPool().execute(() -> {
                // A row that conflicts is replaced instead of failing the insert, so persisting
                // the same task again updates it.
                getDb().insertAllWithMode(taskEntitiesToInsert, SQLiteDatabase.CONFLICT_REPLACE);
            });
        }
    }

    private void deletePersistedTask(DownloadTask task) {
        if (task.isPersist()) {
            String taskId = task.getTaskId();
            RadioContext.getInstance().getWorkerPool().execute(() -> {
                getDb().deleteWhere(new DeleteQuery(DownloadTaskEntity.class).where("taskId=?", taskId));
            });
        }
    }

    private void restorePersistedTasks() {
        // Loads the stored entities off the calling thread, dropping null ones and any that fail
        // checkValidOrThrow.
        RadioContext.getInstance().getWorkerPool().submit(() -> {
            List<DownloadTaskEntity> list =
                    getDb().findAll(new SelectBuilder(DownloadTaskEntity.class));
            // A null result restores nothing, and the queue is not started from here.
            if (list != null) {
                List<DownloadTask> tasks = new ArrayList<>(list.size());
                for (DownloadTaskEntity entity : list) {
                    if (entity != null && entity.task != null) {
                        try {
                            entity.task.checkValidOrThrow();
                            tasks.add(entity.task);
                        } catch (IllegalArgumentException e) {
                            Logger3.error(TAG, "restorePersistedTasks: task invalid", e);
                        }
                    }
                }
                Logger3.verbose(TAG, "restorePersistedTasks: count=" + tasks.size());
                synchronized (mLock) {
                    for (DownloadTask task : tasks) {
                        // Not persisted, because the rows already exist, and not sorted one by
                        // one, because a single sort follows the batch.
                        enqueueTask(task, false, false);
                    }
                    sortWaitingTasks();
                }
                // Listeners get the batch as a read-only view first, then each task individually,
                // all outside the lock.
                List<DownloadTask> unmodifiableTasks = Collections.unmodifiableList(tasks);
                for (DownloadManagerListener l : mListeners) {
                    l.onTasksRestored(unmodifiableTasks);
                }
                for (DownloadTask task : tasks) {
                    notifyTaskRestored(task);
                }
                synchronized (mLock) {
                    // The queue starts only after every restore notification, with
                    // RESTORE_PERSISTED_TASK as the reason.
                    startNextTask(TaskStartReason.RESTORE_PERSISTED_TASK);
                }
            }
        });
    }

    private Db getDb() {
        return RadioContext.getInstance().getGuestDb();
    }

    private static boolean canStartWithNetwork(DownloadTask task, int status) {
        // Example: a non-suspended task that disallows metered networks returns false at status 1
        // and true at status 2.
        return !task.isSuspended() && (status == 2 || (status == 1 && task.isAllowMeteredNetwork()));
    }

    private void notifyTaskRestored(@NonNull DownloadTask task) {
        for (DownloadManagerListener l : mListeners) {
            l.onTaskRestored(task);
        }
        task.callbackOnRestoredFromDb();
    }

    /**
     * Downloader callback bound to one task. It is stored in the task's opaque field and reused
     * across pause and resume.
     */
    final class TaskDownloadCallback implements Downloader.DownloadCallback {

        private final DownloadTask mTask;

        TaskDownloadCallback(DownloadTask task) {
            mTask = task;
        }

        @Override
        public void onStart(String url) {

        }


        @Override
        public void onFailure(String url, DownloadResult result) {
            synchronized (mLock) {
                // Ignores a status state of 6 and any failure arriving after the task stopped
                // DOWNLOADING, such as after a pause or cancel.
                if (result.getStatus().state == 6 || mTask.getTaskStatus() != TaskStatus.DOWNLOADING) {
                    return;
                }
                TaskErrorCode errorCode;
                // failReason 2 maps to STORAGE, 3 to NETWORK, and anything else to UNKNOWN.
                switch (result.getStatus().failReason) {
                    case 2:
                        errorCode = TaskErrorCode.STORAGE;
                        break;
                    case 3:
                        errorCode = TaskErrorCode.NETWORK;
                        break;
                    default:
                        errorCode = TaskErrorCode.UNKNOWN;
                        break;
                }
                completeTask(mTask, errorCode);
            }
        }

        @Override
        public void onSuccess(String url, DownloadResult result) {
            // 校验文件摘要，不匹配时删除已下载的文件
            TaskErrorCode errorCode = TaskErrorCode.OK;
            String checksumAlgorithm = mTask.getChecksumAlgorithm();
            String checksum = mTask.getChecksum();
            // Runs only when both the algorithm and the checksum are non-empty, and before taking
            // mLock, so hashing the file does not hold up queue operations.
            if (!TextUtils.isEmpty(checksumAlgorithm) && !TextUtils.isEmpty(checksum)) {
                File targetFile = new File(mTask.getTargetPath());
                String fileCheckSum = DigestUtils.digestFileOrNull(targetFile, checksumAlgorithm);
                // A null digest also counts as a mismatch, because the expected checksum is
                // non-empty.
                if (!TextUtils.equals(fileCheckSum, checksum)) {
                    errorCode = TaskErrorCode.CHECKSUM_MISMATCH;
                    //noinspection ResultOfMethodCallIgnored
                    targetFile.delete();
                }
            }
            synchronized (mLock) {
                if (mTask.getTaskStatus() != TaskStatus.DOWNLOADING) {
                    return;
                }
                completeTask(mTask, errorCode);
            }
        }

        @Override
        public void onProgress(String url, long downloaded, float progress) {
            synchronized (mLock) {
                // Progress is forwarded only while the task is DOWNLOADING.
                if (mTask.getTaskStatus() != TaskStatus.DOWNLOADING) {
                    return;
                }
                mTask.callbackOnDownloadProgress(downloaded, progress);
            }
        }
    }

}
