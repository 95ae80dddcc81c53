/*
 * Keeps the user's recently played albums, shows and broadcasts in a local database, and mirrors
 * them with server requests that fetch, delete, clear and sync play history. Local work runs as
 * database tasks and server calls run as request tasks. Most of them finish in RecentDbCallback or
 * onTaskDone, which route by task id to a handler and then forward the result to the caller's
 * listener. Rows are told apart by a dataType byte, and each operation chooses its database from
 * the login state. Deleting show rows starts a follow-up query that rewrites or removes the album
 * rows pointing at them.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.ClearAllPlayHistoryReq;
import EVBEBEX.ClearAllPlayHistoryRsp;
import EVBEBEX.CommonInfo;
import EVBEBEX.DeletePlayHistoryItemReq;
import EVBEBEX.DeletePlayHistoryItemRsp;
import EVBEBEX.GetRecentPlayAlbumsReq;
import EVBEBEX.GetRecentPlayAlbumsRsp;
import EVBEBEX.GetRecentPlayShowsReq;
import EVBEBEX.GetRecentPlayShowsRsp;
import EVBEBEX.ItemWithPlayTime;
import EVBEBEX.ShowInfo;
import EVBEBEX.SyncClientItemPlayReq;
import EVBEBEX.SyncClientItemPlayRsp;

import android.text.TextUtils;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.db.Db;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.mine.model.BizRecentData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Request task completions arrive through onTaskDone; database tasks complete through the separate
 * callback field instead.
 */
public class MineRecentService implements AccountBizService, RequestTaskListener {
    /**
     * One shared instance handles every database task executed with it; tasks executed with no
     * argument never reach it.
     */
    private RecentDbCallback callback = new RecentDbCallback();

    class RecentDbCallback implements WorkerTask.Callback<DBResult> {
        private RecentDbCallback() {
        }

        @Override
        public void onTaskDone(WorkerTask<DBResult> task, DBResult result) {
            // Each handler runs before sendBizResult, so anything it puts into the result reaches
            // the listener; ids without a case are forwarded unchanged. Ids 40012, 40021 and 40023
            // all lead to the same empty-list event.
            switch (task.getId()) {
                case 40003:
                case 40010:
                    MineRecentService.this.onTaskExtrasDone((RadioDBQueryTask) task, result);
                    break;
                case 40006:
                    MineRecentService.this.onSaveRecentShowDone((RadioDBWriteTask) task, result);
                    break;
                case 40020:
                    MineRecentService.this.onRebuildRecentAlbumDb(result);
                    break;
                case 40012:
                case 40021:
                case 40023:
                    MineRecentService.this.onClearAllRecentDataDone(result);
                    break;
                case 40009:
                case 40024:
                    MineRecentService.this.onTaskExtrasDone((BizTask) task, result);
                    break;
            }
            ((BizTask) task).sendBizResult(result);
        }
    }

    @Override
    public void onServiceStart(AppAccount account) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * Asks the server for recent albums under id 40008. The refresh flag is true when no business
     * info is given or its isRefresh byte is 1; a paging call with isRefresh 0 stores false. Both
     * flags ride in the task extras and are copied into the result only when the reply succeeds.
     */
    public void getRecentAlbums(boolean includeEntry, CommonInfo businessInfo, BizResultListener listener) {
        GetRecentPlayAlbumsReq req = new GetRecentPlayAlbumsReq(businessInfo);
        RequestTask task = new RequestTask(40008, new TransferRequest("GetRecentPlayAlbums", TransferRequest.Type.READ, req, GetRecentPlayAlbumsRsp.class), listener);
        boolean z = businessInfo == null || businessInfo.isRefresh == (byte) 1;
        task.getExtras().putBoolean("key_get_albums_include_entry", includeEntry);
        task.getExtras().putBoolean("key_is_refresh", z);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Reads local rows newest first: every row except dataType 3, and also except dataType 5
     * unless includeEntry is set. Completion goes through id 40010, whose handler copies the task
     * extras into the result.
     */
    public void queryRecentAlbums(boolean includeEntry, BizResultListener listener) {
        RadioDBQueryTask queryTask = new RadioDBQueryTask(40010, BizRecentData.class, isAnonymousUser(), listener);
        SelectBuilder selection = queryTask.newSelection();
        selection.where("dataType!='3'");
        selection.orderBy("playTime DESC");
        if (!includeEntry) {
            selection.andWhere("dataType!='5'");
        }
        queryTask.setSelection(selection).execute(this.callback);
    }

    /**
     * Unlike queryRecentAlbums, the selection has no filter or ordering, so every stored row comes
     * back in whatever order the database yields.
     */
    public void queryAllRecentData(BizResultListener listener, boolean emitProgress) {
        RadioDBQueryTask queryTask = new RadioDBQueryTask(40010, BizRecentData.class, true, listener, emitProgress);
        SelectBuilder selection = queryTask.newSelection();
        queryTask.setSelection(selection).setPriority(BizTask.PRIORITY_NORMAL).execute(this.callback);
    }

    /**
     * Writes album rows inside a database job, on the database chosen when the job runs. With
     * clearExist, every row other than dataType 3 is deleted first, including dataType 2 and 5
     * rows, so a null or empty list leaves only show rows behind. The includeEntry flag returns to
     * the listener through the extras.
     */
    public void saveRecentAlbums(final List<BizRecentData> albumList, final boolean clearExist, boolean includeEntry, BizResultListener listener) {
        RadioDBWriteTask task = new RadioDBWriteTask(40009, listener, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute() {
                Db db = MineRecentService.this.getDb();
                if (clearExist) {
                    db.deleteWhere(new DeleteQuery(BizRecentData.class).where("dataType!='3'"));
                }
                int i;
                String str = "Recent-MineRecentService";
                StringBuilder append = new StringBuilder().append("save recent album to db, size = ");
                // A null list is logged as size 0 instead of throwing.
                if (albumList == null) {
                    i = 0;
                } else {
                    i = albumList.size();
                }
                Logger3.debug(str, append.append(i).toString());
                if (!RadioUtil.isCollectionEmpty(albumList)) {
                    db.insertAllWithMode(albumList, 5);
                }
                return 0;
            }
        });
        task.getExtras().putBoolean("key_get_albums_include_entry", includeEntry);
        task.setPriority(BizTask.PRIORITY_NORMAL).execute(this.callback);
    }

    /**
     * Used by the rebuild step; an empty list schedules nothing. It reuses id 40009 but is
     * executed without the callback field and with no listener, so no extras are copied and nobody
     * is notified.
     */
    public void saveRecentAlbumsToDb(final List<BizRecentData> albumList) {
        if (!RadioUtil.isCollectionEmpty(albumList)) {
            new RadioDBWriteTask(40009, null, new RadioDBWriteTask.JobListener() {
                @Override
                public int execute() {
                    MineRecentService.this.getDb().insertAllWithMode(albumList, 5);
                    return 0;
                }
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    /**
     * Counterpart of saveRecentAlbums for show rows: with clearExist, only dataType 3 rows are
     * removed before inserting. Id 40002 has no case in RecentDbCallback, so the result reaches
     * the listener unchanged.
     */
    public void saveRecentShows(final List<BizRecentData> showList, final boolean clearExist, BizResultListener listener) {
        new RadioDBWriteTask(40002, listener, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute() {
                Db db = MineRecentService.this.getDb();
                if (clearExist) {
                    db.deleteWhere(new DeleteQuery(BizRecentData.class).where("dataType='3'"));
                }
                int i;
                String str = "Recent-MineRecentService";
                StringBuilder append = new StringBuilder().append("save recent show to db, size = ");
                if (showList == null) {
                    i = 0;
                } else {
                    i = showList.size();
                }
                Logger3.debug(str, append.append(i).toString());
                if (!RadioUtil.isCollectionEmpty(showList)) {
                    db.insertAllWithMode(showList, 5);
                }
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute(this.callback);
    }

    /**
     * Asks the server to wipe the play history. Only when the reply under id 40022 succeeds does
     * onClearAllDone clear the local table, so local rows survive a failed request.
     */
    public void clearAllPlayHistory(BizResultListener listener) {
        RequestTask requestTask = new RequestTask(40022, new TransferRequest("ClearAllPlayHistory", TransferRequest.Type.READ, new ClearAllPlayHistoryReq(null), ClearAllPlayHistoryRsp.class), listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Deletes every row in the current user's database. An IllegalStateException from the database
     * is logged and swallowed, and the job still returns 0; completion under id 40023 posts the
     * empty-list event either way.
     */
    public void clearAllRecentData() {
        new RadioDBWriteTask(40023, null, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute() {
                try {
                    MineRecentService.this.getDb().deleteWhere(new DeleteQuery(BizRecentData.class));
                } catch (IllegalStateException e) {
                    Logger3.error("Recent-MineRecentService", "clearAllRecentData delete " + e.getMessage());
                }
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute(this.callback);
    }

    /**
     * Removes the given rows locally. A null or empty list schedules nothing, and the listener is
     * never called.
     */
    public void deleteRecentData(final List<BizRecentData> dataList, BizResultListener listener) {
        if (dataList != null && !dataList.isEmpty()) {
            new RadioDBWriteTask(40012, listener, new RadioDBWriteTask.JobListener() {
                @Override
                public int execute() {
                    try {
                        List<String> recordIdList = new ArrayList(dataList.size());
                        List<String> albumIdList = new ArrayList();
                        HashSet<String> showIdSet = new HashSet();
                        // Every row is deleted by recentId. Album rows of dataType 1 or 4 also
                        // collect their typeId, and show rows of dataType 3 collect their relateId
                        // for the follow-up query.
                        for (BizRecentData data : dataList) {
                            recordIdList.add(data.recentId);
                            if (data.dataType == 1 || data.dataType == 4) {
                                albumIdList.add(data.typeId);
                            } else if (data.dataType == (byte) 3) {
                                showIdSet.add(data.relateId);
                            }
                        }
                        Db db = MineRecentService.this.getDb();
                        MineRecentService mineRecentService = MineRecentService.this;
                        String str = "recentId";
                        List list = recordIdList;
                        db.deleteWhere(new DeleteQuery(BizRecentData.class).where(mineRecentService.buildInClause(str, list)));
                        // Also removes any row whose relateId matches a deleted album's typeId, so
                        // rows tied to a removed album go with it.
                        if (!albumIdList.isEmpty()) {
                            MineRecentService mineRecentService2 = MineRecentService.this;
                            String str2 = "relateId";
                            List list2 = albumIdList;
                            db.deleteWhere(new DeleteQuery(BizRecentData.class).where(mineRecentService2.buildInClause(str2, list2)));
                        }
                        // With show rows gone, their albums may still point at a removed show;
                        // this query, handled by onRebuildRecentAlbumDb, repoints or drops them.
                        // It is queued only after the deletes above have been issued.
                        if (!showIdSet.isEmpty()) {
                            MineRecentService.this.queryRelatedRecentData(showIdSet);
                        }
                    } catch (IllegalStateException e) {
                        Logger3.error("Recent-MineRecentService", "deleteRecentDataListDB delete " + e.getMessage());
                    }
                    return 0;
                }
            }).setPriority(BizTask.PRIORITY_NORMAL).execute(this.callback);
        }
    }

    /**
     * Deletes by recentId only, with no album or show cascade; the rebuild uses it for album rows
     * left without any show.
     */
    public void deleteRebuildAlbumDb(final List<BizRecentData> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            new RadioDBWriteTask(40021, null, new RadioDBWriteTask.JobListener() {
                @Override
                public int execute() {
                    try {
                        List<String> recordIdList = new ArrayList(dataList.size());
                        for (BizRecentData data : dataList) {
                            recordIdList.add(data.recentId);
                        }
                        Db db = MineRecentService.this.getDb();
                        MineRecentService mineRecentService = MineRecentService.this;
                        String str = "recentId";
                        List list = recordIdList;
                        db.deleteWhere(new DeleteQuery(BizRecentData.class).where(mineRecentService.buildInClause(str, list)));
                    } catch (IllegalStateException e) {
                        Logger3.error("Recent-MineRecentService", "deleteRebuildAlbumDB delete " + e.getMessage());
                    }
                    return 0;
                }
            }).setPriority(BizTask.PRIORITY_NORMAL).execute(this.callback);
        }
    }

    /**
     * Sends the rows to the server as ItemWithPlayTime items under id 40011, and local rows stay
     * until the server confirms. The original list travels in the extras so that
     * onDeletePlayHistoryDone can delete the same rows locally.
     */
    public void deletePlayHistoryItems(List<BizRecentData> dataList, BizResultListener listener) {
        if (dataList != null && !dataList.isEmpty()) {
            ArrayList<ItemWithPlayTime> itemList = new ArrayList(dataList.size());
            for (BizRecentData data : dataList) {
                itemList.add(RecentItemConverter.toItemWithPlayTime(data, true));
            }
            RequestTask task = new RequestTask(40011, new TransferRequest("DeletePlayHistoryItem", TransferRequest.Type.READ, new DeletePlayHistoryItemReq(null, itemList), DeletePlayHistoryItemRsp.class), listener);
            task.getExtras().put("key_delete_biz_list", dataList);
            task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        }
    }

    /**
     * Builds a SQL IN condition. For example, column recentId with ids a and b'c gives recentId IN
     * ('a','b''c'). A null or empty collection gives recentId IN (), and a null id becomes the
     * text null.
     */
    private String buildInClause(String columnName, Collection<String> idsList) {
        StringBuilder clause = new StringBuilder();
        clause.append(columnName);
        clause.append(" IN (");
        if (!RadioUtil.isCollectionEmpty(idsList)) {
            for (String id : idsList) {
                // single quotes are doubled so an id cannot end the SQL string literal
                clause.append("'").append(String.valueOf(id).replace("'", "''")).append("',");
            }
            // Drops the comma left after the last quoted id.
            clause.deleteCharAt(clause.length() - 1);
        }
        clause.append(")");
        return clause.toString();
    }

    /**
     * Selects rows whose typeId or relateId is one of the collected ids, newest first, so each
     * group built in onRebuildRecentAlbumDb keeps its latest show at index 0. No listener is
     * passed; the result goes only to the rebuild handler under id 40020.
     */
    private void queryRelatedRecentData(HashSet<String> showIdsSet) {
        RadioDBQueryTask queryTask = new RadioDBQueryTask(40020, BizRecentData.class, isAnonymousUser(), null);
        SelectBuilder selection = queryTask.newSelection();
        selection.where(buildInClause("typeId", showIdsSet));
        selection.orWhere(buildInClause("relateId", showIdsSet));
        selection.orderBy("playTime DESC");
        queryTask.setSelection(selection).execute(this.callback);
    }

    /**
     * Uploads locally stored rows under id 40013, split into dataType 1, 2 and 3 lists; every
     * other type is dropped. A null list returns without calling the listener, while an empty list
     * still sends three empty lists.
     */
    public void syncAnonymousRecentData(ArrayList<BizRecentData> recentDataList, BizResultListener listener, boolean isRefresh) {
        if (recentDataList == null) {
            Logger3.info("Recent-MineRecentService", "no need sync anonymous recent data");
            return;
        }
        ArrayList<ItemWithPlayTime> albumList = new ArrayList();
        ArrayList<ItemWithPlayTime> showList = new ArrayList();
        ArrayList<ItemWithPlayTime> broadcastList = new ArrayList();
        Iterator it = recentDataList.iterator();
        while (it.hasNext()) {
            BizRecentData data = (BizRecentData) it.next();
            ItemWithPlayTime item = RecentItemConverter.toItemWithPlayTime(data, false);
            switch (data.dataType) {
                case (byte) 1:
                    albumList.add(item);
                    break;
                case (byte) 2:
                    broadcastList.add(item);
                    break;
                case (byte) 3:
                    showList.add(item);
                    break;
                default:
                    break;
            }
        }
        Logger3.info("Recent-MineRecentService", "sync anonymous recent data, album size = " + albumList.size() + ", show size = " + showList.size() + ", broadcast size = " + broadcastList.size());
        SyncClientItemPlayReq req = new SyncClientItemPlayReq(null, albumList, showList, broadcastList);
        new RequestTask(40013, new TransferRequest("SyncClientItemPlay", TransferRequest.Type.READ, req, SyncClientItemPlayRsp.class), listener, isRefresh).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Always targets the guest database whatever the login state, and runs with neither a listener
     * nor a callback.
     */
    public void clearAnonymousRecentData() {
        new RadioDBWriteTask(40014, null, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute() {
                try {
                    RadioContext.getInstance().getGuestDb().deleteWhere(new DeleteQuery(BizRecentData.class));
                } catch (IllegalStateException e) {
                    Logger3.error("Recent-MineRecentService", "clearAnonymousRecentData delete " + e.getMessage());
                }
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Uses the same refresh rule as getRecentAlbums. Data and extras are attached only to a
     * successful reply.
     */
    public void getRecentShows(CommonInfo businessInfo, BizResultListener listener) {
        RequestTask task = new RequestTask(40001, new TransferRequest("GetRecentPlayShows", TransferRequest.Type.READ, new GetRecentPlayShowsReq(businessInfo), GetRecentPlayShowsRsp.class), listener);
        task.getExtras().putBoolean("key_is_refresh", businessInfo == null || businessInfo.isRefresh == (byte) 1);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Reads only dataType 3 rows, newest first; id 40003 copies the task extras into the result.
     */
    public void queryRecentShows(BizResultListener listener) {
        RadioDBQueryTask queryTask = new RadioDBQueryTask(40003, BizRecentData.class, isAnonymousUser(), listener);
        SelectBuilder selection = queryTask.newSelection();
        selection.where("dataType='3'");
        selection.orderBy("playTime DESC");
        queryTask.setSelection(selection).execute(this.callback);
    }

    /**
     * Records one play as two rows with the same playTime and spend: a dataType 3 row with the
     * show id first and the album-or-show id second, and a dataType 1 row with those ids swapped.
     * The show row also goes into the extras so that onSaveRecentShowDone can post it.
     */
    public void saveRecentShow(ShowInfo showInfo, long playTime, final int spend, final boolean isUpdate) {
        final BizRecentData data = new BizRecentData(showInfo, (byte) 3, RadioUtil.getShowId(showInfo), RadioUtil.getAlbumOrShowId(showInfo), playTime);
        data.spend = spend;
        BizRecentData albumData = new BizRecentData(showInfo, (byte) 1, RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo), playTime);
        albumData.spend = spend;
        final BizRecentData bizRecentData = data;
        final BizRecentData bizRecentData2 = albumData;
        RadioDBWriteTask writeTask = new RadioDBWriteTask(40006, null, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute() {
                Db db = MineRecentService.this.getDb();
                // An update rewrites only the spend column of both rows; playTime and every other
                // field stay as first stored.
                if (isUpdate) {
                    db.updateColumns(bizRecentData, new String[]{"spend"});
                    db.updateColumns(bizRecentData2, new String[]{"spend"});
                } else {
                    db.insertOne(bizRecentData, 5);
                    db.insertOne(bizRecentData2, 5);
                    // A new play also inserts a dataType 5 row built from the album row, with
                    // playTime Long.MAX_VALUE. Under playTime DESC it therefore sorts ahead of
                    // every row with a real play time, and queryRecentAlbums returns it only with
                    // includeEntry.
                    db.insertOne(new BizRecentData(bizRecentData2.jceStruct, (byte) 5, bizRecentData2.dataId, null, Long.MAX_VALUE, "show_list_entry", bizRecentData2.typeId), 5);
                }
                return 0;
            }
        });
        writeTask.getExtras().put("key_update_recent_show", data);
        writeTask.setPriority(BizTask.PRIORITY_NORMAL).execute(this.callback);
    }

    /**
     * Stores a broadcast play as one dataType 2 row with null as its second id. The row is built
     * inside the job, and the task has no listener or callback.
     */
    public void saveRecentBroadcast(final String dataId, final BroadcastInfo broadcast, final long playTime, final int spend, final boolean isUpdate) {
        new RadioDBWriteTask(40019, null, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute() {
                Db db = MineRecentService.this.getDb();
                BizRecentData bizRecentData = new BizRecentData(broadcast, (byte) 2, dataId, null, playTime);
                bizRecentData.spend = spend;
                if (isUpdate) {
                    db.updateColumns(bizRecentData, new String[]{"spend"});
                } else {
                    db.insertOne(bizRecentData, 5);
                }
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Routes request replies by id, and each handler runs before sendBizResult, so its data and
     * extras reach the listener. Id 40013 and any unmatched id are forwarded untouched.
     */
    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        switch (task.getId()) {
            case 40001:
                onGetRecentShowListDone2(task, result);
                break;
            case 40008:
                onGetRecentAlbumListDone2(task, result);
                break;
            case 40011:
                onDeletePlayHistoryDone(task, result);
                break;
            case 40022:
                onClearAllDone(task, result);
                break;
        }
        ((BizTask) task).sendBizResult(result);
    }

    /**
     * When the call fails or the business response is missing, the result is forwarded with no
     * data and without the refresh and include-entry extras. On success, the show count from the
     * reply is stored as well.
     */
    private void onGetRecentAlbumListDone2(WorkerTask<RequestResult> task, RequestResult result) {
        GetRecentPlayAlbumsRsp rsp = (GetRecentPlayAlbumsRsp) result.getResponse().getBusiRsp();
        if (rsp == null || !result.getSucceed()) {
            Logger3.error("Recent-MineRecentService", "onGetRecentAlbumListDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }
        result.putInt("key_get_show_list_size", rsp.showNum);
        result.setData(rsp);
        result.putAll(((RequestTask) task).getExtras());
    }

    private void onGetRecentShowListDone2(WorkerTask<RequestResult> task, RequestResult result) {
        GetRecentPlayShowsRsp rsp = (GetRecentPlayShowsRsp) result.getResponse().getBusiRsp();
        if (rsp == null || !result.getSucceed()) {
            Logger3.error("Recent-MineRecentService", "onGetRecentShowListDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }
        result.setData(rsp);
        result.putAll(((RequestTask) task).getExtras());
    }

    /**
     * Extras are copied even when the request fails. Only a successful reply posts an event with a
     * copy of the rows and then deletes them locally with no listener.
     */
    private void onDeletePlayHistoryDone(WorkerTask<RequestResult> task, RequestResult result) {
        result.putAll(((RequestTask) task).getExtras());
        if (result.getSucceed()) {
            List<BizRecentData> bizRecentDataList = (List) ((RequestTask) task).getExtras().get("key_delete_biz_list");
            if (!RadioUtil.isCollectionEmpty(bizRecentDataList)) {
                EventBus.getInstance().postNormal(new RadioEventModels.RecentHolder.RecentList(new ArrayList<>(bizRecentDataList)));
                deleteRecentData(bizRecentDataList, null);
            }
        }
    }

    private void onClearAllDone(WorkerTask<RequestResult> task, RequestResult result) {
        if (result.getSucceed()) {
            clearAllRecentData();
        } else {
            Logger3.info("Recent-MineRecentService", "clear all recents fail, resultMsg = " + result.getResultMsg());
        }
    }

    /**
     * Repairs album rows after shows are deleted. Show rows are grouped by relateId in the query's
     * newest-first order, and each album row (dataType 1 or 4) is looked up by its typeId. An
     * album with no remaining show is deleted. Otherwise, if its relateId differs from the latest
     * show's dataId, a new dataType 1 row is built from that show. For example, an album pointing
     * at a deleted show s1, with s2 newer than s3 remaining, becomes a row pointing at s2.
     */
    private void onRebuildRecentAlbumDb(DBResult result) {
        if (result.getSucceed()) {
            List<BizRecentData> dbRecentList = result.getDataList();
            // A failed or empty query changes nothing.
            if (dbRecentList != null && !dbRecentList.isEmpty()) {
                BizRecentData bizRecentData;
                List<BizRecentData> originAlbumList = new ArrayList();
                Map<String, ArrayList<BizRecentData>> dbShowListMap = new HashMap();
                Iterator it = dbRecentList.iterator();
                while (it.hasNext()) {
                    bizRecentData = (BizRecentData) it.next();
                    if (bizRecentData.dataType == (byte) 3) {
                        ArrayList<BizRecentData> dataList = (ArrayList) dbShowListMap.get(bizRecentData.relateId);
                        if (dataList == null) {
                            dataList = new ArrayList();
                            dbShowListMap.put(bizRecentData.relateId, dataList);
                        }
                        dataList.add(bizRecentData);
                    } else if (bizRecentData.dataType == (byte) 1 || bizRecentData.dataType == (byte) 4) {
                        originAlbumList.add(bizRecentData);
                    }
                }
                List<BizRecentData> needUpdateAlbum = new ArrayList();
                List<BizRecentData> needDeleteAlbum = new ArrayList();
                it = originAlbumList.iterator();
                while (it.hasNext()) {
                    BizRecentData originAlbum = (BizRecentData) it.next();
                    List<BizRecentData> subDataList = (ArrayList) dbShowListMap.get(originAlbum.typeId);
                    if (subDataList == null || subDataList.isEmpty()) {
                        needDeleteAlbum.add(originAlbum);
                    } else {
                        BizRecentData latestShow = subDataList.get(0);
                        // Albums already pointing at the latest show are left alone, so a rebuild
                        // with nothing to change writes nothing.
                        if (!TextUtils.equals(originAlbum.relateId, latestShow.dataId)) {
                            bizRecentData = new BizRecentData(latestShow.jceStruct, (byte) 1, latestShow.relateId, latestShow.dataId, latestShow.playTime);
                            bizRecentData.spend = latestShow.spend;
                            needUpdateAlbum.add(bizRecentData);
                        }
                    }
                }
                Logger3.info("Recent-MineRecentService", "onRebuildRecentAlbumDB, needUpdateAlbum size = " + needUpdateAlbum.size() + ", needDeleteAlbum size = " + needDeleteAlbum.size());
                // Both calls ignore empty lists, so only the write and delete tasks that are
                // needed get queued.
                saveRecentAlbumsToDb(needUpdateAlbum);
                deleteRebuildAlbumDb(needDeleteAlbum);
            }
        }
    }

    private void onClearAllRecentDataDone(DBResult result) {
        EventBus.getInstance().postNormal(new RadioEventModels.RecentHolder.RecentEmpty());
    }

    /**
     * Posts the show row that saveRecentShow placed in the extras, whether or not the write
     * succeeded.
     */
    private void onSaveRecentShowDone(RadioDBWriteTask task, DBResult result) {
        EventBus.getInstance().postNormal(new RadioEventModels.RecentHolder.RecentItem((BizRecentData) task.getExtras().get("key_update_recent_show")));
    }

    /**
     * Copies the task extras, such as the include-entry flag, into the result so that the listener
     * can read them.
     */
    private void onTaskExtrasDone(BizTask<DBResult> task, DBResult result) {
        result.putAll(task.getExtras());
    }

    /**
     * Anonymous here means not logged in at the moment of the call.
     */
    private static boolean isAnonymousUser() {
        return !RadioContext.getInstance().getAccountContext().isLoggedIn();
    }

    /**
     * Chosen on each call, so a job uses the database for the login state at the time it runs, not
     * when it was scheduled.
     */
    private Db getDb() {
        if (isAnonymousUser()) {
            return RadioContext.getInstance().getGuestDb();
        }
        return RadioContext.getInstance().getAccountDb();
    }
}
