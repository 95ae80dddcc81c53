/*
 * Runs a TaskManager's pending tasks one after another by posting a single Runnable through
 * MainThreadUtils. start switches the executor from idle to running and posts the runnable. Each
 * run peeks the highest-priority task; when none is left, it sets the executor idle again so a
 * later start can post anew. Async tasks get this executor as their callback, and the next run is
 * posted from onTaskFinish. Sync tasks are dropped from the pending queue and the next run is
 * posted at once.
 */
package zalrenix;

import com.tencent.radio.download.task.BaseTask;

public class TaskExecutorImpl implements TaskExecutor<BaseTask>, TaskExecutor.TaskFinishListener<BaseTask>
{
    // executor的工作状态：空闲、运行中
    private static final int STATUS_IDLE = 1;
    private static final int STATUS_RUNNING = 2;

    private volatile int status = STATUS_IDLE;
    private final byte[] statusLock = new byte[0];
    private volatile BaseTask runningTask;
    private TaskManager manager;

    public TaskExecutorImpl()
    {
    }

    @Override
    public void start()
    {
        // Only the idle-to-running transition posts a run; a start while already running gets
        // false from setStatus and posts nothing, since the posted runnable keeps chaining itself
        // until the queues are empty.
        if (setStatus(STATUS_RUNNING))
        {
            scheduleRun();
        }
    }

    private boolean setStatus(int newStatus)
    {
        synchronized (statusLock)
        {
            if (newStatus == status)
                return false;

            status = newStatus;
            Logger3.info("TaskManager-Executor", "set TaskExecutor status, " + (status == STATUS_IDLE ? "idle" : "running"));
            return true;
        }
    }

    private void setRunningTask(BaseTask task)
    {
        if (runningTask != task)
        {
            runningTask = task;
        }
    }

    @Override
    public void interrupt(BaseTask task, boolean isRemove)
    {
        // Matching is by reference against the task taken last, so a different instance with the
        // same id is ignored; isRemove chooses cancel over pause.
        if (runningTask != null && runningTask == task)
        {
            Logger3.info("TaskManager-Executor", "interruptIfNeed success, isRemove = " + isRemove);

            if (isRemove)
            {
                runningTask.cancel();
            }
            else
            {
                runningTask.pause();
            }
        }
    }

    private Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            // manager is read without a null check, so setManager must run before start;
            // TaskManager's constructor does this. peek leaves the task at the head of its queue
            // until the manager or onTaskFinish removes it.
            ManagedTask task = manager.peekNextTask();
            if (task == null)
            {
                //无task可执行，置为空闲状态
                setStatus(STATUS_IDLE);
                Logger3.info("TaskManager-Executor", "runInner end");
                return;
            }

            setRunningTask((BaseTask) task);
            Logger3.info("TaskManager-Executor", "runInner start, taskId = " + task.getTaskId());
            if (task.isAsync())
            {
                //若该task是异步通知结果的，在task回调结束后，通过scheduleRun，执行下一个task
                task.setCallback(TaskExecutorImpl.this);
                task.start();
            }
            else
            {
                //若该task是同步的，直接remove task对象，并把scheduleRun排队执行下一个task
                manager.removePendingQueue(task);
                scheduleRun();
            }
        }
    };

    private void scheduleRun()
    {
        // Any copy of the runnable already posted is withdrawn before posting, so repeated calls
        // reschedule one run instead of adding more.
        MainThreadUtils.removeFromMain(runnable);
        MainThreadUtils.postToMain(runnable);
    }

    @Override
    public void setManager(TaskManager taskManager)
    {
        manager = taskManager;
    }

    @Override
    public void onTaskFinish(BaseTask task)
    {
        // The running slot is cleared before the status switch, so a later interrupt for this task
        // does nothing.
        setRunningTask(null);

        // The status codes carry the labels from the log lines. FAIL leaves the task in taskMap
        // but drops it from its queue, while ERROR and SUCCESS remove it fully through the
        // manager. CANCEL and PAUSE need nothing, because removeTask and pauseTask already took
        // the task out of its queue.
        switch (task.getStatus())
        {
            case 3:
                Logger3.info("TaskManager-Executor", "onTaskFinish, FAIL");
                manager.removePendingQueue(task);
                break;

            case 6:
                Logger3.info("TaskManager-Executor", "onTaskFinish, CANCEL");
                break;

            case 4:
                Logger3.info("TaskManager-Executor", "onTaskFinish, ERROR");
                manager.removeTask(task);
                break;

            case 5:
                Logger3.info("TaskManager-Executor", "onTaskFinish, PAUSE");
                break;

            case 2:
                Logger3.info("TaskManager-Executor", "onTaskFinish, SUCCESS");
                manager.removeTask(task);
                break;

            case 0:
            case 1:
                Logger3.info("TaskManager-Executor", "onTaskFinish, wrong task status!" + task.getStatus());
                break;

            default:
                break;
        }

        // Every outcome, including unexpected statuses, posts the next run.
        scheduleRun();
    }
}
