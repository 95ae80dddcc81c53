/*
 * Keeps record items keyed by record id, checks each add, remove or update into a task result, and
 * hands successful items to subclass save methods. Listeners hear about a successful result only
 * when the subclass invokes the save callback, which calls dispatchResult. All lookups, the
 * duplicate check, getRecords and release go through the record data manager. A subclass must
 * therefore call setRecordDataManager before using any of them. Lifecycle start and stop events
 * are forwarded to the same dispatcher that holds the result listeners.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.radio.download.record.IRecordDataManager;

import java.util.ArrayList;

/**
 * <pre>
 * It provide some common method for Download and Upload record Manager.
 *
 * Distinguished by Record ID
 *
 * It provides the method to add/update/remove/get record
 * Extend classes need implements save method
 * </pre>
 */

public abstract class AbstractRecordManager<T extends ShowRecordItem> implements
        PlaybackListeners.StateListener {
    /**
     * Holds both the lifecycle listeners and the result listeners; onStart, onStop and
     * dispatchResult all fan out through it.
     */
    private final ListenerDispatcher listenerHub = new ListenerDispatcher();

    /**
     * Stays null until setRecordDataManager is called, so every method that reads it depends on
     * that call having happened first.
     */
    private IRecordDataManager recordDataManager;

    protected AbstractRecordManager() {
    }

    /**
     * set record data manager for save record
     */
    protected void setRecordDataManager(@NonNull IRecordDataManager recordDataManager) {
        this.recordDataManager = recordDataManager;
    }


    /**
     * release resource
     */
    protected void release() {
        // Clears the stored records through the data manager; the listener registrations in
        // listenerHub are left as they are.
        recordDataManager.clearRecords();
    }

    protected SingleResultTask addRecord(final T item, TaskParams taskParams,
            final Object expandObj) {
        // Only the check runs here; a failed check returns the task without saving and without
        // notifying any listener.
        final SingleResultTask singleResultTask = doAddRecord(item, taskParams);
        if (singleResultTask.isSuccess()) {
            // Listeners hear about the added record only if the subclass's saveRecord runs this
            // callback.
            saveRecord(item, expandObj, IRecordDataManager.SaveRecordAction.ADD,
                    new SaveCallback() {
                        @Override
                        public void run() {
                            dispatchResult(singleResultTask);
                        }
                    });
        }
        return singleResultTask;
    }

    @NonNull
    protected ItemListTask addRecordList(ArrayList<T> items, TaskParams taskParams,
            final Object expandObj) {
        final ItemListTask multiResultTask = ItemListTask.create(taskParams);
        // Each item is checked on its own. The duplicate test sees only records the data manager
        // already holds, because nothing is saved until after this loop.
        for (ShowRecordItem i : items) {
            multiResultTask.addResult(doAddRecord((T) i, taskParams));
        }

        // Whether a partly failed batch counts as success, and which items getItems returns, is
        // decided by ItemListTask.
        if (multiResultTask.isSuccess()) {
            saveRecordList((ArrayList<T>) multiResultTask.getItems(), expandObj,
                    IRecordDataManager.SaveRecordAction.ADD,
                    new SaveCallback() {
                        @Override
                        public void run() {
                            dispatchResult(multiResultTask);
                        }
                    });
        }

        return multiResultTask;
    }

    private SingleResultTask doAddRecord(T item, TaskParams taskParams) {
        SingleResultTask singleResultTask = SingleResultTask.create(taskParams);
        singleResultTask.setItem(item);

        // Codes from checkAddable: -2 for a null item or empty id, -1 when the id is already
        // stored, 0 otherwise. For example, an item whose id is already held gets retCode -1 and
        // success false.
        int retCode = checkAddable(item);
        if (retCode != 0) {
            singleResultTask.setRetCode(retCode);
            singleResultTask.setSuccess(false);
            Logger3.warn("Local-AbstractRecordManager", "addRecord fail, retCode = " + retCode);
        } else {
            singleResultTask.setRetCode(0);
            singleResultTask.setSuccess(true);
        }
        return singleResultTask;
    }

    /**
     * Subclasses may override this to add further rules; doAddRecord treats any nonzero value as
     * failure and stores it as the retCode.
     */
    protected int checkAddable(T item) {
        if (item == null || TextUtils.isEmpty(item.getRecordId())) {
            return -2;
        } else if (hasRecord(item.getRecordId())) {
            return -1;
        }

        return 0;
    }

    protected SingleResultTask removeRecord(T recordItem, TaskParams taskParams,
            BaseTask2.TaskCallback callback, final Object expandObj) {
        // Delegates to the three-argument overload, which runs the caller's callback before
        // validating, whatever the outcome.
        final SingleResultTask singleResultTask = removeRecord(recordItem, taskParams, callback);
        if (singleResultTask.isSuccess()) {
            saveRecord(recordItem, expandObj, IRecordDataManager.SaveRecordAction.REMOVE,
                    new SaveCallback() {
                        @Override
                        public void run() {
                            dispatchResult(singleResultTask);
                        }
                    });
        }
        return singleResultTask;
    }


    @NonNull
    protected <TYPE extends T> ItemListTask removeRecordList(
            @NonNull ArrayList<TYPE> removeRecordList, @NonNull TaskParams taskParams,
            BaseTask2.TaskCallback callback,
            final Object expandObj) {
        Logger3.warn("Local-AbstractRecordManager", "remove recordList, size = " + removeRecordList.size());

        final ItemListTask multiResultTask = ItemListTask.create(taskParams);

        // Null entries are skipped and add no result, so a list holding only nulls produces a task
        // with no results.
        for (TYPE item : removeRecordList) {
            if (item != null) {
                SingleResultTask singleResultTask = removeRecord(item, taskParams, callback);

                multiResultTask.addResult(singleResultTask);
            }
        }

        if (multiResultTask.isSuccess()) {
            Logger3.info("Local-AbstractRecordManager", "removeRecordList success, size = " + (
                    multiResultTask.getItems() != null ? multiResultTask.getItems().size() : 0));
            saveRecordList((ArrayList<T>) multiResultTask.getItems(), expandObj,
                    IRecordDataManager.SaveRecordAction.REMOVE,
                    new SaveCallback() {
                        @Override
                        public void run() {
                            dispatchResult(multiResultTask);
                        }
                    });
        }
        return multiResultTask;
    }

    protected SingleResultTask removeRecord(T recordItem, TaskParams taskParams,
            BaseTask2.TaskCallback callback) {
        // The callback fires before validation, so it also runs for a null item or one whose
        // removal then fails.
        SingleResultTask singleResultTask = SingleResultTask.create(taskParams);

        if (callback != null) {
            callback.onComplete(recordItem, taskParams);
        }

        singleResultTask.setItem(recordItem);

        int retCode = checkRemovable(recordItem);
        if (retCode != 0) {
            singleResultTask.setRetCode(retCode);
            singleResultTask.setSuccess(false);
            Logger3.warn("Local-AbstractRecordManager",
                    "removeRecord fail, retCode = " + retCode + ", recordId = " + (recordItem
                            != null
                            ? recordItem.getRecordId()
                            : null));
        } else {
            singleResultTask.setRetCode(0);
            singleResultTask.setSuccess(true);
        }
        return singleResultTask;
    }


    /**
     * Only checks for a usable id. An id that is not stored still passes, so removal of an unknown
     * record is reported as success.
     */
    protected int checkRemovable(T item) {
        if (item == null || TextUtils.isEmpty(item.getRecordId())) {
            return -2;
        }
        return 0;
    }

    public SingleResultTask updateRecord(T updateRecord, TaskParams taskParams,
            BaseTask2.TaskCallback callback, final Object expandObj) {
        // Stays null when updateRecord is null, so callers must handle a null return.
        SingleResultTask singleResultTask = null;

        if (updateRecord != null) {
            singleResultTask = doUpdateRecord(updateRecord, taskParams, callback);
            if (singleResultTask.isSuccess()) {
                // The outcome only decides whether the success line is logged; saving below does
                // not depend on it.
                boolean isChanged = ProbabilityUtil
                        .updateIfChanged(updateRecord.getRecordId(),
                                String.valueOf(updateRecord.getRecordId()));
                if (isChanged) {
                    Logger3.info("Local-AbstractRecordManager", "updateRecord success " + updateRecord.toString());
                }

                // When autoSave is off, nothing is saved and no listener is notified, although the
                // task still reports success.
                if (singleResultTask.autoSave) {
                    final SingleResultTask finalSingleResultTask = singleResultTask;
                    saveRecord(updateRecord, expandObj, IRecordDataManager.SaveRecordAction.UPDATE,
                            new SaveCallback() {
                                @Override
                                public void run() {
                                    dispatchResult(finalSingleResultTask);
                                }
                            });
                }
            }
        }

        return singleResultTask;
    }

    public ItemListTask updateRecordList(ArrayList<T> updateRecordList,
            TaskParams taskParams, BaseTask2.TaskCallback callback,
            final Object expandObj) {
        // A null list returns null. Null elements inside the list are still processed and each
        // yields a failed result with retCode -2.
        if (updateRecordList != null) {
            final ItemListTask multiResultTask = ItemListTask.create(taskParams);
            for (T updateRecord : updateRecordList) {
                SingleResultTask singleResultTask = doUpdateRecord(
                        updateRecord, taskParams, callback);
                multiResultTask.addResult(singleResultTask);
            }
            if (multiResultTask.isSuccess()) {
                Logger3.info("Local-AbstractRecordManager", "updateRecordList success, size = " + (
                        multiResultTask.getItems() != null ? multiResultTask.getItems().
                                size() : 0));
                if (multiResultTask.autoSave) {
                    saveRecordList((ArrayList<T>) multiResultTask.getItems(),
                            expandObj, IRecordDataManager.SaveRecordAction.UPDATE, new SaveCallback() {
                                @Override
                                public void run() {
                                    dispatchResult(multiResultTask);
                                }
                            });
                }
            }
            return multiResultTask;
        }

        return null;
    }

    /**
     * 更新录制条目
     */
    private SingleResultTask doUpdateRecord(T recordItem, TaskParams taskParams,
            BaseTask2.TaskCallback callback) {
        // Any non-null item succeeds; unlike add, this does not ask the data manager whether the
        // record exists.
        SingleResultTask singleResultTask = SingleResultTask.create(taskParams);
        // As in removal, the callback runs before the null check, with whatever item was passed.
        if (callback != null) {
            callback.onComplete(recordItem, taskParams);
        }
        singleResultTask.setItem(recordItem);
        if (recordItem == null) {
            singleResultTask.setRetCode(-2);
            singleResultTask.setSuccess(false);
            Logger3.warn("Local-AbstractRecordManager", "updateRecord fail, cant find the record");
        } else {
            singleResultTask.setRetCode(0);
            singleResultTask.setSuccess(true);
        }
        return singleResultTask;
    }

    protected void dispatchResult(BaseTask2 resultTask) {
        // Failed tasks are dropped here, so result listeners only ever receive successful results.
        if (resultTask.isSuccess()) {
            listenerHub.onResult(resultTask);
        }
    }

    /**
     * Lifecycle events reach this manager as a StateListener and are passed on unchanged to the
     * registered lifecycle listeners.
     */
    @Override
    public void onStart() {
        listenerHub.onStart();
    }

    @Override
    public void onStop() {
        listenerHub.onStop();
    }

    public ArrayList<T> getRecords() {
        // Returns whatever list the data manager provides; no copy or filtering is done here.
        return recordDataManager.getAllRecords();
    }

    /**
     * @param recordId 录制ID
     * @return 根据录制ID获取一个录制的条目
     */
    protected ShowRecordItem getRecord(String recordId) {
        // Passes traceInfo as true; findRecord is private, so this is the only path callers of
        // this class have to it.
        return findRecord(recordId, true);
    }

    private ShowRecordItem findRecord(String recordId, boolean traceInfo) {
        // A null or empty id returns null without querying the data manager.
        if (TextUtils.isEmpty(recordId)) {
            return null;
        }

        return recordDataManager.findRecord(recordId, traceInfo);
    }

    private boolean hasRecord(String recordId) {
        // Has no empty-id guard of its own; its only caller, checkAddable, rejects null or empty
        // ids before reaching it.
        return recordDataManager.containsRecord(recordId);
    }

    /**
     * Unlike addRecordListener, this passes the listener through without a null check.
     */
    public void addLifecycleListener(PlaybackListeners.StateListener lifecycleListener) {
        listenerHub.addStateListener(lifecycleListener);
    }

    public void removeLifecycleListener(PlaybackListeners.StateListener lifecycleListener) {
        listenerHub.removeStateListener(lifecycleListener);
    }

    public void addRecordListener(PlaybackListeners.TaskListener resultListener) {
        // A null listener is ignored rather than registered.
        if (resultListener != null) {
            listenerHub.addResultListener(resultListener);
        }
    }

    public void removeRecordListener(PlaybackListeners.TaskListener resultListener) {
        if (resultListener != null) {
            listenerHub.removeResultListener(resultListener);
        }
    }

    /**
     * Implementations decide how and when to store the item. Result listeners are notified only
     * when an implementation invokes cb.run(), which calls dispatchResult.
     */
    protected abstract void saveRecord(T item, Object expandObj,
            IRecordDataManager.SaveRecordAction action, @NonNull SaveCallback cb);

    /**
     * Receives the items gathered by the combined task for one batch; the same callback rule as
     * saveRecord applies.
     */
    protected abstract void saveRecordList(ArrayList<T> recordList,
            Object expandObj, IRecordDataManager.SaveRecordAction action, @NonNull SaveCallback cb);

    /**
     * Created by each add, remove and update path to forward its own task to dispatchResult once
     * saving finishes.
     */
    interface SaveCallback {
        /**
         * 保存回调
         */
        void run();
    }
}
