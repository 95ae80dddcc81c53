package zalrenix;

import com.tencent.radio.mine.model.MineFollowFeedList;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetFollowFeedReq;
import EVBEBEX.GetFollowFeedRsp;
import EVBEBEX.GetShowListPagingReq;
import EVBEBEX.GetShowListPagingRsp;
import EVBEBEX.ShowInfo;

import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;

import java.util.List;
import com.tencent.app.account.AppAccount;

/**
 * The follow feed: pages of the followed anchors' new shows from the server (result 2053, a
 * GetFollowFeedRsp), the first page cached in the account database (result 2051, a
 * MineFollowFeedList), and the newest show of an album.
 */
public class FollowFeedService implements AccountBizService, RequestTaskListener {
    public static final int ID_CACHED_FEED = 2051;
    public static final int ID_SAVE_FEED = 2052;
    public static final int ID_FOLLOW_FEED = 2053;
    private static final int ID_LATEST_SHOW = 2054;

    /** Gets an album's newest show, or null when it cannot be had. */
    public interface ShowCallback {
        void onShow(ShowInfo showInfo);
    }

    /** Set when the feed has news the page has not loaded yet. */
    private static volatile boolean feedUpdated;

    public static void setFeedUpdated(boolean updated) {
        feedUpdated = updated;
    }

    public static boolean isFeedUpdated() {
        return feedUpdated;
    }

    private final WorkerTask.Callback<DBResult> dbCallback = (task, result) -> {
        if (task.getId() == ID_CACHED_FEED && result != null) {
            // the cache holds one list: hand it over as the result's data
            List<Object> rows = result.getDataList();
            result.setData(rows == null || rows.isEmpty() ? null : rows.get(0));
        }
        ((BizTask) task).sendBizResult(result);
    };

    @Override
    public void onResult(AppAccount account) {
    }

    @Override
    public void onComplete() {
    }

    /** Requests the feed page after commonInfo (isRefresh 1 for the first page). */
    public void requestFollowFeed(CommonInfo commonInfo, BizResultListener listener) {
        GetFollowFeedReq req = new GetFollowFeedReq(commonInfo);
        RequestTask task = new RequestTask(ID_FOLLOW_FEED,
                new TransferRequest("GetFollowFeed", TransferRequest.Type.READ, req, GetFollowFeedRsp.class), listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /** Reads the cached first page of the feed of uid's page. */
    public void loadCachedFeedList(String uid, BizResultListener listener) {
        RadioDBQueryTask task = new RadioDBQueryTask(ID_CACHED_FEED, MineFollowFeedList.class, listener);
        task.execute(dbCallback);
    }

    /** Replaces the cached first page with feedList. */
    public void saveFeedList(final MineFollowFeedList feedList, BizResultListener listener) {
        new RadioDBWriteTask(ID_SAVE_FEED, listener, () -> {
            com.tencent.component.db.Db db = RadioContext.getInstance().getAccountDb();
            db.deleteWhere(new DeleteQuery(MineFollowFeedList.class));
            db.save(feedList);
            return 0;
        }).setPriority(BizTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    /** Asks for the newest show of the album; the callback runs with null when there is none. */
    public static void requestLatestShow(String albumId, final ShowCallback callback) {
        GetShowListPagingReq req = new GetShowListPagingReq();
        req.itemId = albumId;
        req.index = 0;
        req.num = 1;
        RequestTask task = new RequestTask(ID_LATEST_SHOW,
                new TransferRequest("GetShowListPaging", TransferRequest.Type.READ, req, GetShowListPagingRsp.class), null);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute((WorkerTask.a<RequestResult>) (t, result) -> {
            ShowInfo latest = null;
            if (result != null && result.getSucceed() && result.getResponse() != null) {
                GetShowListPagingRsp rsp = (GetShowListPagingRsp) result.getResponse().getBusiRsp();
                if (rsp != null && rsp.showInfoList != null && !rsp.showInfoList.isEmpty()) {
                    latest = rsp.showInfoList.get(0);
                }
            }
            final ShowInfo show = latest;
            MainThreadUtils.runOnMain(() -> callback.onShow(show));
        });
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        if (task.getId() == ID_FOLLOW_FEED && result != null && result.getSucceed() && result.getResponse() != null) {
            result.setData(result.getResponse().getBusiRsp());
        }
        ((BizTask) task).sendBizResult(result);
    }
}
