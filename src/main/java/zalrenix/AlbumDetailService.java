/*
 * Sends album network requests and local database reads and writes, giving each task a numeric id.
 * When a network task finishes, onTaskDone uses that id to pick a handler. The handler checks the
 * business response and attaches it as the result data, and some handlers also cache pay info,
 * post an event or send a broadcast. The result then goes to the caller's listener. Database
 * queries report to the inner DbTaskListener, which dispatches the same way. Handlers read request
 * context, such as the album id or a refresh flag, only from extras that were put on the task when
 * it was submitted.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoDelAlbumRsp;
import EVBEBEX.DoEditAlbumRsp;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.GetAlbumFollowerRankListReq;
import EVBEBEX.GetAlbumFollowerRankListRsp;
import EVBEBEX.GetAlbumUnlockTimesRsp;
import EVBEBEX.GetCommentRsp;
import EVBEBEX.GetRelatedAlbumV2Rsp;
import EVBEBEX.GetShowListRsp;
import EVBEBEX.GetThirdPartyRsp;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.albumdetail.model.AlbumCommentBiz;
import com.tencent.radio.albumdetail.model.AlbumDetailBiz;
import com.tencent.radio.albumdetail.model.ListOrder;
import com.tencent.radio.albumdetail.request.DoDelAlbumRequest;
import com.tencent.radio.albumdetail.request.DoEditAlbumRequest;
import com.tencent.radio.albumdetail.request.GetAlbumAndShowRequest;
import com.tencent.radio.albumdetail.request.GetAlbumCommentRequest;
import com.tencent.radio.albumdetail.request.GetAlbumUnlockTimesRequest;
import com.tencent.radio.albumdetail.request.GetRelatedAlbumV2Request;
import com.tencent.radio.albumdetail.request.GetThirdPartyRequest;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;

import java.util.ArrayList;

/**
 * Registers itself as the callback for every RequestTask it starts, so each task id used by a
 * request method must have a matching case in onTaskDone. Otherwise the result is only logged as
 * unhandled and passed on without data.
 */
public class AlbumDetailService implements WorkerTask.Callback, AccountBizService
{
    /**
     * A separate callback for database query tasks. It keeps ids 10002, 10005 and 10010 out of
     * onTaskDone, which casts every task to RequestTask.
     */
    private DbTaskListener dbListener;

    public AlbumDetailService()
    {
        dbListener = new DbTaskListener();
    }

    @Override
    public void setAccount(Object account)
    {
        // The cast throws ClassCastException for anything that is not an AppAccount. The overload
        // it calls does nothing.
        setAccount((AppAccount) account);
    }

    /**
     * Same as getAlbumDetail2 with caching turned off.
     */
    public void getAlbumDetail3(String albumID, String showId, String audioUrl, CommonInfo commonInfo, BizResultListener listener)
    {
        getAlbumDetail2(albumID, showId, audioUrl, commonInfo, listener, false);
    }

    public void getAlbumDetail2(String albumID, String showId, String audioUrl, CommonInfo commonInfo, BizResultListener listener, boolean cacheEnable)
    {
        // The last constructor argument is 0 here and 2 in getAlbum2. That value is all that
        // separates the two request variants.
        GetAlbumAndShowRequest request = new GetAlbumAndShowRequest(albumID, showId, audioUrl, commonInfo, 0);
        // Id 10001 sends the completion to onGetAlbumDetailDone. cacheEnable is handed to
        // RequestTask unchanged.
        new RequestTask(10001, request, listener, cacheEnable).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("discovery.AlbumDetailService", "getAlbumDetail() is executing, albumID=" + albumID);
    }

    public void getAlbum3(String albumID, String showId, BizResultListener listener)
    {
        getAlbum2(albumID, showId, listener, false);
    }

    public void getAlbum2(String albumID, String showId, BizResultListener listener, boolean cacheEnable)
    {
        GetAlbumAndShowRequest request = new GetAlbumAndShowRequest(albumID, null, showId, null, 2);
        // Id 10007 sends the completion to onGetAlbumDone, which handles the response the same way
        // as the detail variant.
        new RequestTask(10007, request, listener, cacheEnable).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("discovery.AlbumDetailService", "getAlbum() is executing, albumID=" + albumID);
    }

    public void getAlbumComment2(CommonInfo commonInfo, String albumId, int num, String albumID, BizResultListener listener)
    {
        GetAlbumCommentRequest request = new GetAlbumCommentRequest(commonInfo, albumId, num, albumID);
        RequestTask run = new RequestTask(10009, request, listener);
        // The response handler has no other way to learn the album id. onTaskDone reads it back
        // from this extra so the comment-count broadcast can name the album.
        run.getExtras().putString("KEY_ALBUM_ID", albumID);
        run.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("discovery.AlbumDetailService", "getAlbumComment() is executing, albumID=" + albumID);
    }

    public void getRelatedAlbum2(CommonInfo commonInfo, String albumID, String playID, BizResultListener listener)
    {
        // A null or empty albumID returns before any task is created, so the listener is never
        // called. Callers waiting on a result get no reply in this case.
        if (TextUtils.isEmpty(albumID)) {
            Logger3.error("discovery.AlbumDetailService", "getRelatedAlbum() albumID is null");
            return;
        }
        GetRelatedAlbumV2Request request = new GetRelatedAlbumV2Request(commonInfo, albumID, playID);
        new RequestTask(10004, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("discovery.AlbumDetailService", "getRelatedAlbum() is executing");
    }

    public void getAlbumUnlockTimes(CommonInfo commonInfo, String albumID, BizResultListener listener)
    {
        // Same early return as getRelatedAlbum2. An empty id leaves the listener without any
        // callback.
        if (TextUtils.isEmpty(albumID)) {
            Logger3.error("discovery.AlbumDetailService", "GetAlbumUnlockTimes() albumID is null");
            return;
        }
        GetAlbumUnlockTimesRequest request = new GetAlbumUnlockTimesRequest(commonInfo, albumID);
        new RequestTask(10016, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("discovery.AlbumDetailService", "GetAlbumUnlockTimes() is executing");
    }

    public void getThirdPartyInfo2(String albumID, String productID, BizResultListener listener)
    {
        // Only albumID is checked. productID is passed through even when it is null or empty.
        if (TextUtils.isEmpty(albumID)) {
            Logger3.error("discovery.AlbumDetailService", "getThirdPartyInfo() albumID is null");
            return;
        }
        GetThirdPartyRequest request = new GetThirdPartyRequest(albumID, productID);
        new RequestTask(10008, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("discovery.AlbumDetailService", "getThirdPartyInfo() is executing");
    }

    public void getAlbumFansTabRank2(CommonInfo commonInfo, String albumID, BizResultListener listener)
    {
        // Same early return as the other album-id checks. An empty id means no request and no
        // callback.
        if (TextUtils.isEmpty(albumID)) {
            Logger3.error("discovery.AlbumDetailService", "getAlbumFansTabRank() albumID is null");
            return;
        }
        GetAlbumFollowerRankListReq req = new GetAlbumFollowerRankListReq(commonInfo, albumID);
        // This request is built as a generic TransferRequest from a command name and a response
        // class, not through a dedicated request class. onGetAlbumFansTabRankDone casts the
        // business response to that class.
        TransferRequest request = new TransferRequest("GetAlbumFollowerRankList", TransferRequest.Type.WRITE, req, GetAlbumFollowerRankListRsp.class);
        RequestTask run = new RequestTask(10015, request, listener);
        // The flag is true only when commonInfo is present and isRefresh equals 1. For example,
        // isRefresh 0 or a null commonInfo both give false. onGetAlbumFansTabRankDone copies it
        // onto the result so the listener can tell a refresh from a normal load.
        run.getExtras().putBoolean("KEY_IS_REFRESH", commonInfo != null && commonInfo.isRefresh == 1);
        run.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("discovery.AlbumDetailService", "getAlbumFansTabRank() is executing");
    }

    public void deleteAlbum(String albumID, BizResultListener listener)
    {
        // The album id is not checked here. It is also saved in the extras because
        // onDoDelAlbumDone uses it to post the deletion event.
        DoDelAlbumRequest request = new DoDelAlbumRequest(null, albumID);
        RequestTask run = new RequestTask(10012, request, listener);
        run.getExtras().putString("KEY_ALBUM_ID", albumID);
        run.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    public void editAlbum(ArrayList<Integer> categoryIDArrList, String albumID, String title, String desc, String picURL, BizResultListener listener)
    {
        DoEditAlbumRequest request = new DoEditAlbumRequest(null, categoryIDArrList, albumID, title, desc, picURL);
        RequestTask run = new RequestTask(10013, request, listener);
        // onDoEditAlbumDone copies these extras onto the result, so the listener gets the album id
        // back whether the edit succeeds or fails.
        run.getExtras().putString("KEY_ALBUM_ID", albumID);
        run.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Does nothing, so the account passed through setAccount(Object) is not stored.
     */
    public void setAccount(AppAccount account)
    {
    }

    @Override
    public void onTaskDone(WorkerTask task, Object result)
    {
        String albumID;
        switch (task.getId()) {
            // This case, like 10009, expects KEY_ALBUM_ID in the task's extras and passes a null
            // id to the handler if the extra is missing.
            case 7007:
                albumID = ((RequestTask) task).getExtras().getString("KEY_ALBUM_ID");
                onGetShowListForAlbumDone((RequestResult) result, albumID);
                break;
            case 10001:
                onGetAlbumDetailDone((RequestResult) result);
                break;
            case 10004:
                onGetRecommendAlbumDone((RequestResult) result);
                break;
            case 10007:
                onGetAlbumDone((RequestResult) result);
                break;
            case 10008:
                onGetThirdPartyDone((RequestResult) result);
                break;
            case 10009:
                albumID = ((RequestTask) task).getExtras().getString("KEY_ALBUM_ID");
                onGetAlbumCommentDone((RequestResult) result, albumID);
                break;
            case 10012:
                // Unlike the other handlers, the delete handler receives the task itself, because
                // it reads the album id from the task's extras.
                onDoDelAlbumDone((RequestTask) task, (RequestResult) result);
                break;
            case 10013:
                onDoEditAlbumDone(task, (RequestResult) result);
                break;
            case 10015:
                onGetAlbumFansTabRankDone(task, (RequestResult) result);
                break;
            case 10016:
                onGetAlbumUnlockDone2(task, (RequestResult) result);
                break;
            default:
                Logger3.warn("discovery.AlbumDetailService", "onTaskDone() unhandle id=" + task.getId());
                break;
        }
        ((RequestTask) task).sendBizResult((RequestResult) result);
    }

    @Override
    public void onComplete()
    {
    }

    /**
     * The response object is read before success is checked, so getResponse() must not be null
     * even when the call failed.
     */
    private void onGetAlbumDetailDone(RequestResult task)
    {
        GetAlbumAndShowRsp rsp = (GetAlbumAndShowRsp) task.getResponse().getBusiRsp();
        // On failure the method returns without setting data, but onTaskDone still delivers the
        // result. Listeners must check for success themselves.
        if (rsp == null || !task.getSucceed()) {
            Logger3.error("discovery.AlbumDetailService", "onGetAlbumDetailTaskDone() result failed, code=" + task.getResultCode() + " msg=" + task.getResultMsg());
            return;
        }
        task.setData(rsp);
        Logger3.debug("discovery.AlbumDetailService", "onGetAlbumDetailTaskDone() result succeed");
        // Pay info is cached, keyed by album id, only when the response carries an album. Without
        // an album nothing is cached, even if itemUserInfo is present.
        if (rsp.album != null) {
            PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, rsp.album.albumID, 0);
        }
    }

    private void onGetAlbumDone(RequestResult task)
    {
        GetAlbumAndShowRsp rsp = (GetAlbumAndShowRsp) task.getResponse().getBusiRsp();
        if (rsp == null || !task.getSucceed()) {
            Logger3.error("discovery.AlbumDetailService", "onGetAlbumTaskDone() result failed, code=" + task.getResultCode() + " msg=" + task.getResultMsg());
            return;
        }
        task.setData(rsp);
        Logger3.debug("discovery.AlbumDetailService", "onGetAlbumTaskDone() result succeed");
        // Same caching rule as onGetAlbumDetailDone, for responses from getAlbum2.
        if (rsp.album != null) {
            PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, rsp.album.albumID, 0);
        }
    }

    private void onGetAlbumCommentDone(RequestResult result, String albumID)
    {
        GetCommentRsp rsp = (GetCommentRsp) result.getResponse().getBusiRsp();
        if (rsp == null || !result.getSucceed()) {
            Logger3.error("discovery.AlbumDetailService", "onGetAlbumCommentTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }
        result.setData(rsp);
        // The intent is created before the checks but is broadcast only when a comment block is
        // present and its total is zero or more. For example, a total of 12 sends 12 and the album
        // id, while a total of -1 sends nothing.
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_comment_total_number");
        if (rsp.commnts != null) {
            int mTotalCommentNum = rsp.commnts.total;
            if (mTotalCommentNum >= 0) {
                intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_comment_number", mTotalCommentNum);
                intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_id", albumID);
                RadioContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
            }
        }
        Logger3.debug("discovery.AlbumDetailService", "onGetAlbumCommentTaskDone() result succeed");
    }

    private void onGetRecommendAlbumDone(RequestResult result)
    {
        GetRelatedAlbumV2Rsp rsp = (GetRelatedAlbumV2Rsp) result.getResponse().getBusiRsp();
        if (rsp == null || !result.getSucceed()) {
            Logger3.error("discovery.AlbumDetailService", "onGetRecommendAlbumTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }
        result.setData(rsp);
        Logger3.debug("discovery.AlbumDetailService", "onGetRecommendAlbumTaskDone() result succeed");
        // Unlike the album handlers, this one caches pay info with a null album id, because the
        // related-album response is not tied to one album.
        PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null, 0);
    }

    private void onGetShowListForAlbumDone(RequestResult result, String albumID)
    {
        GetShowListRsp sl = (GetShowListRsp) result.getResponse().getBusiRsp();
        if (sl == null || !result.getSucceed()) {
            Logger3.error("discovery.AlbumDetailService", "onGetShowListForAlbumTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }
        result.setData(sl);
        Logger3.debug("discovery.AlbumDetailService", "onGetShowListForAlbumTaskDone() result succeed");
        // Uses the two-argument saveItemInfo overload, keyed by the album id that onTaskDone took
        // from the task extras.
        PayCacheManager.getInstance().saveItemInfo(sl.itemUserInfo, albumID);
    }

    private void onGetThirdPartyDone(RequestResult result)
    {
        GetThirdPartyRsp thirdPartyRsp = (GetThirdPartyRsp) result.getResponse().getBusiRsp();
        if (thirdPartyRsp == null || !result.getSucceed()) {
            Logger3.error("discovery.AlbumDetailService", "onGetThirdPartyTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }
        result.setData(thirdPartyRsp);
        Logger3.debug("discovery.AlbumDetailService", "onGetThirdPartyTaskDone() result succeed");
    }

    private void onDoDelAlbumDone(RequestTask requestTask, RequestResult result)
    {
        // A null result is ignored. No data is set and no banner is shown, but onTaskDone still
        // forwards the result.
        if (result != null) {
            if (result.getSucceed()) {
                // On success the response is used without a null check. If it is null, null is set
                // as the data.
                DoDelAlbumRsp rsp = (DoDelAlbumRsp) result.getResponse().getBusiRsp();
                String albumID = requestTask.getExtras().getString("KEY_ALBUM_ID");
                // The deletion event is posted only when the task carried a non-empty album id.
                // The data is set either way.
                if (!TextUtils.isEmpty(albumID)) {
                    EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.StringEvent2(albumID));
                }
                result.setData(rsp);
                return;
            }
            // On failure, this is the only handler here that shows the server message to the user
            // in a banner tip.
            BannerTips.broadcastTip(2, result.getResultMsg(), 1000, null, null);
            Logger3.warn("discovery.AlbumDetailService", "onDoDelAlbumTaskDone() result failed, code = " + result.getResultCode() + "; msg = " + result.getResultMsg());
        }
    }

    private void onDoEditAlbumDone(WorkerTask task, RequestResult result)
    {
        DoEditAlbumRsp rsp = (DoEditAlbumRsp) result.getResponse().getBusiRsp();
        // Extras are copied onto the result before the success check, so even failed results carry
        // the album id.
        result.putAll(((RequestTask) task).getExtras());
        if (rsp == null || !result.getSucceed()) {
            Logger3.error("discovery.AlbumDetailService", "onDoEditAlbumTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }
        result.setData(rsp);
        Logger3.debug("discovery.AlbumDetailService", "onDoEditAlbumTaskDone() result succeed");
    }

    private void onGetAlbumFansTabRankDone(WorkerTask task, RequestResult result)
    {
        GetAlbumFollowerRankListRsp rsp = (GetAlbumFollowerRankListRsp) result.getResponse().getBusiRsp();
        // Copies KEY_IS_REFRESH onto the result for both outcomes, before the failure return.
        result.putAll(((RequestTask) task).getExtras());
        if (rsp == null || !result.getSucceed()) {
            Logger3.error("discovery.AlbumDetailService", "onGetAlbumFansTabRank() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }
        result.setData(rsp);
        Logger3.debug("discovery.AlbumDetailService", "onGetAlbumFansTabRank() result succeed");
    }

    private void onGetAlbumUnlockDone2(WorkerTask task, RequestResult result)
    {
        GetAlbumUnlockTimesRsp rsp = (GetAlbumUnlockTimesRsp) result.getResponse().getBusiRsp();
        // Copies the request extras onto the result before the check, the same pattern as the edit
        // and fan-rank handlers.
        result.putAll(((RequestTask) task).getExtras());
        if (rsp == null || !result.getSucceed()) {
            Logger3.error("discovery.AlbumDetailService", "onGetAlbumUnlockDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }
        result.setData(rsp);
        Logger3.debug("discovery.AlbumDetailService", "onGetAlbumUnlockDone() result succeed");
    }

    public void getAlbumDetailFromDB2(String albumID, BizResultListener listener)
    {
        // The query reports to dbListener, not to this service. Id 10002 there reaches
        // onGetAlbumDetailFromDBDone.
        RadioDBQueryTask s = new RadioDBQueryTask(10002, AlbumDetailBiz.class, listener);
        // The album id is passed as a bound selection argument, not joined into the where text.
        s.setSelection(s.newSelection().where("albumID=?", albumID)).setPriority(BizTask.PRIORITY_NORMAL).execute(this.dbListener);
        Logger3.debug("discovery.AlbumDetailService", "getAlbumDetailFromDB() is executing, albumID=" + albumID);
    }

    /**
     * Empty, so the query result goes to the listener through DbTaskListener without any change.
     */
    private void onGetAlbumDetailFromDBDone(BizTask<DBResult> bizTask, DBResult result)
    {
    }

    public void saveAlbumDetailToDB(AlbumDetailBiz item)
    {
        // Nothing is written when the item or its response is missing, and the caller is not told,
        // apart from a debug log.
        if (item == null || item.getAlbumAndShowRsp == null) {
            Logger3.debug("discovery.AlbumDetailService", "saveAlbumDetailForDB() error, albumDetailBiz data is null");
            return;
        }
        // The write task has no listener, so no caller finds out whether the save worked. The
        // writer always returns 0, even after the save throws.
        RadioDBWriteTask write = new RadioDBWriteTask(10003, null, () -> {
            Logger3.debug("discovery.AlbumDetailService", "saveAlbumDetailForDB() is executing, albumID=" + item.albumID);
            try {
                RadioContext.getInstance().getDBService().save(item, 5);
            } catch (IllegalStateException e) {
                Logger3.error("discovery.AlbumDetailService", "saveAlbumDetailForDB save " + e.getMessage());
            }
            return 0;
        });
        write.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    public void getListOrderFromDB(String albumID, BizResultListener listener)
    {
        RadioDBQueryTask s = new RadioDBQueryTask(10005, ListOrder.class, listener);
        // Id 10005 has no handler in DbTaskListener, so the stored ListOrder rows go to the
        // listener as the query returned them.
        s.setSelection(s.newSelection().where("albumID=?", albumID)).setPriority(BizTask.PRIORITY_NORMAL).execute(this.dbListener);
    }

    public void saveListOrderToDB(String albumID, boolean isListUpOrder)
    {
        // The order is stored as 1 when isListUpOrder is true and 2 when it is false. For example,
        // saveListOrderToDB(id, true) saves ListOrder(id, 1).
        ListOrder item = new ListOrder(albumID, isListUpOrder ? 1 : 2);
        // An anonymous DBWriter that does the same as the lambdas in the other save methods. It
        // catches the same exception and returns the same 0.
        RadioDBWriteTask write = new RadioDBWriteTask(10006, null, new RadioDBWriteTask.DBWriter() {
            @Override
            public int write() {
                try {
                    RadioContext.getInstance().getDBService().save(item, 5);
                } catch (IllegalStateException e) {
                    Logger3.error("discovery.AlbumDetailService", "saveListOrderToDB save " + e.getMessage());
                }
                return 0;
            }
        });
        write.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    public void getAlbumCommentFromDB2(String albumID, BizResultListener listener)
    {
        RadioDBQueryTask s = new RadioDBQueryTask(10010, AlbumCommentBiz.class, listener);
        s.setSelection(s.newSelection().where("albumID=?", albumID)).setPriority(BizTask.PRIORITY_NORMAL).execute(this.dbListener);
        Logger3.debug("discovery.AlbumDetailService", "getAlbumCommentFromDB() is executing, albumID=" + albumID);
    }

    private void onGetAlbumCommentFromDBDone(BizTask<DBResult> bizTask, DBResult result)
    {
        // Copies the query task's extras onto the DB result before it is sent, matching the
        // network handlers that copy extras.
        result.putAll(bizTask.getExtras());
        // A missing cached comment is only logged. The null data still goes to the listener, which
        // must handle the empty case.
        if (result.getData() == null) {
            Logger3.warn("discovery.AlbumDetailService", "onGetAlbumCommentFromDBTaskDone() result == null");
        }
    }

    public void saveAlbumCommentToDB(AlbumCommentBiz item)
    {
        // Same guard as saveAlbumDetailToDB: no write, and no notice to the caller, when the item
        // or its comment response is missing.
        if (item == null || item.getCommentRsp == null) {
            Logger3.debug("discovery.AlbumDetailService", "saveAlbumCommentForDB() error, albumCommentBiz data is null");
            return;
        }
        // Id 10011 with a null listener, so the write runs with no callback and its result is not
        // reported.
        RadioDBWriteTask write = new RadioDBWriteTask(10011, null, () -> {
            Logger3.debug("discovery.AlbumDetailService", "saveAlbumCommentForDB() is executing, albumID=" + item.albumID);
            try {
                RadioContext.getInstance().getDBService().save(item, 5);
            } catch (IllegalStateException e) {
                Logger3.error("discovery.AlbumDetailService", "saveAlbumCommentForDB() save " + e.getMessage());
            }
            return 0;
        });
        write.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Dispatches finished database queries by id, then sends each result, handled or not, to the
     * listener set on the BizTask.
     */
    class DbTaskListener implements WorkerTask.Callback<DBResult> {
        private DbTaskListener()
        {
        }

        @Override
        public void onTaskDone(WorkerTask<DBResult> task, DBResult result)
        {
            switch (task.getId()) {
                case 10002:
                    AlbumDetailService.this.onGetAlbumDetailFromDBDone((BizTask) task, result);
                    break;
                case 10005:
                    // No extra work for the list-order query. The result is forwarded unchanged by
                    // the send after the switch.
                    break;
                case 10010:
                    onGetAlbumCommentFromDBDone((BizTask) task, result);
                    break;
                default:
                    // Unknown ids are only logged here. The send after the switch still delivers
                    // their results.
                    Logger3.warn("discovery.AlbumDetailService", "onTaskDone unhandle bizID=" + task.getId());
                    break;
            }
            ((BizTask) task).sendBizResult(result);
        }
    }
}
