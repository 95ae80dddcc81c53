/*
 * Stores and reads downloaded album and show records in the guest database, both through blocking
 * worker-thread queries and through numbered background tasks. Synchronous getters select with IN
 * clauses from buildInClause and return results in the caller's id order. Async loads run a
 * RadioDBQueryTask through ResultHandler, which reshapes the result by task id before
 * sendBizResult hands it to the listener. Writes wrap saveRecord, saveShowMeta or a delete in a
 * RadioDBWriteTask lambda. A save updates only the columns in albumColumns or showColumns when the
 * entity has no album or show object and a row already exists, and inserts the full entity
 * otherwise.
 */
package zalrenix;

import EVBEBEX.Album;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.app.base.business.BizTask;
import com.tencent.component.db.Db;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class DownloadRecordDbManager
{
    /**
     * Column names of AlbumRecordEntity without "album", used as the column list for partial
     * updates and for the loadAllAlbums selection.
     */
    private static final String[] albumColumns;
    /**
     * Column names of ShowRecordEntity without "show", "lyric" and "advertRight", with the same
     * two uses for shows as albumColumns has for albums.
     */
    private static final String[] showColumns;
    /**
     * One handler shared by the query tasks below, so their results pass through onTaskDone before
     * they reach the listener.
     */
    private ResultHandler resultHandler = new ResultHandler();

    /**
     * Builds both column lists once, when the class loads. A name that is not in the list is
     * simply not removed.
     */
    static
    {
        List albumRows = getColumnNames(AlbumRecordEntity.class);
        albumRows.remove("album");
        albumColumns = (String[])albumRows.toArray(new String[albumRows.size()]);
        albumRows = getColumnNames(ShowRecordEntity.class);
        albumRows.remove("show");
        albumRows.remove("lyric");
        albumRows.remove("advertRight");
        showColumns = (String[])albumRows.toArray(new String[albumRows.size()]);
    }

    /**
     * Returns the table's column names from TableInfo, plus the primary key column at the end when
     * the column map lacks it. The list is a new ArrayList, and the static block relies on that
     * when it removes names from it.
     */
    private static List<String> getColumnNames(Class<?> clazz)
    {
        TableInfo tableInfo = TableInfo.forClass(clazz);
        List columnNames = new ArrayList(tableInfo.getColumns().keySet());
        PrimaryKeyColumn pk = tableInfo.getPrimaryKey();
        if (pk != null)
        {
            String pkColName = pk.getColumnName();
            if (!columnNames.contains(pkColName))
            {
                columnNames.add(pkColName);
            }
        }
        return columnNames;
    }

    private Db getDb()
    {
        return RadioContext.getInstance().getGuestDb();
    }

    /**
     * Entities are passed on as they are. Any other meta is first converted with toEntity(null).
     */
    @WorkerThread
    private boolean saveRecord(@NonNull AlbumRecordMeta meta)
    {
        return meta instanceof AlbumRecordEntity ? saveAlbumEntity((AlbumRecordEntity)meta) : saveAlbumEntity(meta.toEntity((Album) null));
    }

    /**
     * Throws IllegalArgumentException on an empty album id before the database is touched. From
     * then on the method works on the entity returned by cloneEntity().fillDefaults(). If that
     * entity has no album and a row with the id exists, only albumColumns are updated; otherwise
     * the whole entity is saved. Returns true when the update touched at least one row or save
     * returned a positive id.
     */
    @WorkerThread
    private boolean saveAlbumEntity(@NonNull AlbumRecordEntity recordEntity)
    {
        if (TextUtils.isEmpty(recordEntity.albumId))
        {
            throw new IllegalArgumentException("album id is empty for:" + recordEntity);
        }
        recordEntity = recordEntity.cloneEntity().fillDefaults();
        if (recordEntity.album == null && getDb().exists(new ExistsQuery(AlbumRecordEntity.class).where("albumId=?", recordEntity.albumId)))
        {
            long updateVal = getDb().update(new UpdateBuilder(recordEntity, albumColumns).where("albumId=?", recordEntity.albumId));
            return updateVal > 0;
        }
        else
        {
            long id = getDb().save(recordEntity);
            return id > 0;
        }
    }

    /**
     * Builds a literal IN list. For example, column showId with the values a and it's gives showId
     * IN ( 'a' , 'it''s' ).
     */
    private String buildInClause(@NonNull String columnName, Collection<String> args)
    {
        // quotes inside the values are doubled so they stay within the SQL string literals
        ArrayList<String> escapedArgs = new ArrayList<>(args.size());
        for (String arg : args)
        {
            escapedArgs.add(arg == null ? null : arg.replace("'", "''"));
        }
        return columnName + " IN ( '" + TextUtils.join("' , '", escapedArgs) + "' )";
    }

    /**
     * Deletes only the album row. The album's shows are removed separately, through
     * deleteAlbumShows or deleteShowList.
     */
    @WorkerThread
    private void deleteAlbumEntity(@NonNull String albumId)
    {
        getDb().deleteWhere(new DeleteQuery(AlbumRecordEntity.class).where("albumId=?", albumId));
    }

    /**
     * Entities go straight to saveShowEntity. Other metas are first converted with
     * toShowRecordEntity(null, null, null).
     */
    @WorkerThread
    private boolean saveShowMeta(@NonNull ShowRecordMeta meta)
    {
        return meta instanceof ShowRecordEntity ? saveShowEntity((ShowRecordEntity)meta) : saveShowEntity(meta.toShowRecordEntity(null, null, null));
    }

    /**
     * Unlike saveAlbumEntity, this runs prepareForDb before the empty-id check, so the check sees
     * the prepared entity's showId. An existing row is updated through the showColumns list only
     * when the entity has no show object; in every other case the whole entity is saved. Returns
     * true for a positive update count or saved id.
     */
    @WorkerThread
    private boolean saveShowEntity(@NonNull ShowRecordEntity recordEntity)
    {
        recordEntity = recordEntity.clone().prepareForDb();
        if (TextUtils.isEmpty(recordEntity.showId))
        {
            throw new IllegalArgumentException("show id is empty for:" + recordEntity);
        }
        if (recordEntity.show == null && getDb().exists(new ExistsQuery(ShowRecordEntity.class).where("showId=?", recordEntity.showId)))
        {
            long updateVal = getDb().update(new UpdateBuilder(recordEntity, showColumns).where("showId=?", recordEntity.showId));
            return updateVal > 0;
        }
        else
        {
            long id = getDb().save(recordEntity);
            return id > 0;
        }
    }

    /**
     * Removes every show row whose id is in the collection, in a single delete.
     */
    @WorkerThread
    private void deleteShowsById(@NonNull Collection<String> showIds)
    {
        getDb().deleteWhere(new DeleteQuery(ShowRecordEntity.class).where(buildInClause("showId", showIds)));
    }

    /**
     * Returns null when no row has this show id.
     */
    @Nullable
    @WorkerThread
    public ShowRecordEntity getShowRecord(@NonNull String showId)
    {
        ShowRecordEntity recordEntity = (ShowRecordEntity)getDb().findFirst(new SelectBuilder(ShowRecordEntity.class).where("showId=?", showId));
        return recordEntity;
    }

    /**
     * Reads only showId from each meta. Ordering and filtering are done by queryShowRecords.
     */
    @NonNull
    @WorkerThread
    public ArrayList<ShowRecordEntity> getShowRecords(@NonNull List<ShowRecordMeta> showMetaList)
    {
        ArrayList showIdList = new ArrayList(showMetaList.size());
        Iterator iterator = showMetaList.iterator();

        while (iterator.hasNext())
        {
            ShowRecordMeta meta = (ShowRecordMeta)iterator.next();
            showIdList.add(meta.showId);
        }
        return queryShowRecords(showIdList);
    }

    /**
     * Returns records in the order of showIdList, not in database order, and drops ids that have
     * no row. For example, ids [b, a, c] with rows for a and b give [b, a]. A repeated id yields
     * the same entity twice. When findAll returns null the list is empty.
     */
    @NonNull
    @WorkerThread
    public ArrayList<ShowRecordEntity> queryShowRecords(@NonNull List<String> showIdList)
    {
        Object resultData = getDb().findAll(new SelectBuilder(ShowRecordEntity.class).where(buildInClause("showId", showIdList)));
        ArrayList resultList = new ArrayList(RadioUtil.getCollectionSize(((Collection) (resultData))));
        if (resultData != null)
        {
            // Keyed by showId. If two rows share an id, the later one replaces the earlier in the
            // map.
            HashMap showMap = new HashMap(((List) (resultData)).size());
            for (Object record : (List<Object>) resultData)
            {
                ShowRecordEntity rec = (ShowRecordEntity)record;
                showMap.put(rec.showId, rec);
            }

            for (String showId : showIdList)
            {
                // resultData is reused here for the lookup of each id.
                resultData = (ShowRecordEntity)showMap.get(showId);
                if (resultData != null)
                {
                    resultList.add(resultData);
                }
            }

        }

        return resultList;
    }

    /**
     * Returns null for a null meta or when no row has the album id. From a found row only its
     * album is used; the returned entity is rebuilt from the meta with toEntity.
     */
    @Nullable
    @WorkerThread
    public AlbumRecordEntity getAlbumRecord(@Nullable AlbumRecordMeta albumRecordMeta)
    {
        if (albumRecordMeta == null)
        {
            return null;
        }
        AlbumRecordEntity entity = (AlbumRecordEntity)getDb().findFirst(new SelectBuilder(AlbumRecordEntity.class, "album")
                .where("albumId=?", albumRecordMeta.albumId));
        if (entity != null)
        {
            entity = albumRecordMeta.toEntity(entity.album);
        }
        return entity;
    }

    /**
     * Returns null only when findAll gives no list. Otherwise it returns one entity for each
     * non-null meta that has a stored row, in the metas' order, and skips rows without an album
     * when includeAlbum is true. For example, metas x, y and z with rows for x and z, where z has
     * no album, give [x, z] without includeAlbum and [x] with it.
     */
    @Nullable
    @WorkerThread
    public ArrayList<AlbumRecordEntity> getAlbumRecords(@NonNull List<AlbumRecordMeta> albumMetaList, boolean includeAlbum)
    {
        ArrayList albumId = new ArrayList(albumMetaList.size());
        Iterator iterator = albumMetaList.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            AlbumRecordMeta recordMeta = (AlbumRecordMeta)iterator.next();
            if (recordMeta != null)
            {
                albumId.add(recordMeta.albumId);
            }
        } while (true);
        Map<String, AlbumRecordEntity> albumMap = queryAlbumMap(albumId);
        if (albumMap == null)
        {
            return null;
        }
        else
        {
            ArrayList arrayList = new ArrayList(RadioUtil.getCollectionSize(albumMetaList));
            iterator = albumMetaList.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                AlbumRecordMeta recordMeta = (AlbumRecordMeta)iterator.next();
                if (recordMeta != null)
                {
                    AlbumRecordEntity recordEntity = albumMap.get(recordMeta.albumId);
                    if (recordEntity != null && (!includeAlbum || recordEntity.album != null))
                    {
                        arrayList.add(recordMeta.toEntity(recordEntity.album));
                    }
                }
            } while (true);
            return arrayList;
        }
    }

    /**
     * Maps albumId to its row, skipping null rows and rows with an empty id. Returns null when
     * findAll returns null.
     */
    @Nullable
    @WorkerThread
    private Map<String, AlbumRecordEntity> queryAlbumMap(@NonNull List<String> albumIdList)
    {
        Map result = null;
        List resultList = getDb().findAll(new SelectBuilder(AlbumRecordEntity.class).where(buildInClause("albumId",albumIdList)));
        if (resultList != null)
        {
            result = new HashMap(resultList.size());
            for (Object record : resultList)
            {
                AlbumRecordEntity albumRec = (AlbumRecordEntity)record;
                if (albumRec != null && !TextUtils.isEmpty(albumRec.albumId))
                {
                    result.put(albumRec.albumId, albumRec);
                }
            }

        }

        return result;
    }

    /**
     * Both reads run on the calling thread. album may be null, while shows is never null.
     */
    @Nullable
    @WorkerThread
    public AlbumRecordBundle getRecordGroup(@NonNull DownloadRecordGroup group)
    {
        AlbumRecordEntity album = getAlbumRecord(group.album);
        ArrayList shows = getShowRecords(group.shows);
        return new AlbumRecordBundle(album, shows);
    }

    /**
     * The meta travels in the task extras so that ResultHandler case 9026 can rebuild the entity
     * from it. The task id 9026 is what selects that branch.
     */
    public void loadAlbumRecord(@NonNull AlbumRecordMeta meta, @Nullable BizResultListener resultListener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(9026, AlbumRecordEntity.class, true, resultListener);

        task.setSelection(task.newSelection("album").where("albumId=?", meta.albumId));
        task.getExtras().put("meta", meta);
        task.setPriority(BizTask.PRIORITY_NORMAL).execute(this.resultHandler);
    }

    /**
     * Reads all albums using albumColumns. ResultHandler case 9012 then replaces each row with its
     * clearAlbum() value.
     */
    public void loadAllAlbums(BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(9012, AlbumRecordEntity.class, true, listener);
        task.setSelection(task.newSelection(albumColumns));
        task.setPriority(BizTask.PRIORITY_NORMAL).execute(this.resultHandler);
    }

    /**
     * Null records are ignored. The save runs in a write task, and its boolean result is not
     * reported.
     */
    public <T extends AlbumRecordMeta> void saveAlbum(T record)
    {
        if (record != null)
        {
            RadioDBWriteTask task = new RadioDBWriteTask(9013, null, () -> {
                saveRecord(record);
                return 0;
            });
            task.setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    /**
     * The try block wraps the whole loop, so an exception ends it and the metas after the failing
     * one are not saved. The exception is logged and not rethrown. Null entries are skipped.
     */
    public void saveAlbums(ArrayList<AlbumRecordMeta> albumRecordList)
    {
        if (albumRecordList != null && !albumRecordList.isEmpty())
        {
            Logger3.debug("Local-DownloadRecordDbManager", "save db album recordList:" + albumRecordList.size());
            RadioDBWriteTask task = new RadioDBWriteTask(9014, null, () -> {
                try
                {
                    for (AlbumRecordMeta meta : albumRecordList)
                    {
                        if (meta != null)
                        {
                            saveRecord(meta);
                        }
                    }

                }
                catch (Exception e)
                {
                    Logger3.error("Local-DownloadRecordDbManager", "saveAlbumRecordList saveAll " + e.getMessage());
                }
                return 0;
            });
            task.setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    public void deleteAlbum(AlbumRecordMeta record)
    {
        if (record != null)
        {
            Logger3.warn("Local-DownloadRecordDbManager", "delete db album record:" + record.toString());
            deleteAlbumById(record.albumId);
        }
    }

    /**
     * Null or empty ids are ignored.
     */
    public void deleteAlbumById(String albumId)
    {
        if (!TextUtils.isEmpty(albumId))
        {
            Logger3.warn("Local-DownloadRecordDbManager", "delete db album record:" + albumId);
            RadioDBWriteTask task = new RadioDBWriteTask(9015, null, () -> {
                deleteAlbumEntity(albumId);
                return 0;
            });
            task.setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    /**
     * Stores the start time in the extras. ResultHandler case 9022 subtracts it from the current
     * time to log how long the load and conversion took.
     */
    public void loadAllShows(BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(9022, ShowRecordEntity.class, true, listener);
        long time = SystemClock.elapsedRealtime();
        task.getExtras().put("time", time);
        task.setSelection(task.newSelection(showColumns));
        task.setPriority(BizTask.PRIORITY_NORMAL).execute(this.resultHandler);
    }

    public void saveShow(ShowRecordMeta record)
    {
        if (record != null)
        {
            RadioDBWriteTask task = new RadioDBWriteTask(9017, null, () -> {
                saveShowMeta(record);
                return 0;
            });
            task.setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    /**
     * All metas are saved in one write task, in list order.
     */
    public void saveShows(ArrayList<ShowRecordMeta> showRecordList)
    {
        if (showRecordList != null && !showRecordList.isEmpty())
        {
            Logger3.debug("Local-DownloadRecordDbManager", "save db show recordList:" + showRecordList.size());
            RadioDBWriteTask task = new RadioDBWriteTask(9018, null, () -> {
                for (ShowRecordMeta meta : showRecordList)
                {
                    saveShowMeta(meta);
                }
                return 0;
            });
            task.setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    /**
     * The show ids are collected on the calling thread before the task is queued. Later changes to
     * the passed list therefore do not change which rows are deleted.
     */
    public void deleteShowList(List<ShowRecordMeta> showRecordList)
    {
        if (showRecordList != null && !showRecordList.isEmpty())
        {
            Logger3.warn("Local-DownloadRecordDbManager", "delete db show recordList:" + showRecordList.size());
            ArrayList showIdList = new ArrayList(showRecordList.size());
            for (ShowRecordMeta meta : showRecordList)
            {
                if (meta != null)
                {
                    showIdList.add(meta.showId);
                }
            }

            RadioDBWriteTask task = new RadioDBWriteTask(9020, null, () -> {
                deleteShowsById(showIdList);
                return 0;
            });
            task.setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    /**
     * Deletes the album's show rows except those whose mStatus equals '3'.
     */
    public void deleteAlbumShows(String albumId)
    {
        Logger3.warn("Local-DownloadRecordDbManager", "delete db album shows record:" + albumId);
        RadioDBWriteTask task = new RadioDBWriteTask(9021, null, () -> {
            RadioContext.getInstance().getGuestDb()
                    .deleteWhere((new DeleteQuery(ShowRecordEntity.class)).where("albumId=?", albumId).andWhere("mStatus!='3'"));

            return 0;
        });
        task.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Saves all shows, then all albums, in one write task. The & operator keeps saving after a
     * failed record, so every save still runs; for example, show results true, false, true leave
     * showInserted false after all three saves. An exception stops the loops and leaves allSaved
     * false. shows and albums must be non-null, because their sizes are logged before the task is
     * queued.
     */
    public void saveAll(ArrayList<? extends ShowRecordMeta> shows, ArrayList<? extends AlbumRecordMeta> albums, SaveCallback oneCallback)
    {
        Logger3.debug("Local-DownloadRecordDbManager", "save db show size:" + shows.size() + ", album size = " + albums.size());
        RadioDBWriteTask task = new RadioDBWriteTask(9025, null, () -> {
            boolean allSaved = false;
            try
            {
                boolean showInserted = true;
                boolean albumInserted = true;
                for (ShowRecordMeta meta : shows)
                {
                    showInserted = saveShowMeta(meta) & showInserted;
                }
                for (AlbumRecordMeta meta : albums)
                {
                    albumInserted = saveRecord(meta) & albumInserted;
                }
                allSaved = showInserted && albumInserted;
            }
            catch (Exception e)
            {
                Logger3.error("Local-DownloadRecordDbManager", "saveShowRecordList saveAll " + e.getMessage());
            }
            finally
            {
                // reported once, false unless every record was saved
                if (oneCallback != null)
                {
                    oneCallback.onSaved(allSaved);
                }
            }
            return 0;
        });
        task.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Replaces each row in the result list, in place, with its clearAlbum() value before the list
     * is delivered.
     */
    private void convertAlbumResult(DBResult dbResult)
    {
        List resultList = dbResult.getDataList();
        if (resultList != null)
        {
            ListIterator iterator = resultList.listIterator();
            while (iterator.hasNext())
            {
                AlbumRecordEntity record = (AlbumRecordEntity)iterator.next();
                iterator.set(record.clearAlbum());
            }
        }
    }

    /**
     * Replaces each ShowRecordEntity in the result list with its toMeta() value, so the listener
     * of task 9022 receives metas. Returns the number converted, which is 0 for a null list.
     */
    private int convertShowResult(DBResult dbResult)
    {
        int size = 0;
        List resultList = dbResult.getDataList();
        if (resultList != null)
        {
            ListIterator iterator = resultList.listIterator();
            while (iterator.hasNext())
            {
                ShowRecordEntity record = (ShowRecordEntity)iterator.next();
                iterator.set(record.toMeta());
                size += 1;
            }
        }
        return size;
    }

    /**
     * Gets exactly one onSaved call per saveAll, from inside the write task.
     */
    public static interface SaveCallback
    {
        public void onSaved(boolean success);
    }


    /**
     * Reshapes query results according to the task id. Every result is then forwarded with
     * sendBizResult, including results whose id matches no case.
     */
    class ResultHandler implements WorkerTask.Callback<DBResult>
    {

        @Override
        public void onTaskDone(WorkerTask<DBResult> task, DBResult dbResult)
        {
            switch (task.getId())
            {
                case 9012:
                    convertAlbumResult(dbResult);
                    break;
                case 9022:
                    int showCount = convertShowResult(dbResult);
                    long time = ((BizTask) task).getExtras().getLong("time", 0L);
                    time = SystemClock.elapsedRealtime() - time;
                    Logger3.debug("Local-DownloadRecordDbManager", "restore all show cost time = " + time + "ms showCount=" + showCount);
                    break;
                case 9026:
                    // Replaces both the single data item and the first list element, so either
                    // accessor returns the entity rebuilt from the meta. Nothing changes when the
                    // meta or the row is missing.
                    AlbumRecordMeta meta = (AlbumRecordMeta)((BizTask) task).getExtras().get("meta");
                    AlbumRecordEntity entity = (AlbumRecordEntity)dbResult.getData();
                    if (meta != null && entity != null)
                    {
                        entity = meta.toEntity(entity.album);
                        dbResult.setData(entity);
                        List listData = dbResult.getDataList();
                        if (!RadioUtil.isCollectionEmpty(listData))
                        {
                            listData.set(0, entity);
                        }
                    }
                    break;
            }
            ((BizTask)task).sendBizResult(dbResult);
        }

        private ResultHandler()
        {
        }

    }
}
