/*
 * Stores typed records as BlobDAO rows keyed by the BlobType name, in either the guest database or
 * the current account database as chosen at construction. Asynchronous query, save and delete wrap
 * the work in database tasks. Their completion comes back to onTaskDone, which forwards the result
 * to the listener given to the task. The Sync variants and getBlob touch the database directly on
 * the caller's thread. Saves are validated before they are queued, so a bad record fails at the
 * call site.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.BizTask;
import com.tencent.component.db.Db;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;

/**
 * 数据库Blob实体来存储和管理用户的偏好类型数据的基础服务
 */
class BaseBlobDBService implements WorkerTask.Callback<DBResult>, AccountBizService
{
    public interface BlobLoadCallback
    {
        void onBlobLoaded(@NonNull BlobType type, @Nullable BlobDAO<?> dao);
    }

    /**
     * True selects the guest database and false the account database; the choice is fixed for the
     * instance.
     */
    private final boolean useGlobalDb;

    BaseBlobDBService(boolean global)
    {
        this.useGlobalDb = global;
    }

    /**
     * There is no cached database to reset, since getDb looks the database up on every call.
     */
    @Override
    public void onAccountCleared()
    {
    }

    @Override
    public void onAccountChanged(AppAccount newAccount)
    {
    }

    public void queryBlob(@NonNull BlobType type, @Nullable BizResultListener listener)
    {
        queryBlob(type, listener, false);
    }

    /**
     * inBizThread is passed on to the query task; the listener receives the DBResult through
     * onTaskDone.
     */
    public void queryBlob(@NonNull BlobType type, @Nullable BizResultListener listener, boolean inBizThread)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(28001, BlobDAO.class, useGlobalDb, listener,
                inBizThread);
        task.setSelection(buildIdSelection(type));
        task.setPriority(BizTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Queries with inBizThread true and re-posts the result to the main thread before calling the
     * callback, so the callback may touch UI.
     */
    public void queryBlobWithCallback(@NonNull final BlobType type, @NonNull final BlobLoadCallback callback)
    {
        queryBlob(type, new BizResultListener()
        {
            @Override
            public void onBizResult(final BizResult result)
            {
                MainThreadUtils.runOnMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        callback.onBlobLoaded(type, (BlobDAO<?>)result.getData());
                    }
                });
            }
        }, true);
    }

    /**
     * Reads synchronously on the calling thread. The cast is unchecked, so T must match what was
     * stored under that type or a ClassCastException appears where the data is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends JceStruct> BlobDAO<T> getBlob(@NonNull BlobType type)
    {
        return (BlobDAO<T>)getDb().findFirst(buildIdSelection(type));
    }

    /**
     * Rows are keyed by the type's name, which is why validateBlob requires the DAO id to name a
     * BlobType.
     */
    private SelectBuilder buildIdSelection(@NonNull BlobType type)
    {
        return new SelectBuilder(BlobDAO.class).where("id=?", type.name());
    }

    /**
     * Fire-and-forget save with no listener, using the default inBizThread of false.
     */
    public <T extends JceStruct> void saveBlob(@NonNull BlobType type, @NonNull T entity)
    {
        BlobDAO dao = new BlobDAO(type, entity);
        saveBlobAsync(dao, null);
    }

    public void saveBlobAsync(@NonNull BlobDAO<?> dao, @Nullable BizResultListener listener) throws IllegalArgumentException
    {
        saveBlobAsync(dao, listener, false);
    }

    public void saveBlobAsync(@NonNull final BlobDAO<?> dao, @Nullable BizResultListener listener, boolean inBizThread)
            throws IllegalArgumentException
    {
        // Validation runs on the caller before the task is built, so an IllegalArgumentException
        // reaches the caller instead of the worker.
        validateBlob(dao);

        RadioDBWriteTask task = new RadioDBWriteTask(28002, listener,
                new RadioDBWriteTask.DBWriter()
                {
                    @Override
                    public int write() throws Exception
                    {
                        // Only an IllegalStateException from the save is logged and swallowed; the
                        // writer reports 0 either way.
                        try
                        {
                            saveBlobSync(dao);
                        }
                        catch (IllegalStateException e)
                        {
                            Logger3.error("BaseBlobDBService", "saveBlob saveOrUpdate " + e.getMessage());
                        }

                        return 0;
                    }
                }, inBizThread);
        task.setPriority(BizTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Validates again because this public method can be called without going through
     * saveBlobAsync.
     */
    public void saveBlobSync(@NonNull BlobDAO<?> dao)
    {
        validateBlob(dao);
        getDb().save(dao);
    }

    /**
     * 验证blob的有效性
     *
     * @param blob 待验证的blob对象
     * @throws {@link IllegalArgumentException} blob无效时抛出
     */
    private void validateBlob(@NonNull BlobDAO<?> blob) throws IllegalArgumentException
    {
        if ((blob.blob == null) || (blob.id == null))
        {
            throw new IllegalArgumentException("both id and blob field of the DAO MUST NOT be null");
        }

        // Besides the null checks, the id must be a BlobType name, because valueOf throws
        // IllegalArgumentException for any other string.
        BlobType.valueOf(blob.id);
    }

    public void deleteBlob(@NonNull BlobType type)
    {
        deleteBlob(type, null);
    }

    /**
     * Deletes every row whose id is the type's name on a worker task; a database
     * IllegalStateException is logged, not rethrown.
     */
    public void deleteBlob(final @NonNull BlobType type, @Nullable BizResultListener listener)
    {
        RadioDBWriteTask task = new RadioDBWriteTask(28003, listener,
                new RadioDBWriteTask.DBWriter()
                {
                    @Override
                    public int write() throws Exception
                    {
                        try
                        {
                            deleteBlobSync(type);
                        }
                        catch (IllegalStateException e)
                        {
                            Logger3.error("BaseBlobDBService", "delete blob " + type.name() + " delete " + e.getMessage());
                        }

                        return 0;
                    }
                });
        task.setPriority(BizTask.PRIORITY_NORMAL).execute(this);
    }

    public void deleteBlobSync(@NonNull BlobType type)
    {
        getDb().deleteWhere(new DeleteQuery(BlobDAO.class).where("id =? ", type.name()));
    }

    /**
     * The cast assumes the query and write tasks started here with this as callback are BizTasks;
     * sendBizResult hands the result to the listener each task was built with.
     */
    @Override
    public void onTaskDone(WorkerTask<DBResult> task, DBResult dbResult)
    {
        ((BizTask)task).sendBizResult(dbResult);
    }

    /**
     * Resolved afresh on each call, so account mode follows whichever account database is current
     * at that moment.
     */
    private Db getDb()
    {
        return useGlobalDb ? RadioContext.getInstance().getGuestDb() : RadioContext.getInstance().getAccountDb();
    }
}
