/*
 * Persists BaseTask rows in the guest database behind the TaskStorage contract, running each query
 * or write as a RadioDBQueryTask or RadioDBWriteTask at normal priority. Every operation reports
 * through StorageCallback from inside that task's body or result handler. A single save hands back
 * a one-element list with its success flag. The list save and both remove paths hand null on a
 * caught exception. A null task or an empty list returns early without any callback.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizTask;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.download.task.BaseTask;

import java.util.ArrayList;
import java.util.List;

public class TaskDbStorage implements TaskStorage<BaseTask>
{
    public TaskDbStorage()
    {
    }

    @Override
    public void restoreTasks(Class<?> taskClazz, boolean statusIsNotCancel, @NonNull StorageCallback<BaseTask> callback)
    {
        // The query's data list is cast unchecked to an ArrayList, so taskClazz should name a
        // BaseTask type for the callback to read the rows as BaseTask.
        RadioDBQueryTask task = new RadioDBQueryTask(36001, taskClazz, statusIsNotCancel, null);
        task.setSelection(task.newSelection())
            .setPriority(BizTask.PRIORITY_NORMAL)
            .execute((queryTask, resultData) ->
            {
                List result = resultData.getDataList();
                callback.onResult(resultData.getSucceed(), (ArrayList) result);
                Logger3.debug("TaskManager-DBStorage", "restore result: " + resultData.getResultMsg());
            });
    }

    @Override
    public void saveTask(@NonNull BaseTask task, StorageCallback<BaseTask> callback)
    {
        saveTaskToDb(task, callback);
    }

    public void saveTaskToDb(@NonNull BaseTask task, StorageCallback<BaseTask> callback)
    {
        RadioDBWriteTask writeTask = new RadioDBWriteTask(36002, null, () ->
        {
            // A result of -1 counts as failure and any other value as success; the same value,
            // narrowed to int, is returned from the write body.
            long result = RadioContext.getInstance().getGuestDb().save(task, 5);
            Logger3.debug("TaskManager-DBStorage", "save task in db, success:" + (result != -1) + ", taskId = " + task.getTaskId());

            ArrayList<BaseTask> list = new ArrayList<>();
            list.add(task);
            if (callback != null)
            {
                callback.onResult((result != -1), list);
            }
            return (int)result;
        });
        writeTask.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    @Override
    public void saveTaskList(@NonNull ArrayList<BaseTask> taskList, StorageCallback<BaseTask> callback)
    {
        RadioDBWriteTask task = new RadioDBWriteTask(36003, null, () ->
        {
            try
            {
                Logger3.debug("TaskManager-DBStorage", "save task list in db:" + taskList.size());
                // The return value of save is ignored here; only an exception marks the batch as
                // failed.
                RadioContext.getInstance().getGuestDb().save(taskList, 5);
                if (callback != null)
                    callback.onResult(true, taskList);
            }
            catch (Exception e)
            {
                Logger3.error("TaskManager-DBStorage", "saveTaskList fail:" + e.getMessage());
                if (callback != null)
                    callback.onResult(false, null);
            }
            return 0;
        }
        );
        task.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    public void removeTaskFromDb(BaseTask task, StorageCallback<BaseTask> callback)
    {
        // A null task returns without invoking the callback at all.
        if (task == null)
            return;

        RadioDBWriteTask writeTask = new RadioDBWriteTask(36004, null, () ->
        {
            try
            {
                // Rows are matched on mTaskId, with the task id passed as the bound argument, and
                // the delete is scoped by the task's runtime class.
                RadioContext.getInstance().getGuestDb()
                        .delete(new DeleteQuery(task.getClass())
                                .where("mTaskId=?", task.getTaskId())
                        );
                Logger3.debug("TaskManager-DBStorage", "remove task in db, taskId = " + task.getTaskId());

                ArrayList<BaseTask> list = new ArrayList<>();
                list.add(task);
                if (callback != null)
                    callback.onResult(true, list);
            }
            catch (Exception e)
            {
                Logger3.error("TaskManager-DBStorage", "remove task list fail:" + e.getMessage());
                if (callback != null)
                    callback.onResult(false, null);
            }
            return 0;
        });
        writeTask.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    @Override
    public void removeTask(BaseTask task, StorageCallback<BaseTask> callback)
    {
        removeTaskFromDb(task, callback);
    }

    @Override
    public void removeTaskList(@NonNull ArrayList<BaseTask> taskList, StorageCallback<BaseTask> callback)
    {
        // An empty list returns at once without a callback, which also keeps joinTaskIds from
        // producing an empty IN list.
        if (taskList.isEmpty())
            return;

        RadioDBWriteTask task = new RadioDBWriteTask(36005, null, () ->
        {
            try
            {
                // The first task's class scopes the delete, so every task in the list is expected
                // to share that class.
                BaseTask base = taskList.get(0);
                RadioContext.getInstance().getGuestDb()
                        .delete(new DeleteQuery(base.getClass())
                                .where(String.format("mTaskId IN (%s)", joinTaskIds(taskList)))
                        );
                Logger3.debug("TaskManager-DBStorage", "remove task list in db:" + taskList.size());

                if (callback != null)
                    callback.onResult(true, taskList);
            }
            catch (Exception e)
            {
                Logger3.error("TaskManager-DBStorage", "updateTaskList fail:" + e.getMessage());
                if (callback != null)
                    callback.onResult(false, null);
            }
            return 0;
        }
        );
        task.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Builds a quoted, comma-separated id list for the IN clause: ids a and b give "'a','b'".
     */
    private String joinTaskIds(ArrayList<BaseTask> taskList)
    {
        if (RadioUtil.isCollectionEmpty(taskList))
        {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (BaseTask task : taskList)
        {
            builder.append("'")
                    .append(task.getTaskId())
                    .append("',");
        }
        // Drops the comma left after the last id; the empty-list return above keeps this from
        // running on an empty builder.
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }
}
