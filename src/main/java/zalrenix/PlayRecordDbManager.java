/*
 * Keeps per-album play records, each holding the ids of shows played to the end, in a cache that
 * is saved to the guest database, and runs other local playback reads and writes as prioritized
 * tasks. Album lookups go through fetchPlayRecord. A cache hit answers at once; otherwise one
 * query per album runs, while later callers join pendingQueries and queue show ids in
 * pendingDeletes. Every query runs with this object as its done listener, and onTaskDone routes
 * results by task id. The cache, both pending maps and the records' finished sets are only changed
 * while holding the recordCache lock.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.GuardedBy;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.playback.model.PlayRecord;
import com.tencent.radio.playback.model.ProgramBizForLocal;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * @see PlayRecord
 */
public class PlayRecordDbManager implements WorkerTask.OnTaskDoneListener<DBResult>, AccountBizService
{
    @GuardedBy("mPlayRecordMap")
    private final LruCache2<String, PlayRecord> recordCache = new LruCache2<>(2L);
    /**
     * Holds album ids whose database lookup is still running, each mapped to the listeners waiting
     * for it. An entry is removed when the lookup returns, whatever its result.
     */
    @GuardedBy("mPlayRecordMap")
    private final HashMap<String, ThreadSafeListenerList<BizResultListener>> pendingQueries = new HashMap<>();
    /**
     * Show ids whose finished mark is to be cleared once the pending lookup of their album returns.
     */
    @GuardedBy("mPlayRecordMap")
    private final HashMap<String, HashSet<String>> pendingDeletes = new HashMap<>();

    @Override
    public void onAccountChanged(AppAccount appAccount)
    {
    }

    @Override
    public void onComplete()
    {
    }

    /**
     * 保存IntelliShow列表到数据库，先删除同类型的旧数据，并发修改时最多重试3次
     * @param obj 要保存的数据
     */
    public void saveIntelliShowList(final Object obj)
    {
        if (obj != null)
        {
            RadioDBWriteTask radioDBWriteTask = new RadioDBWriteTask(7010, null, new RadioDBWriteTask.JobListener() {
                @Override
                public int execute()
                {
                    // The delete runs once, before the retries. After three
                    // ConcurrentModificationExceptions the loop ends without saving, and the task
                    // still returns 0.
                    RadioContext.getInstance().getGuestDb().delete(new DeleteQuery(obj.getClass()));
                    for (int i = 0; i < 3; i++)
                    {
                        try
                        {
                            RadioContext.getInstance().getGuestDb().save(obj, 5);
                            break;
                        }
                        catch (ConcurrentModificationException e)
                        {
                            Logger.warn("PlayerGlobalService", "saveIntelliShowListToDB() met error, retry time = " + i + " e=", e);
                        }
                    }

                    return 0;
                }
            });

            radioDBWriteTask.setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    /**
     * 查询指定类型的全部数据
     * @param discoveryPageClass 要查询的数据类型
     * @param handler 请求监听者
     */
    public void queryPlayRecordsByClass(Class<?> discoveryPageClass, BizResultListener handler)
    {
        if (discoveryPageClass != null)
        {
            RadioDBQueryTask query = new RadioDBQueryTask(7011, discoveryPageClass, true, handler);
            // Runs with this object as the done listener. Task id 7011 has no case in onTaskDone,
            // so the result is forwarded unchanged through sendBizResult.
            query.setSelection(query.newSelection()).setPriority(BizTask.PRIORITY_NORMAL).execute(this);
        }
    }

    /**
     * 拉取专辑下所有已播完的节目
     * @param albumIds 专辑id
     * @param handler
     */
    public void queryPlayRecordsByAlbumIds(HashSet<String> albumIds, BizResultListener handler)
    {
        if (albumIds != null && !albumIds.isEmpty())
        {
            StringBuilder builder = new StringBuilder();
            // Empty ids are skipped and single quotes are doubled for SQL. For example, {a1, b'2}
            // gives 'a1','b''2', in whatever order the set yields.
            for (String albumId : albumIds)
            {
                if (!TextUtils.isEmpty(albumId))
                {
                    if (builder.length() > 0)
                    {
                        builder.append(",");
                    }
                    builder.append("'" + albumId.replace("'", "''") + "'");
                }
            }

            RadioDBQueryTask query = new RadioDBQueryTask(7021, PlayRecord.class, true, handler);
            // onTaskDone handles id 7021 by merging the finished show ids of every matching record
            // into KEY_FINISHED_PROGRAM_IDS.
            query.setSelection(query.newSelection().where("albumID IN (" + builder.toString() + ")")).setPriority(BizTask.PRIORITY_NORMAL).execute(this);
        }
    }

    /**
     * 获取播放记录
     * @param albumId
     */
    public void queryPlayRecord(String albumId, BizResultListener handler)
    {
        fetchPlayRecord(albumId, null, handler, false);
    }

    /**
     * Answers from the cache, or starts at most one database query per album at a time. With
     * deleteFinishTag set, it also clears showId's finished mark, and on a cache hit it then
     * doesn't call handler.
     */
    public void fetchPlayRecord(String albumId, String showId, BizResultListener handler, boolean deleteFinishTag)
    {
        if (TextUtils.isEmpty(albumId))
        {
            return;
        }

        boolean deletable = false;
        synchronized (recordCache)
        {
            PlayRecord playRecord = recordCache.get(albumId);
            if (playRecord != null)
            {
                // Built with the query's task id 7020, so a cache hit looks the same to the
                // handler as a database answer.
                DBResult dbResult = new DBResult(7020);
                dbResult.setSucceed(true);
                dbResult.setData(playRecord);
                if (!deleteFinishTag)
                {
                    if (handler != null)
                    {
                        handler.onBizResult(dbResult);
                    }
                }
                else
                {
                    deletable = true;
                }

                if (!deletable)
                {
                    return;
                }

                // delete single finished program
                removeFinishedProgram(playRecord, showId);
                return;
            }

            // 从缓存中获取不到，从数据库查询
            ThreadSafeListenerList<BizResultListener> handlers = pendingQueries.get(albumId);
            // A query for this album is already running. Join its waiters instead of issuing
            // another query, and queue showId so the result handler clears it.
            if (handlers != null)
            {
                handlers.add(handler, false);
                if (deleteFinishTag && !TextUtils.isEmpty(showId))
                {
                    HashSet<String> showIds = pendingDeletes.get(albumId);
                    if (showIds == null)
                    {
                        showIds = new HashSet<>();
                        pendingDeletes.put(albumId, showIds);
                    }
                    showIds.add(showId);
                }
                return;
            }

            // Registered under the lock before the query starts, so any concurrent call for the
            // same album finds this list and joins it instead of querying again.
            handlers = new ThreadSafeListenerList<>();
            handlers.add(handler, false);
            pendingQueries.put(albumId, handlers);
        }

        // The album id, delete flag and show id ride in the task extras because
        // handleAlbumQueryResult reads them back from the finished task.
        RadioDBQueryTask query = new RadioDBQueryTask(7020, PlayRecord.class, true, handler);
        // 专辑id
        query.getExtras().put("ALBUM_ID", albumId);
        // 删除这个Program的标识
        query.getExtras().put("KEY_DELETE_FINISH_TAG", deleteFinishTag);
        // 节目号
        query.getExtras().put("KEY_SHOW_ID", showId);
        // The album id is quoted with single quotes doubled, so a'b becomes 'a''b' in the where
        // clause.
        query.setSelection(query.newSelection().where("albumID='" + albumId.replace("'", "''") + "'")).setPriority(BizTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 标记单个节目为已播放完成。
     *
     * @param albumID album id
     * @param showID  ep id
     */
    public void markProgramFinished(String albumID, String showID)
    {
        if (TextUtils.isEmpty(albumID) || TextUtils.isEmpty(showID))
        {
            return;
        }

        PlayRecord playRecord;
        // The record and its finished set are changed under the cache lock, which the async write
        // in savePlayRecord also takes before saving.
        synchronized (recordCache)
        {
            playRecord = recordCache.get(albumID);
            // When the album isn't cached, a fresh record holding only this show is cached and
            // saved without reading the database first.
            if (playRecord == null)
            {
                playRecord = new PlayRecord();
                playRecord.albumID = albumID;
                playRecord.finishedProgram = new HashSet<>();
                recordCache.put(albumID, playRecord);
            }

            playRecord.finishedProgram.add(showID);
            savePlayRecord(playRecord);
        }
    }

    public void clearFinishedProgram(String albumID, String showID)
    {
        // Passes a null handler, so no listener is told the result. The only effect is clearing
        // showId from the album's finished set once the record is loaded.
        fetchPlayRecord(albumID, showID, null, true);
    }

    /**
     * 保存{@link PlayRecord}对象到数据库
     * @param playRecord 播放记录
     */
    public void savePlayRecord(final PlayRecord playRecord)
    {
        RadioDBWriteTask dbWriteTask = new RadioDBWriteTask(7019, null, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute()
            {
                // Taking the cache lock keeps the save from running while another thread edits
                // this record's finished set.
                synchronized (recordCache)
                {
                    RadioContext.getInstance().getGuestDb().save(playRecord, 5);
                }
                return 0;
            }
        });
        dbWriteTask.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    // 按节目id从数据库查询节目
    public void queryShowRecords(Collection<String> showIds, BizResultListener handler)
    {
        if (showIds == null || showIds.size() <= 0)
        {
            Logger.warn("PlayerGlobalService", "getShowRecordFromDB() failed for empty ids");
            return;
        }

        // Id 7026 falls to the default case in onTaskDone, so results go out unchanged through
        // sendBizResult.
        RadioDBQueryTask query = new RadioDBQueryTask(7026, ProgramBizForLocal.class, handler);
        StringBuilder builder = new StringBuilder();
        for (String showId : showIds)
        {
            if (builder.length() > 0)
            {
                builder.append(",");
            }
            // String.valueOf turns a null id into the text null, and single quotes are doubled for
            // the SQL IN list.
            builder.append("'" + String.valueOf(showId).replace("'", "''") + "'");
        }
        Logger.debug("PlayerGlobalService", "getShowRecordFromDB() size = " + showIds.size());
        query.setSelection(query.newSelection().where("primaryKey IN(" + builder.toString() + ")")).setPriority(BizTask.PRIORITY_NORMAL).execute(this);
    }

    public void saveShowsForLocal(Collection<IProgram> shows)
    {
        if (shows != null && shows.size() > 0)
        {
            // The list is filled on the calling thread before the async write starts, and null
            // programs are dropped.
            final List<ProgramBizForLocal> bizList = new ArrayList<>();
            {
                // ProgramBiz
                for (IProgram program : shows)
                {
                    if (program != null)
                    {
                        bizList.add(new ProgramBizForLocal(program));
                    }
                }
            }

            RadioDBWriteTask dbWriteTask = new RadioDBWriteTask(7016, null, new RadioDBWriteTask.JobListener() {
                @Override
                public int execute()
                {
                    try
                    {
                        RadioContext.getInstance().getAccountDb().save(bizList, 5);
                    }
                    catch (IllegalStateException e)
                    {
                        // A failing save is logged and dropped, and the task still returns 0.
                        Logger.error("PlayerGlobalService", "saveShowBizForLocalToDB save " + e.getMessage());
                    }

                    return 0;
                }
            });

            dbWriteTask.setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    @Override
    public void onTaskDone(WorkerTask<DBResult> task, DBResult data)
    {
        BizTask<DBResult> bizTask = (BizTask<DBResult>)task;
        // Routes by task id. 7020 and 7021 get extra processing, and 7030 and 7031 copy
        // KEY_ANTHOLOGY_ID from the task extras into the result. All other ids are forwarded
        // unchanged.
        switch (task.getId())
        {
        // 数据库查询播放记录
        case 7020:
            handleAlbumQueryResult(bizTask, data);
            break;

        // 拉取专辑下所有已播完的节目
        case 7021:
            collectFinishedPrograms(bizTask, data);
            break;

        case 7030:
        case 7031:
            data.put("KEY_ANTHOLOGY_ID", bizTask.getExtras().getString("KEY_ANTHOLOGY_ID"));
            bizTask.sendBizResult(data);
            break;
        default:
            bizTask.sendBizResult(data);
            break;
        }
    }

    private void collectFinishedPrograms(BizTask<DBResult> task, DBResult result)
    {
        // A failed result is forwarded without KEY_FINISHED_PROGRAM_IDS. On success, a null list
        // still yields an empty set.
        if (result.getSucceed())
        {
            List<PlayRecord> playRecords = (List<PlayRecord>) (List) result.getDataList();
            HashSet<String> finishedIds = new HashSet<>();
            if (playRecords != null)
            {
                for (PlayRecord playRecord : playRecords)
                {
                    if (playRecord != null && playRecord.finishedProgram != null)
                    {
                        finishedIds.addAll(playRecord.finishedProgram);
                    }
                }
            }

            result.put("KEY_FINISHED_PROGRAM_IDS", finishedIds);
        }

        task.sendBizResult(result);
    }

    /**
     * Only a successful result with a non-null record fills the cache; any other result still
     * notifies waiters. The result is never passed to task.sendBizResult.
     */
    private void handleAlbumQueryResult(BizTask<DBResult> task, DBResult dbResult)
    {
        if (dbResult.getSucceed())
        {
            PlayRecord playRecord = (PlayRecord) dbResult.getData();
            if (playRecord != null)
            {
                // 专辑id
                String albumId = task.getExtras().getString("ALBUM_ID");
                // 节目号
                String showId = task.getExtras().getString("KEY_SHOW_ID");
                // 是否移除这个Program
                boolean delete = task.getExtras().getBoolean("KEY_DELETE_FINISH_TAG", false);

                ThreadSafeListenerList<BizResultListener> handlers;
                HashSet<String> deletes;
                // The cache fill and the removal from both waiting maps happen in one locked step.
                // A caller arriving afterwards therefore gets a cache hit rather than joining a
                // list that is never notified.
                synchronized (recordCache)
                {
                    // 缓存PlayRecord对象
                    recordCache.put(albumId, playRecord);
                    handlers = pendingQueries.remove(albumId);
                    deletes = pendingDeletes.remove(albumId);
                }

                // Waiters, including the first caller's handler, are notified outside the lock and
                // before any finished mark is removed.
                if (handlers != null)
                {
                    for (BizResultListener handler : handlers)
                    {
                        if (handler != null)
                        {
                            handler.onBizResult(dbResult);
                        }
                    }
                }

                // 移除该节目的已播完标记
                synchronized (recordCache)
                {
                    // Clears the first caller's show id, taken from the task extras, and every
                    // show id queued by later callers. Each removal that changes the set saves the
                    // record.
                    if (delete)
                    {
                        removeFinishedProgram(playRecord, showId);
                    }
                    if (deletes != null)
                    {
                        for (String id : deletes)
                        {
                            removeFinishedProgram(playRecord, id);
                        }
                    }
                }
            }
            else
            {
                releasePendingQuery(task, dbResult);
            }
        }
        else
        {
            releasePendingQuery(task, dbResult);
        }
    }

    private void releasePendingQuery(BizTask<DBResult> task, DBResult dbResult)
    {
        // On failure or an empty result, nothing is cached and queued deletions are dropped, so
        // the next fetch for this album queries the database again.
        String albumId = task.getExtras().getString("ALBUM_ID");
        ThreadSafeListenerList<BizResultListener> handlers;
        synchronized (recordCache)
        {
            handlers = pendingQueries.remove(albumId);
            pendingDeletes.remove(albumId);
        }

        if (handlers != null)
        {
            for (BizResultListener handler : handlers)
            {
                if (handler != null)
                {
                    handler.onBizResult(dbResult);
                }
            }
        }
    }
    /**
     * 移除已播完标记
     * @param playRecord 播放记录
     * @param showID 节目号
     */
    private void removeFinishedProgram(PlayRecord playRecord, String showID)
    {
        // Does nothing, and skips the save, for an empty id or for a show not in the set. Callers
        // hold the cache lock.
        if (!TextUtils.isEmpty(showID) && playRecord.finishedProgram != null && playRecord.finishedProgram.contains(showID))
        {
            playRecord.finishedProgram.remove(showID);
            savePlayRecord(playRecord);
        }
    }
}
