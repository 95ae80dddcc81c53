/*
 * Wraps TaskManager for LocalDownloadTask objects: it looks tasks up by id and passes them to the
 * base class's resume, pause and remove methods, optionally resetting each task's Wi-Fi-only flag
 * first. One instance, built with TaskDbStorage and TaskExecutorImpl, is reached through
 * getInstance, and init must be given a context to set up the base class for LocalDownloadTask.
 * getDownloadTasks returns a sorted snapshot list that callers can filter freely. generateTaskId
 * issues ids from a counter seeded with server time.
 */
package zalrenix;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.download.LocalDownloadTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadTaskManager extends TaskManager
{
    /**
     * Seeded once at class load with the server time in milliseconds; addAndGet makes each
     * generated id distinct within the process, even across threads.
     */
    private static final AtomicLong idCounter = new AtomicLong(TimeCheckManager.getInstance().getServerTimeMillis());

    /**
     * Sorts in ascending order of the long returned by notifyCallback; for example, values 300 and
     * 100 sort as 100, 300. Explicit comparisons cannot overflow the way subtracting two longs
     * can.
     */
    static private Comparator<LocalDownloadTask> taskComparator = (LocalDownloadTask task1, LocalDownloadTask task2)-> {
        long time1 = task1.notifyCallback();
        long time2 = task2.notifyCallback();
        if (time1 > time2)
        {
            return 1;
        }
        else if(time1 == time2)
        {
            return 0;
        }
        else
        {
            return -1;
        }
    };

    public static final DownloadTaskManager getInstance()
    {
        return SingletonHolder.instance;
    }

    /**
     * Returns the same object as getInstance; the first call to either one creates it through
     * SingletonHolder.
     */
    public static final DownloadTaskManager startExecutor()
    {
        return getInstance();
    }

    public DownloadTaskManager(@NonNull TaskStorage storage, @NonNull TaskExecutor executor)
    {
        super(storage, executor);
    }

    public void init(Context context)
    {
        super.init(context, LocalDownloadTask.class, true);
    }

    /**
     * A null task is only logged and is never passed to the base class.
     */
    public void addTask(LocalDownloadTask task)
    {
        if(task!=null)
        {
            super.addTask(task);
            Logger3.info("TaskManager-Download", "add task success, " + task.toString());
        }
        else
        {
            Logger3.info("TaskManager-Download", "add task fail, task is exist");
        }
    }

    @Override
    public void addTaskList(ArrayList<ManagedTask> taskArray) {
        if (taskArray != null)
        {
            ArrayList<ManagedTask> taskList = new ArrayList<>(taskArray.size());
            for (ManagedTask task : taskArray) {
                if (task == null) {
                    Logger3.warn("TaskManager-Download", "addTask fail, task is null");
                    continue;
                }
                taskList.add(task);
            }
            super.addTaskList(taskList);
        }
    }

    /**
     * Lookup, optional flag reset and resume happen under this object's lock, as one step relative
     * to the other synchronized methods. An unknown id does nothing, and a reset clears the
     * Wi-Fi-only flag before resuming.
     */
    public void startTask(String downloadTaskId, boolean isResetStatus)
    {
        synchronized (this)
        {
            LocalDownloadTask task = (LocalDownloadTask) getTaskById(downloadTaskId);
            if(task != null)
            {
                if(isResetStatus)
                    setTaskState(true,task);
                super.resumeTask(task);
            }
        }
    }

    /**
     * Reads the Wi-Fi state once for the whole batch, skips ids that are not found and resumes the
     * rest in a single base call.
     */
    public void startTasks(ArrayList<String> downloadTaskIds, boolean needResetStatus)
    {
        synchronized (this)
        {
            ArrayList<ManagedTask> needResumeTaskLists = new ArrayList<>();
            boolean isWifi = NetworkUtils2.isWifi(RadioContext.getInstance().getContext());
            for(String taskId : downloadTaskIds)
            {
                LocalDownloadTask task = (LocalDownloadTask) getTaskById(taskId);
                if(task != null)
                {
                    if(needResetStatus)
                        setTaskStateWithFlag(true, task, isWifi);
                    needResumeTaskLists.add(task);
                }
            }
            super.resumeTaskList(needResumeTaskLists);
        }
    }

    public void stopTask(String downloadTaskId, boolean isResetStatus)
    {
        synchronized (this)
        {
            LocalDownloadTask task = (LocalDownloadTask) getTaskById(downloadTaskId);
            if(task != null)
            {
                if(isResetStatus)
                    setTaskState(false,task);
                super.pauseTask(task);
            }
        }

    }

    /**
     * With needResetStatus true, each found task is marked Wi-Fi-only; all found tasks are then
     * paused in one base call, and unknown ids are skipped.
     */
    public void stopTasks(ArrayList<String> downloadTaskIds,boolean needResetStatus)
    {
        ArrayList<ManagedTask> needPauseTaskLists = new ArrayList<>();
        boolean isWifi = NetworkUtils2.isWifi(RadioContext.getInstance().getContext());
        for(String taskId : downloadTaskIds)
        {
            LocalDownloadTask task = (LocalDownloadTask) getTaskById(taskId);
            if(task != null)
            {
                if(needResetStatus)
                    setTaskStateWithFlag(false,task,isWifi);
                needPauseTaskLists.add(task);
            }
        }
        super.pauseTaskList(needPauseTaskLists);
    }


    /**
     * Pauses the given non-null tasks through pauseTaskList rather than removing them, optionally
     * marking each one Wi-Fi-only first.
     */
    public void deleteTasks(Collection<LocalDownloadTask> tasks,boolean needResetStatus)
    {
        ArrayList<ManagedTask> needPauseTaskLists = new ArrayList<>();
        boolean isWifi = NetworkUtils2.isWifi(RadioContext.getInstance().getContext());
        for(LocalDownloadTask task : tasks)
        {
            if(task != null)
            {
                if(needResetStatus)
                    setTaskStateWithFlag(false,task,isWifi);
                needPauseTaskLists.add(task);
            }
        }
        super.pauseTaskList(needPauseTaskLists);
    }

    /**
     * An unknown id does nothing; a found task is removed through the base removeTask.
     */
    public void deleteTask(String downloadTaskId)
    {
        LocalDownloadTask task = (LocalDownloadTask)getTaskById(downloadTaskId);
        if(task != null)
        {
            super.removeTask(task);
        }
    }

    /**
     * Removes every found task in a single removeTaskList call and skips unknown ids.
     */
    public void deleteTasksById(ArrayList<String> downloadTaskIds)
    {
        ArrayList<ManagedTask> needPauseTaskLists = new ArrayList<>();
        for(String taskId : downloadTaskIds)
        {
            LocalDownloadTask task = (LocalDownloadTask)getTaskById(taskId);
            if(task != null)
                needPauseTaskLists.add(task);
        }
        super.removeTaskList(needPauseTaskLists);
    }


    /**
     * Reads the current Wi-Fi state for a single task, which the batch methods avoid by reading it
     * once per batch.
     */
    private void setTaskState(boolean isRun, LocalDownloadTask task)
    {
        boolean isWifi = NetworkUtils2.isWifi(RadioContext.getInstance().getContext());
        setTaskStateWithFlag(isRun, task, isWifi);
    }

    /**
     * The task is left Wi-Fi-only exactly when !isRun, whether isWifi is true or false.
     */
    private void setTaskStateWithFlag(boolean isRun, LocalDownloadTask task, boolean isWifi)
    {
        if(isWifi)
        {
            task.setRunInWifiOnly(!isRun);
        }
        else
        {
            if(isRun)
                task.setRunInWifiOnly(false);
            else
                task.setRunInWifiOnly(true);
        }
    }

    /**
     * Returns null when the base holds no tasks or getAllTasks returns null. Otherwise it returns
     * a new list, which is empty if no task is a LocalDownloadTask. Callers must check for null,
     * and changing the list does not affect the manager.
     */
    @Nullable
    public Collection<LocalDownloadTask> getDownloadTasks()
    {
        ArrayList<ManagedTask> allTaskLists = super.getAllTasks();
        ArrayList<LocalDownloadTask> downloadTaskLists = null;
        if(allTaskLists != null && !allTaskLists.isEmpty()) {

            downloadTaskLists = new ArrayList<>();
            for (ManagedTask task : allTaskLists) {
                if (task instanceof LocalDownloadTask) {
                    downloadTaskLists.add((LocalDownloadTask) task);
                }
            }
            if (!downloadTaskLists.isEmpty()) {
                Collections.sort(downloadTaskLists, taskComparator);
            }
        }
        return downloadTaskLists;
    }

    /**
     * For example, prefix "dl" with the counter at 1000 gives "dl_1001", while a null prefix gives
     * "1001" with no underscore.
     */
    public static String generateTaskId(String prefix){
        StringBuilder builder = new StringBuilder();
        if(prefix != null){
            builder.append(prefix);
            builder.append("_");
        }
        builder.append(idCounter.addAndGet(1));
        return builder.toString();
    }

    /**
     * The JVM initializes this holder class, and so builds the instance, on the first access to
     * instance, which makes creation lazy and thread-safe.
     */
    static final class SingletonHolder
    {
        private static final DownloadTaskManager instance = new DownloadTaskManager(new TaskDbStorage(),new TaskExecutorImpl());
    }

}
