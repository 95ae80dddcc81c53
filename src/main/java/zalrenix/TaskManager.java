/*
 * Tracks every known task by id in taskMap and keeps runnable ones in one FIFO queue per priority;
 * the executor repeatedly peeks the head of the highest non-empty priority. Adding, resuming,
 * pausing and removing tasks update the map, the queues and task status together. They also start
 * or interrupt the executor and mirror persistent tasks to storage. The constructor binds the
 * executor back to this manager, and init clears both collections before loading saved tasks.
 * Paused and failed tasks stay in taskMap but leave their queue; removed tasks leave both.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskManager
{
    /**
     * Sorts priorities from highest to lowest, so keys 1, 5, 3 are visited as 5, 3, 1.
     */
    private static Comparator<Integer> priorityComparator = (priority1, priority2) -> priority2 - priority1;

    /**
     * Maps a priority value to its FIFO queue; a queue is created on first use and may remain
     * empty afterwards.
     */
    protected volatile ConcurrentHashMap<Integer, ConcurrentLinkedQueue<ManagedTask>> pendingQueues = new ConcurrentHashMap<>();
    /**
     * Maps an id to its task for everything added and not yet removed, including paused and failed
     * tasks.
     */
    private volatile ConcurrentHashMap<String, ManagedTask> taskMap = new ConcurrentHashMap<>();
    /**
     * Monitor for queue creation, the restore loop, queue removals and the scan in peekNextTask.
     */
    private final byte[] pendingLock = new byte[0];

    protected final TaskStorage storage;
    protected final TaskExecutor executor;

    public TaskManager(@NonNull TaskStorage taskStorage, @NonNull TaskExecutor taskExecutor)
    {
        storage = taskStorage;
        executor = taskExecutor;
        // Binding here lets the executor call peekNextTask, removePendingQueue and removeTask on
        // this manager.
        executor.setManager(this);
    }

    public void init(Context context, Class<?> taskClazz, boolean statusIsNotCancel)
    {
        Logger3.info("TaskManager", "init taskManager");

        // Clearing first means a repeated init drops every task held in memory before reloading
        // from storage.
        pendingQueues.clear();
        taskMap.clear();
        storage.restoreTasks(taskClazz, statusIsNotCancel, new TaskStorage.StorageCallback<ManagedTask>()
        {
            @Override
            public void onResult(boolean success, ArrayList<ManagedTask> list)
            {
                Logger3.info("TaskManager", "restore all task finish, size = " + (list != null ? list.size() : null));
                if (list != null)
                {
                    synchronized (pendingLock)
                    {
                        // Restored tasks are set to the pause status yet still offered to their
                        // priority queue and mapped by id. The executor is not started here; it
                        // next runs when an add or resume calls start.
                        for (ManagedTask task : list)
                        {
                            // 恢复的task置为pause状态
                            setTaskStatus(task, 5);
                            enqueueTask(task);
                            Logger3.verbose("TaskManager", "restore:" + task.toString());
                        }
                    }
                }
            }
        });
    }

    @Nullable
    public ManagedTask getTaskById(String taskId)
    {
        // Empty or null ids give null without touching the map.
        return TextUtils.isEmpty(taskId) ? null : taskMap.get(taskId);
    }

    /**
     * 向普通队列中添加任务，并开始执行，并持久化到数据库中
     */
    public void addTask(ManagedTask task)
    {
        if (task != null)
        {
            Logger3.info("TaskManager", "addTask taskId: " + task.getTaskId());

            // The task is queued, mapped and the executor started before the storage save is
            // requested.
            enqueueTask(task);
            startExecutor();
            if (task.isPersistent())
            {
                storage.saveTask(task, new ActionCallback("TaskStorage.saveTask"));
            }
        }
    }

    public void addTaskList(ArrayList<ManagedTask> taskList)
    {
        if (taskList != null && !taskList.isEmpty())
        {
            Logger3.info("TaskManager", "add task list, size: " + taskList.size());

            // Only persistent tasks go into the single batch save, and start is called once after
            // the whole list is queued.
            ArrayList<ManagedTask> cacheList = new ArrayList<>();
            for (ManagedTask task : taskList)
            {
                enqueueTask(task);
                //只保存需要持久化的任务
                if (task.isPersistent())
                {
                    cacheList.add(task);
                }
            }
            startExecutor();
            storage.saveTaskList(cacheList, new ActionCallback("TaskStorage.saveTaskList"));
        }
        else
        {
            Logger3.warn("TaskManager", "addTaskList fail, taskList is empty");
        }
    }

    /**
     * 恢复task任务，放回队列中，其状态变成pending，并启动executor
     */
    public void resumeTask(ManagedTask task)
    {
        if (task == null)
        {
            Logger3.info("TaskManager", "resumeTask fail, task is null");
            return;
        }
        // Resuming works only for a task still in taskMap, so a removed task cannot come back this
        // way; the mapped instance, not the argument, is queued.
        ManagedTask savedTask = taskMap.get(task.getTaskId());
        if (savedTask != null)
        {
            // Status 0 is the pending state; the task then joins the tail of its priority queue.
            setTaskStatus(savedTask, 0);
            ConcurrentLinkedQueue<ManagedTask> queue = getPendingQueue(savedTask.getPriority());
            queue.offer(savedTask);
            startExecutor();
            Logger3.info("TaskManager", "resumeTask taskId:" + savedTask.getTaskId());
        }
        else
        {
            Logger3.info("TaskManager", "resumeTask fail, taskId:" + task.getTaskId());
        }
    }

    public void resumeTaskList(ArrayList<ManagedTask> taskList)
    {
        if (taskList != null && !taskList.isEmpty())
        {
            int successCount = 0;
            for (ManagedTask task : taskList)
            {
                ManagedTask savedTask = taskMap.get(task.getTaskId());
                if (savedTask != null)
                {
                    setTaskStatus(savedTask, 0);
                    // offer on an unbounded ConcurrentLinkedQueue always returns true, so
                    // successCount equals the number of ids found in taskMap.
                    successCount += getPendingQueue(savedTask.getPriority()).offer(savedTask) ? 1 : 0;
                }
            }
            Logger3.info("TaskManager", "resumeTaskList, taskList.size = " + taskList.size() + ", successCount:" + successCount);

            // The executor is started once, and only if at least one task was requeued.
            if (successCount > 0)
            {
                startExecutor();
            }
        }
        else
        {
            Logger3.info("TaskManager", "resumeTaskList fail, taskList is null");
        }

    }

    public void pauseTask(ManagedTask task)
    {
        if (task == null)
        {
            Logger3.info("TaskManager", "pauseTask fail, task is null");
            return;
        }
        ManagedTask mapTask = taskMap.get(task.getTaskId());
        if (mapTask != null)
        {
            //移除pendingQueue中的元素
            setTaskStatus(mapTask, 5);
            ConcurrentLinkedQueue<ManagedTask> queue = getPendingQueue(mapTask.getPriority());
            // Leaving the queue keeps the executor from picking the task again, while the map
            // entry stays so resumeTask can find it.
            boolean result = queue.remove(mapTask);
            // The argument, not the mapped instance, goes to interrupt; TaskExecutorImpl acts only
            // when that object is the one it took last.
            executor.interrupt(task, false);

            Logger3.info("TaskManager", "pauseTask taskId:" + task.getTaskId() + ", pauseSuccess:" + result);
        }
    }

    public void pauseTaskList(ArrayList<ManagedTask> taskList)
    {

        if (taskList != null && !taskList.isEmpty())
        {
            int successCount = 0;
            for (ManagedTask task : taskList)
            {
                ManagedTask mapTask = taskMap.get(task.getTaskId());
                if (mapTask != null)
                {
                    setTaskStatus(mapTask, 5);
                    ConcurrentLinkedQueue<ManagedTask> queue = getPendingQueue(mapTask.getPriority());
                    boolean result = queue.remove(mapTask);
                    successCount += result ? 1 : 0;
                }
            }
            // All status changes and queue removals finish before any interrupt is sent.
            for (ManagedTask task : taskList)
            {
                executor.interrupt(task, false);
            }
            Logger3.info("TaskManager", "pauseTaskList, successCount:" + successCount);
        }
        else
        {
            Logger3.info("TaskManager", "pauseTaskList fail, taskList is null");
        }
    }

    public void updateTask(ManagedTask task)
    {
        if (task == null)
        {
            Logger3.info("TaskManager", "updateTask fail, task is null");
        }
        else
        {
            Logger3.info("TaskManager", "updateTask taskId:" + task.getTaskId());
            // Replaces the map entry under the same id without touching the queues, then re-saves
            // the task if it is persistent.
            taskMap.put(task.getTaskId(), task);
            if (task.isPersistent())
            {
                storage.saveTask(task, new ActionCallback("TaskStorage.updateTask"));
            }
        }

    }

    public void removeTask(ManagedTask task)
    {
        if (task == null)
        {
            Logger3.info("TaskManager", "removeTask fail, task is null");
            return;
        }
        ManagedTask mapTask = taskMap.get(task.getTaskId());
        if (mapTask != null)
        {
            Logger3.info("TaskManager", "remove task, taskId:" + mapTask.getTaskId());

            // Status goes to cancel and the map entry is dropped before the queue removal and
            // interrupt, so a running task that reports back as cancelled is left alone by
            // onTaskFinish.
            discardTask(mapTask);
            removePendingQueue(mapTask);

            executor.interrupt(task, true);

            // Persistence is decided by the argument, while the mapped instance is what storage
            // deletes.
            if (task.isPersistent())
            {
                storage.removeTask(mapTask, new ActionCallback("TaskStorage.removeTask"));
            }
        }
        else
        {
            Logger3.info("TaskManager", "remove task fail, cant find task in taskMap: " + task.getTaskId());
        }
    }

    public void removeTaskList(ArrayList<ManagedTask> taskList)
    {
        Logger3.info("TaskManager", "remove taskList, size = " + (taskList == null ? 0 : taskList.size()));

        if ((taskList == null || taskList.isEmpty()))
        {
            return;
        }

        ArrayList<ManagedTask> needDeleteList = new ArrayList<>();
        for (ManagedTask task : taskList)
        {
            ManagedTask mapTask = taskMap.get(task.getTaskId());
            if (mapTask != null)
            {
                // The argument, not the mapped instance, is collected for deletion.
                if (task.isPersistent())
                {
                    needDeleteList.add(task);
                }

                //通知任务当前任务将被删除
                discardTask(mapTask);
                removePendingQueue(mapTask);
            }
        }

        for (ManagedTask task : taskList)
        {
            executor.interrupt(task, true);
        }

        // Storage is called even when no listed task was persistent; TaskDbStorage returns early
        // on an empty list.
        storage.removeTaskList(needDeleteList, new ActionCallback("TaskStorage.removeTaskList"));
    }

    protected void removePendingQueue(@NonNull ManagedTask task)
    {
        synchronized (pendingLock)
        {
            // An empty map is skipped so no queue is created just to remove from it; otherwise
            // getPendingQueue may create an empty queue for that priority.
            if (!pendingQueues.isEmpty())
            {
                getPendingQueue(task.getPriority()).remove(task);
            }
        }
        Logger3.info("TaskManager", "removePendingQueue taskId:" + task.getTaskId());
    }

    private void discardTask(@NonNull ManagedTask task)
    {
        //先把status设成cancel，再从taskMap中删除
        setTaskStatus(task, 6);
        taskMap.remove(task.getTaskId());
    }

    /**
     * 对task执行setStatus操作
     *
     * @param status status
     * @return true 执行成功的setStatus
     */
    private boolean setTaskStatus(ManagedTask task, int status)
    {
        // A null task or an unchanged status returns false without asking the task; otherwise the
        // task's own trySetStatus decides.
        if (task == null || status == task.getStatus())
            return false;

        boolean trySetStatus = task.trySetStatus(status);
        return trySetStatus;
    }

    private void startExecutor()
    {
        executor.start();
    }

    public ManagedTask peekNextTask()
    {
        synchronized (pendingLock)
        {
            // Keys are copied and sorted on each call, and the first non-null head wins. The task
            // is peeked, not removed, so it stays visible to later calls until another method
            // takes it out.
            ArrayList<Integer> prioritys = new ArrayList<>(pendingQueues.keySet());
            Collections.sort(prioritys, priorityComparator);
            for (Integer priority : prioritys)
            {
                ConcurrentLinkedQueue<ManagedTask> queue = pendingQueues.get(priority);
                if (queue == null)
                {
                    continue;
                }
                ManagedTask task = queue.peek();
                if (task != null)
                {
                    return task;
                }
            }
            Logger3.info("TaskManager", "peekQueueTask, mPendingQueue is empty");
        }
        return null;
    }

    public ArrayList<ManagedTask> getAllTasks()
    {
        // Returns a snapshot copy, so later adds or removals do not change the returned list.
        return taskMap == null ? null : new ArrayList<>(taskMap.values());
    }

    @Deprecated
    public void clearAllTasks()
    {
        synchronized (pendingLock)
        {
            if (taskMap != null && !taskMap.isEmpty())
            {
                Logger3.warn("TaskManager", "clear all task");
                ArrayList<ManagedTask> list = getAllTasks();
                pendingQueues.clear();
                taskMap.clear();
                // Every mapped task goes to storage, persistent or not, and the executor is not
                // interrupted.
                storage.removeTaskList(list, new ActionCallback("TaskStorage.removeTaskList"));
            }
        }
    }

    private void enqueueTask(ManagedTask task)
    {
        if (task != null)
        {
            // The task joins the tail of its priority queue and replaces any map entry with the
            // same id; onEnqueued runs after both.
            getPendingQueue(task.getPriority()).offer(task);
            taskMap.put(task.getTaskId(), task);
            task.onEnqueued();
        }
    }

    private ConcurrentLinkedQueue<ManagedTask> getPendingQueue(int queueType)
    {
        ConcurrentLinkedQueue<ManagedTask> queue = pendingQueues.get(queueType);
        // Double-checked creation: the unlocked get covers the common case, and putIfAbsent hands
        // back any queue already stored, so callers share one queue per priority.
        if (queue == null)
        {
            synchronized (pendingLock)
            {
                queue = pendingQueues.get(queueType);
                if (queue == null)
                {
                    ConcurrentLinkedQueue<ManagedTask> currentQueue = new ConcurrentLinkedQueue<>();
                    queue = pendingQueues.putIfAbsent(queueType, currentQueue);
                    if (queue == null)
                    {
                        queue = currentQueue;
                    }
                }
            }
        }
        return queue;
    }

    /**
     * Storage callback that only logs the outcome under its tag; failures are neither retried nor
     * passed on.
     */
    static class ActionCallback implements TaskStorage.StorageCallback
    {
        private String tag;

        public ActionCallback(String tag)
        {
            this.tag = tag;
        }

        @Override
        public void onResult(boolean success, ArrayList list)
        {
            Logger3.debug("TaskManager", "onActionDone " + tag + ", success = " + success);
        }
    }

}
