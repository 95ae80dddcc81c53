/*
 * Runs topic network requests and the topic's local database cache. requestIssue and sendFeedback
 * start RequestTasks whose results come back to onTaskDone, which dispatches by task ID (24001
 * topic, 24004 feedback). Database queries report to IssueDbCallback instead (24002 load, 24005
 * remove item), and saveIssueToDb writes under task 24003. Both callbacks run their handler first
 * and only then call sendBizResult, so listeners see any data or extras the handler set, and
 * unknown IDs are still passed on.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.FeedbackRsp;
import EVBEBEX.GetIssueV2Rsp;
import EVBEBEX.IssueItem;

import android.text.TextUtils;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.issue.model.IssueBiz;
import com.tencent.radio.issue.request.FeedbackRequest;
import com.tencent.radio.issue.request.GetIssueV2Request;

import java.util.ArrayList;

public class IssueService implements WorkerTask.Callback, AccountBizService
{
    class IssueDbCallback implements WorkerTask.Callback<DBResult>
    {
        @Override
        public void onTaskDone(WorkerTask<DBResult> dbResultWorkerTask, DBResult dbResult)
        {
            switch (dbResultWorkerTask.getId())
            {
                case 24002:
                    // The handler runs before sendBizResult, so the listener receives the
                    // KEY_ISSUE_ITEM and KEY_ISSUE_DATA_FOUND values that handleRemoveItemResult
                    // writes.
                    handleIssueQueryResult((BizTask<DBResult>) dbResultWorkerTask, dbResult);
                    break;
                case 24005:
                    handleRemoveItemResult((BizTask<DBResult>) dbResultWorkerTask, dbResult);
                    break;
                default:
                    Logger3.warn("issue.IssueService", "onTaskDone unhandle id=" + dbResultWorkerTask.getId());
                    break;
            }

            ((BizTask<DBResult>) dbResultWorkerTask).sendBizResult(dbResult);
        }
    }

    /**
     * A single callback shared by every database query this service starts.
     */
    private IssueDbCallback dbCallback = new IssueDbCallback();

    /** 反馈 */
    public void sendFeedback(byte feedbackType, String destID, byte topicType, String sourceInfo, BizResultListener listener)
    {
        // Task ID 24004 routes the result to handleFeedbackResult in onTaskDone.
        FeedbackRequest request = new FeedbackRequest(feedbackType, destID, topicType, sourceInfo);
        ((RequestTask) new RequestTask(24004, request, listener).setPriority(BizTask.PRIORITY_NORMAL)).execute(this);
        Logger3.debug("issue.IssueService", "sendFeedBack() is executing, itemType=" + (int) topicType + " ; itemID = " + destID);
    }

    /** 请求话题 */
    public void requestIssue(CommonInfo commonInfo, String issueID, String sourceInfo, BizResultListener listener)
    {
        // An empty topic ID returns before any task starts, so the listener is never called.
        if (TextUtils.isEmpty(issueID))
        {
            Logger3.error("issue.IssueService", "error issueID=" + issueID);
            return;
        }

        GetIssueV2Request request = new GetIssueV2Request(commonInfo, issueID, sourceInfo);
        ((RequestTask) new RequestTask(24001, request, listener).setPriority(BizTask.PRIORITY_NORMAL)).execute(this);
        Logger3.debug("issue.IssueService", "getIssue() is executing, issueID=" + issueID);
    }

    @Override
    public void onAccountChanged(AppAccount appAccount)
    {
    }

    @Override
    public void onTaskDone(WorkerTask workerTask, Object result)
    {
        // Task IDs must match those passed to RequestTask: 24001 for a topic, 24004 for feedback.
        switch (workerTask.getId())
        {
            case 24001:
                handleIssueResult((RequestResult) result);
                break;
            case 24004:
                handleFeedbackResult((RequestResult) result);
                break;
            default:
                Logger3.warn("issue.IssueService", "onTaskDone() unhandle id=" + workerTask.getId());
                break;
        }
        ((RequestTask) workerTask).sendBizResult((RequestResult) result);
    }

    @Override
    public void reset() {}

    private void handleFeedbackResult(RequestResult requestResult)
    {
        FeedbackRsp rsp = (FeedbackRsp) requestResult.getResponse().getBusiRsp();
        if (rsp == null || !requestResult.getSucceed())
        {
            // A failed feedback shows a banner tip with the server's message, and the listener
            // still receives the result afterwards.
            BannerTips.broadcastTip(2, requestResult.getResultMsg(), 1000, null, null);
            Logger3.error("issue.IssueService", "onFeedBack result failed, code = " + requestResult.getResultCode() + " msg=" + requestResult.getResultMsg());
        }
    }

    private void handleIssueResult(RequestResult requestResult)
    {
        GetIssueV2Rsp mGetIssueRsp = (GetIssueV2Rsp) requestResult.getResponse().getBusiRsp();
        if (mGetIssueRsp == null || !requestResult.getSucceed())
        {
            Logger3.error("issue.IssueService", "onGetTopicTaskDone() result failed, code=" + requestResult.getResultCode() + " msg=" + requestResult.getResultMsg());
            return;
        }
        // Storing the response on the result is what hands it to the listener. On failure no data
        // is set, and the item user info goes into the pay cache only on success.
        requestResult.setData(mGetIssueRsp);
        Logger3.debug("issue.IssueService", "onGetIssueTaskDone() result succeed");
        PayCacheManager.getInstance().saveItemInfo(mGetIssueRsp.itemUserInfo, null, 0);
    }

    /**
     * Task 24005 is handled by handleRemoveItemResult, which deletes the item at mIndex from the
     * cached topic and saves it again. The index travels in the task extras under KEY_ISSUE_ITEM,
     * and db_columnName is matched against issueID.
     */
    public void queryIssueItem(String db_columnName, int mIndex, BizResultListener mListener)
    {
        RadioDBQueryTask mQueryTask = new RadioDBQueryTask(24005, IssueBiz.class, mListener);
        mQueryTask.getExtras().putInt("KEY_ISSUE_ITEM", mIndex);
        mQueryTask.setSelection(mQueryTask.newSelection().where("issueID=?", db_columnName));
        mQueryTask.setPriority(BizTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    /**
     * Task 24002 loads the cached IssueBiz whose issueID matches.
     */
    public void queryIssueFromDb(String db_columnName, BizResultListener listener)
    {
        RadioDBQueryTask _task = new RadioDBQueryTask(24002, IssueBiz.class, listener);
        _task.setSelection(_task.newSelection().where("issueID=?", db_columnName));
        _task.setPriority(BizTask.PRIORITY_NORMAL).execute(dbCallback);
        Logger3.debug("issue.IssueService", "getIssueFromDB() is executing, issueID=" + db_columnName);
    }

    public void saveIssueToDb(IssueBiz mIssueBiz)
    {
        // Nothing is written when the topic or its response is missing.
        if (mIssueBiz == null || mIssueBiz.getIssueV2Rsp == null)
        {
            Logger3.debug("issue.IssueService", "saveIssueForDB() error, IssueBiz data is null");
            return;
        }

        // An IllegalStateException from the save is logged and swallowed, and both paths return 0.
        // The write task is started with no callback.
        RadioDBWriteTask writeTask = new RadioDBWriteTask(24003, null, () -> {
            Logger3.debug("issue.IssueService", "getIssueFromDB() is executing, issueID=" + mIssueBiz.issueID);
            try
            {
                RadioContext.getInstance().getAccountDb().save(mIssueBiz, 5);
                return 0;
            }
            catch (IllegalStateException e)
            {
                Logger3.error("issue.IssueService", "saveIssueForDB save " + e.getMessage());
                return 0;
            }
        });
        writeTask.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    private void handleRemoveItemResult(BizTask<DBResult> dbResultBizTask, DBResult dbResult)
    {
        boolean isFound = false;

        if (dbResult.getSucceed())
        {
            // A missing index reads as -1, which skips removal.
            int mIssueItemIndex = dbResultBizTask.getExtras().getInt("KEY_ISSUE_ITEM", -1);
            IssueBiz mIssueBiz;

            if (mIssueItemIndex >= 0)
            {
                mIssueBiz = (IssueBiz) dbResult.getData();

                if (mIssueBiz != null && mIssueBiz.getIssueV2Rsp != null && mIssueBiz.getIssueV2Rsp.stIssueInfo != null &&
                        mIssueBiz.getIssueV2Rsp.stIssueInfo.itemList != null)
                {
                    ArrayList<IssueItem> mIssueItemList = mIssueBiz.getIssueV2Rsp.stIssueInfo.itemList;

                    // An index equal to or past the size is not found. Example: with three items,
                    // index 3 leaves isFound false.
                    if (mIssueItemIndex < mIssueItemList.size())
                    {
                        isFound = true;
                        mIssueItemList.remove(mIssueItemIndex);
                        try
                        {
                            Logger3.debug("issue.IssueService", "remove issue item at " + mIssueItemIndex + "; issueID = " + mIssueBiz.issueID);
                            // The whole topic is saved again. If the save fails, the failure is
                            // only logged and isFound stays true.
                            RadioContext.getInstance().getAccountDb().save(mIssueBiz, 5);
                        }
                        catch (IllegalStateException e)
                        {
                            Logger3.error("issue.IssueService", "saveIssueForDB save " + e.getMessage());
                        }
                    }
                }
            }
        }

        // The index and the found flag are always written, even when the query itself failed.
        dbResult.putInt("KEY_ISSUE_ITEM", dbResultBizTask.getExtras().getInt("KEY_ISSUE_ITEM", -1));
        dbResult.putBoolean("KEY_ISSUE_DATA_FOUND", isFound);
    }

    private void handleIssueQueryResult(BizTask<DBResult> dbResultBizTask, DBResult dbResult)
    {}
}
