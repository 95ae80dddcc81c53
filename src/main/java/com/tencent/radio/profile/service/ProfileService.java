package com.tencent.radio.profile.service;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRecentBroadcastInfoReq;
import EVBEBEX.GetRecentBroadcastInfoRsp;

import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.db.Db;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.playback.model.BroadcastHistoryBiz;
import com.tencent.radio.playback.model.ShowRecentBiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zalrenix.AccountBizService;
import zalrenix.BizResultListener;
import zalrenix.DeleteQuery;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RequestTaskListener;

/**
 * Local history of recently heard shows (ShowRecentBiz, reply id 226) and broadcasts
 * (BroadcastHistoryBiz, reply id 237) in the account DB, plus the server lookup of the current
 * broadcast info (reply id 236).
 */
public class ProfileService implements AccountBizService, RequestTaskListener {
    private final WorkerTask.Callback<DBResult> dbCallback = (task, result) -> ((BizTask<DBResult>) task).sendBizResult(result);

    public void requestRecentShows(BizResultListener listener) {
        RadioDBQueryTask task = new RadioDBQueryTask(226, ShowRecentBiz.class, listener);
        task.setSelection(task.newSelection()).setPriority(BizTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    /**
     * Same read as requestRecentShows; the listener gets the stored shows under id 226.
     */
    public void subscribe(BizResultListener listener) {
        requestRecentShows(listener);
    }

    public void deleteRecentShows(final List<String> showIds) {
        deleteWhereIn(ShowRecentBiz.class, "mId", showIds);
    }

    /**
     * The shows past the list limit leave the stored list, so it keeps the shown entries only.
     */
    public void saveOverflowAlbums(List<ShowRecentBiz> overflowList) {
        List<String> ids = new ArrayList<>();
        for (ShowRecentBiz biz : overflowList) {
            ids.add(biz.mId);
        }
        deleteWhereIn(ShowRecentBiz.class, "mId", ids);
    }

    /**
     * Newest first, at most limit rows.
     */
    public void fetchRecentBroadcasts(int limit, BizResultListener listener) {
        RadioDBQueryTask task = new RadioDBQueryTask(237, BroadcastHistoryBiz.class, listener);
        task.setSelection(task.newSelection().orderBy("playTime DESC").limit(limit)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    public void saveHistory(final List<BroadcastHistoryBiz> historyList) {
        new RadioDBWriteTask(238, null, () -> {
            try {
                return RadioContext.getInstance().getAccountDb().saveAll(historyList, 5);
            } catch (IllegalStateException e) {
                Logger3.error("ProfileService", "saveHistory " + e.getMessage());
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    public void deleteRecentBroadcasts(List<String> broadcastIds) {
        deleteWhereIn(BroadcastHistoryBiz.class, "broadcastID", broadcastIds);
    }

    /**
     * Called with the playTime of the last entry once the history is full: entries played before it
     * are past the limit and leave the stored history.
     */
    public void reportPlayTime(final long playTime) {
        new RadioDBWriteTask(239, null, () -> {
            try {
                return RadioContext.getInstance().getAccountDb().deleteWhere(new DeleteQuery(BroadcastHistoryBiz.class).where("playTime<?", playTime));
            } catch (IllegalStateException e) {
                Logger3.error("ProfileService", "reportPlayTime " + e.getMessage());
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    public void fetchBroadcastInfo(CommonInfo commonInfo, ArrayList<String> broadcastIds, BizResultListener listener) {
        TransferRequest request = new TransferRequest("GetRecentBroadcastInfo", TransferRequest.Type.READ,
                new GetRecentBroadcastInfoReq(commonInfo, broadcastIds), GetRecentBroadcastInfoRsp.class);
        new RequestTask(236, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * The refresh flag is kept per account uid, like AlbumDetailLoader's flags.
     */
    public static void setNeedRefreshMine(boolean needRefresh) {
        RadioContext.getInstance().getPrefsStore().getPreferences(RadioContext.getInstance().getAccountContext().getUid()).edit().putBoolean(
                "profile_need_refresh_mine", needRefresh).apply();
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        if (task.getId() == 236 && result.getSucceed()) {
            result.setData(result.getResponse().getBusiRsp());
        }
        ((RequestTask) task).sendBizResult(result);
    }

    /**
     * Values go in as SQL parameters; an empty id list deletes nothing.
     */
    private void deleteWhereIn(final Class<?> table, final String column, final List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        final String where = column + " IN (" + String.join(",", Collections.nCopies(ids.size(), "?")) + ")";
        new RadioDBWriteTask(240, null, () -> {
            try {
                Db db = RadioContext.getInstance().getAccountDb();
                return db.deleteWhere(new DeleteQuery(table).where(where, ids.toArray()));
            } catch (IllegalStateException e) {
                Logger3.error("ProfileService", "delete " + table.getSimpleName() + " " + e.getMessage());
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }
}
