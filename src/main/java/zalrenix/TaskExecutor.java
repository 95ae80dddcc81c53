/*
 * Contract for running a TaskManager's queued tasks and interrupting one of them.
 */
package zalrenix;

public interface TaskExecutor<T>
{
    void start();

    void setManager(TaskManager taskManager);

    void interrupt(T task, boolean isRemove);

    interface TaskFinishListener<T>
    {
        void onTaskFinish(T task);
    }
}
