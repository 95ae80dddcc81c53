/*
 * Contract for a task queued by priority and id, whose status changes may be refused and whose
 * async flag decides when the executor moves on.
 */
package zalrenix;

public interface ManagedTask
{
    void start();

    void setCallback(TaskExecutor.TaskFinishListener callback);

    //尝试设置task的新状态
    boolean trySetStatus(int newStatus);

    int getPriority();

    boolean isPersistent();

    //任务执行过程中是否会回调
    //false 任务立刻结束，结束即通知executor执行一下次任务
    //true 任务不能即刻结束，只有在回调结果后才可通知executor执行下一次任务
    boolean isAsync();

    String getTaskId();

    int getStatus();

    //当task被添加到队列中后，会自动调用此方法
    void onEnqueued();
}
