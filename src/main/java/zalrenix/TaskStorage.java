/*
 * Persistence contract used by TaskManager to restore, save and remove tasks, with each outcome
 * delivered to a StorageCallback as a success flag and the affected tasks.
 */
package zalrenix;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface TaskStorage<T>
{
    void restoreTasks(Class<?> taskClazz, boolean statusIsNotCancel, StorageCallback<T> callback);

    void removeTask(T task, StorageCallback<T> callback);

    void saveTaskList(@NonNull ArrayList<T> taskList, StorageCallback<T> callback);
    
    void saveTask(@NonNull T task, StorageCallback<T> callback);

    void removeTaskList(@NonNull ArrayList<T> taskList, StorageCallback<T> callback);
    
    interface StorageCallback<T>
    {
        void onResult(boolean success, ArrayList<T> list);
    }
}
