/*
 * Receives lifecycle notifications for an IOutboxTask: started, updated with a boolean flag,
 * finished or cancelled.
 */
package zalrenix;

import com.tencent.component.publisher.IOutboxTask;

public abstract interface OutboxTaskListener
{
    public abstract void onTaskCancelled(IOutboxTask paramIOutboxTask);

    public abstract void onTaskFinished(IOutboxTask paramIOutboxTask);

    public abstract void onTaskStarted(IOutboxTask paramIOutboxTask);

    public abstract void onTaskUpdated(IOutboxTask paramIOutboxTask, boolean paramBoolean);
}
