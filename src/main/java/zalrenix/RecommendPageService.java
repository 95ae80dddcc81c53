/*
 * Runs the recommendation page's network requests and local database reads and writes, and hands
 * their results back to callers' BizResultListeners. Network tasks run with this object as their
 * callback, so onTaskDone picks a handler by task id, fills the RequestResult data from the
 * response and sends the result. Database queries use the inner DbTaskCallback, which does the
 * same for DBResult. The only shared mutable state is forYouRequesting, which lets one GetForYou
 * request run at a time and is cleared on the main thread after that request finishes.
 */
package zalrenix;

import EVBEBEX.CategoryChooseReq;
import EVBEBEX.CategoryChooseRsp;
import EVBEBEX.CommonInfo;
import EVBEBEX.GDTAdvReqinfo;
import EVBEBEX.GetForYouRsp;
import EVBEBEX.GetMyCategoryChooseReq;
import EVBEBEX.GetMyCategoryChooseRsp;
import EVBEBEX.SecondCategoryIdsItem;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.changetab.request.CategoryChooseRequest;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.recommend.model.RecommendBiz;
import com.tencent.radio.recommend.model.RecommendClickedRecord;
import com.tencent.radio.recommend.request.GetForYouRequest;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

public class RecommendPageService implements WorkerTask.Callback, AccountBizService {
    // Set while a GetForYou request is in flight, so that concurrent requests are ignored
    private AtomicBoolean forYouRequesting = new AtomicBoolean(false);
    /**
     * One instance handles every query task, so the ids of database tasks go through their own
     * switch and not through onTaskDone.
     */
    private DbTaskCallback dbCallback = new DbTaskCallback();

    @Override
    public void onAccountChanged(Object obj) {
        // Casts the untyped account object to AppAccount and forwards it to the typed overload.
        onAccountChanged((AppAccount) obj);
    }

    public void getForYouRecommend2(final CommonInfo info, final ArrayList<String> list, final BizResultListener listener, int requestType, final boolean isFromUserRefresh) {
        // compareAndSet claims the flag in one atomic step; a call made while a request is running
        // is only logged, and its listener is never called.
        if (this.forYouRequesting.compareAndSet(false, true)) {
            RadioContext.getInstance().getComputeExecutor().submit(() -> {
                GDTAdvReqinfo gdtRequestInfo = GdtReporter.getGdtRequestInfo();
                // Every for-you request asks for an ad refresh on the ad info it sends.
                gdtRequestInfo.refreshAdv = 1;
                GetForYouRequest request = new GetForYouRequest(info, list, 0, gdtRequestInfo);
                RequestTask task;
                // Type 1 uses id 35006 and carries the user-refresh flag; any other type uses
                // 35001. Both ids reach the same branch in onTaskDone.
                if (requestType == 1) {
                    task = new RequestTask(35006, request, listener);
                    // handleForYouResult copies this extra into the result, so the listener can
                    // read it.
                    task.getExtras().putBoolean("IS_USER_REFRESH", isFromUserRefresh);
                } else {
                    task = new RequestTask(35001, request, listener);
                }
                task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
                Logger3.debug("RecommendPageService", "getForYouRecommend() is executing");
            });
        } else {
            Logger3.warn("RecommendPageService", "current time, GetForYou Request is excuting,ignore this request");
        }
    }

    public void reportCategory(@Nullable CommonInfo commonInfo, ArrayList<String> categorys, @Nullable BizResultListener listener) {
        // If RadioUtil finds the category list empty, no request is sent and the listener is never
        // called.
        if (!RadioUtil.isCollectionEmpty(categorys)) {
            CategoryChooseRequest request = new CategoryChooseRequest(commonInfo, categorys);
            new RequestTask(35007, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
            Logger3.info("RecommendPageService", "reprotCategory:" + categorys.toString());
            return;
        }
        Logger3.info("RecommendPageService", "selectedHobby Num is 0");
    }

    public void loadRecommendBiz(String bizId, BizResultListener listener) {
        RadioDBQueryTask task = new RadioDBQueryTask(35002, RecommendBiz.class, true, listener);
        // The completion goes to dbCallback under id 35002 and reaches the listener as a DBResult.
        task.setSelection(task.newSelection().where("mBizID=?", bizId)).setPriority(BizTask.PRIORITY_NORMAL).execute(this.dbCallback);
    }

    @Override
    public void onTaskDone(WorkerTask task, Object data) {
        // Ids 35001 and 35006 are for-you requests, 35007 is the category report, and 35008 and
        // 35009 read and write the category choice. An unknown id is only logged, and its result
        // is never sent.
        switch (task.getId()) {
            case 35001:
            case 35006:
                handleForYouResult((RequestResult) data, (RequestTask) task);
                ((RequestTask) task).sendBizResult((RequestResult) data);
                // The flag is cleared by a post to the main thread, so new for-you calls are
                // dropped until that post has run, even though the result has already been sent.
                MainThreadUtils.postToMain(() -> this.forYouRequesting.set(false));
                return;
            case 35007:
                // This branch fills the data but does not call sendBizResult, so the listener of a
                // 35007 task gets no result from here.
                handleCategoryChooseResult((RequestResult) data, (RequestTask) task);
                return;
            case 35008:
            case 35009:
                RequestResult result = (RequestResult) data;
                // The extras are merged in, and the data is the raw response data, not a typed
                // business response.
                result.putAll(((RequestTask) task).getExtras());
                // When the response is null the data stays unset, and the result is still sent.
                if (result.getResponse() != null) {
                    result.setData(result.getResponse().getData());
                }
                ((RequestTask) task).sendBizResult(result);
                return;
            default:
                Logger3.warn("RecommendPageService", "onTaskDone unhandle id = " + task.getId());
                return;
        }
    }

    private void handleForYouResult(RequestResult requestResult, RequestTask task) {
        requestResult.putAll(task.getExtras());
        if (requestResult.getResponse() != null) {
            // The business response is cast to GetForYouRsp; any other type would throw a
            // ClassCastException.
            requestResult.setData((GetForYouRsp) requestResult.getResponse().getBusiRsp());
        }
        Logger3.info("RecommendPageService", "onGetForYouRecommendTaskDone() result succeed");
    }

    private void handleCategoryChooseResult(RequestResult requestResult, RequestTask task) {
        requestResult.putAll(task.getExtras());
        if (requestResult.getResponse() != null) {
            requestResult.setData((CategoryChooseRsp) requestResult.getResponse().getBusiRsp());
        }
        Logger3.info("RecommendPageService", "onCategoryChooseTaskDone result:" + requestResult.getSucceed());
    }

    @Override
    public void onComplete() {
    }

    private void handleBizQueryResult(BizTask<DBResult> task, DBResult dbResult) {
    }

    public void onAccountChanged(AppAccount account) {
    }

    /**
     * Each DBResult is sent to the task's listener after the switch, including results for unknown
     * ids. onTaskDone in the outer class works differently and drops unknown ids.
     */
    class DbTaskCallback implements WorkerTask.Callback<DBResult> {
        private DbTaskCallback() {
        }

        @Override
        public void onTaskDone(WorkerTask<DBResult> task, DBResult dbResult) {
            switch (task.getId()) {
                case 35002:
                    RecommendPageService.this.handleBizQueryResult((BizTask) task, dbResult);
                    break;
                case 35005:
                    RecommendPageService.this.handleClickRecordQuery((BizTask) task, dbResult);
                    break;
                default:
                    LegacyLogger.warn("RecommendPageService", "onTaskDone unhandle bizID=" + task.getId());
                    break;
            }
            ((BizTask) task).sendBizResult(dbResult);
        }
    }

    public void saveForYouRecommendToDB2(ArrayList<RowData> headList, ArrayList<RowData> albumList, ArrayList<String> historyList, CommonInfo commonInfo) {
        // The save is skipped only when both lists are empty; one list with items is enough to
        // save.
        if (RadioUtil.isCollectionEmpty(headList) && RadioUtil.isCollectionEmpty(albumList)) {
            Logger3.debug("RecommendPageService", "saveForYouRecommendToDB() error, headList and albumList is empty");
            return;
        }
        final RecommendBiz biz = new RecommendBiz();
        // ArrayList.clone makes a shallow copy, so later changes to the caller's lists do not
        // change the saved object, but the row objects are still shared.
        biz.mHeaderList = headList != null ? (ArrayList) headList.clone() : null;
        biz.mAlbumList = albumList != null ? (ArrayList) albumList.clone() : null;
        biz.mHistoryList = historyList != null ? (ArrayList) historyList.clone() : null;
        biz.mCommonInfo = commonInfo;
        // Every snapshot uses this fixed id, so loadRecommendBiz called with the same id reads it
        // back.
        biz.mBizID = "RECOMMENDID";
        // The write has no listener. The job returns 0 whether the save worked or threw
        // IllegalStateException, so callers never learn whether it failed.
        new RadioDBWriteTask(35003, null, () -> {
            Logger3.debug("RecommendPageService", "saveForYouRecommendToDB is excuting ");
            try {
                RadioContext.getInstance().getGuestDb().save(biz, 5);
                return 0;
            } catch (IllegalStateException e) {
                Logger3.error("RecommendPageService", "saveForYouRecommendToDB() save" + e.getMessage());
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    public void getMyCategoryChoose(BizResultListener listener) {
        // The request is built with null common info.
        GetMyCategoryChooseReq request = new GetMyCategoryChooseReq(null);
        TransferRequest transferRequest = new TransferRequest("GetMyCategoryChoose", TransferRequest.Type.READ, request, GetMyCategoryChooseRsp.class);
        new RequestTask(35008, transferRequest, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    public void categoryChoose(ArrayList<String> mycategory, Map<String, SecondCategoryIdsItem> map, int type, int source, BizResultListener listener) {
        CategoryChooseReq request = new CategoryChooseReq(null, mycategory, map, type, source);
        // The choice is sent as a write transfer with the given type and source; its completion
        // goes through the 35009 branch.
        TransferRequest transferRequest = new TransferRequest("CategoryChoose", TransferRequest.Type.WRITE, request, CategoryChooseRsp.class);
        new RequestTask(35009, transferRequest, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    public void saveClickRecord(final RecommendClickedRecord record) {
        if (record != null) {
            // A fixed recommendID is stamped on the record, so queryClickRecords, which selects on
            // that value, can find it; a null record is ignored.
            record.recommendID = "RECOMMENDCLICKRECORD";
            new RadioDBWriteTask(35004, null, new RadioDBWriteTask.JobListener() {
                @Override
                public int execute() {
                    try {
                        RadioContext.getInstance().getGuestDb().save(record, 5);
                        return 0;
                    } catch (IllegalStateException e) {
                        Logger3.error("RecommendPageService", "saveForYouRecommendClickRecordToDB() save" + e.getMessage());
                        return 0;
                    }
                }
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    public void queryClickRecords(BizResultListener listener) {
        RadioDBQueryTask task = new RadioDBQueryTask(35005, RecommendClickedRecord.class, true, listener);
        task.setSelection(task.newSelection().where("recommendID=?", "RECOMMENDCLICKRECORD")).setPriority(BizTask.PRIORITY_NORMAL).execute(this.dbCallback);
    }

    private void handleClickRecordQuery(BizTask<DBResult> task, DBResult dbResult) {
        if (dbResult.getSucceed()) {
            // The data is cast and stored again, so a result of any other type throws a
            // ClassCastException here before it reaches the listener.
            dbResult.setData((RecommendClickedRecord) dbResult.getData());
        }
    }
}
