/*
 * Runs the news network requests and the local cache for the details and tags of an issue. Network
 * tasks run with this service as their completion listener: onTaskDone matches the task id,
 * attaches the parsed response as the result data and forwards it to the caller's
 * BizResultListener with sendBizResult. Cache reads query the account database by issueId and pass
 * through DbResultCallback, which logs failures and forwards the same way. Cache writes replace
 * conflicting rows and report to no one. The user's chosen tags are kept in shared preferences,
 * which both view models read.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAutoNewsDetailRsp;
import EVBEBEX.GetAutoNewsTagRsp;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.newsaggregation.model.AutoNewsDetailBiz;
import com.tencent.radio.newsaggregation.model.AutoNewsTagBiz;
import com.tencent.radio.newsaggregation.request.GetAutoNewsDetailRequest;
import com.tencent.radio.newsaggregation.request.GetAutoNewsTagRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 导读和专区
 */
public class NewsAggregationService implements AccountBizService, RequestTaskListener {
    /**
     * A single callback instance shared by every database query issued here.
     */
    private DbResultCallback dbCallback = new DbResultCallback();

    /**
     * Account changes and clears are ignored; cached rows and saved tags are left as they are.
     */
    @Override
    public void onAccountChanged(AppAccount appAccount) {
    }

    @Override
    public void onAccountCleared() {
    }

    /**
     * Ids match those set in getAutoNewsDetail2 (30001) and getAutoNewsTag2 (30002); for any other
     * id no result is forwarded, so the caller never hears back.
     */
    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        switch (task.getId()) {
            case 30001: { //导读详情请求
                onDetailTaskDone((RequestTask) task, result);
            }
            break;
            case 30002: { //导读标签请求
                onTagTaskDone((RequestTask) task, result);
            }
            break;
            default:
                break;
        }
    }

    /**
     * The listener is stored on the task while this service is the execution callback, so the
     * caller gets its BizResult only after onDetailTaskDone has attached the response. commonInfo
     * and a null filterTags are handed to the request unchanged.
     */
    public void getAutoNewsDetail2(CommonInfo commonInfo, String issueId, ArrayList<String> filterTags, String categoryId, BizResultListener listener) {
        GetAutoNewsDetailRequest request = new GetAutoNewsDetailRequest(commonInfo, issueId, filterTags, categoryId);
        RequestTask task = new RequestTask(30001, request, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("NewsAggregationService", "getAutoNewsDetail()," +
                "issueId =" + issueId);
    }

    /**
     * Same flow as the detail request but for tags, finishing in onTagTaskDone; the tag view model
     * always sends a fresh isRefresh=1 commonInfo.
     */
    public void getAutoNewsTag2(CommonInfo commonInfo, String issueId, BizResultListener listener) {
        GetAutoNewsTagRequest request = new GetAutoNewsTagRequest(commonInfo, issueId);
        RequestTask task = new RequestTask(30002, request, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("NewsAggregationService", "getAutoNewsTag(),issueId =" + issueId);
    }

    private void onDetailTaskDone(RequestTask requestTask, RequestResult requestResult) {
        // Copies the task's extras into the result so the listener can read them alongside the
        // data.
        requestResult.putAll(requestTask.getExtras());

        if (requestResult.getSucceed()) {
            // 返回结果数据
            GetAutoNewsDetailRsp rsp = (GetAutoNewsDetailRsp) requestResult.getResponse().getBusiRsp();
            // Every branch forwards the result exactly once; with a missing body the result goes
            // out with no data set, and the view model's own null check skips the update.
            if (rsp == null) {
                LegacyLogger.error("NewsAggregationService", "onGetAutoNewsDetailTaskDone() rsp is null");
                requestTask.sendBizResult(requestResult);
            } else {
                requestResult.setData(rsp);
                requestTask.sendBizResult(requestResult);
                LegacyLogger.debug("NewsAggregationService", "onGetAutoNewsDetailTaskDone() result succeed");
            }
        } else {
            LegacyLogger.error("NewsAggregationService", "onGetAutoNewsDetailTaskDone() result failed, " +
                    "code=" + requestResult.getResultCode() + " msg=" + requestResult.getResultMsg());
            requestTask.sendBizResult(requestResult);
        }
    }

    /**
     * Mirrors onDetailTaskDone for tag replies: data is set only for a non-null body, and the
     * result is forwarded on success, on an empty body and on failure alike.
     */
    private void onTagTaskDone(RequestTask requestTask, RequestResult requestResult) {
        requestResult.putAll(requestTask.getExtras());

        if (requestResult.getSucceed()) {
            GetAutoNewsTagRsp rsp = (GetAutoNewsTagRsp) requestResult.getResponse().getBusiRsp();
            if (rsp == null) {
                LegacyLogger.error("NewsAggregationService", "onGetAutoNewsTagTaskDone() rsp is null");
                requestTask.sendBizResult(requestResult);
            } else {
                requestResult.setData(rsp);
                requestTask.sendBizResult(requestResult);
                LegacyLogger.debug("NewsAggregationService", "onGetAutoNewsTagTaskDone() result succeed");
            }
        } else {
            LegacyLogger.error("NewsAggregationService", "onGetAutoNewsTagTaskDone() result failed, " +
                    "code=" + requestResult.getResultCode() + " msg=" + requestResult.getResultMsg());
            requestTask.sendBizResult(requestResult);
        }
    }

    /**
     * The write runs as a background database task with a null listener, so callers learn nothing
     * of the outcome; a record without a response is only logged, not saved.
     */
    public void saveAutoNewsDetail(AutoNewsDetailBiz autoNewsDetailBiz) {
        if ((autoNewsDetailBiz != null) && (autoNewsDetailBiz.getAutoNewsDetailRsp != null)) {
            new RadioDBWriteTask(30006, null, () -> {
                Logger3.debug("NewsAggregationService", "saveAutoNewsDetailForDB() is executing," +
                        "issueId = " + autoNewsDetailBiz.issueId);
                long newRow = 0;
                try {
                    // CONFLICT_REPLACE replaces a conflicting row instead of failing, so repeated
                    // first pages for one issue overwrite each other when the constraints declared
                    // for AutoNewsDetailBiz make them conflict.
                    newRow = RadioContext.getInstance().getAccountDb().save(autoNewsDetailBiz, SQLiteDatabase.CONFLICT_REPLACE);
                } catch (IllegalStateException e) {
                    // The exception is logged and the returned row id stays 0.
                    Logger3.error("NewsAggregationService", "saveAutoNewsDetailForDB save " + e.getMessage());
                }

                return (int) newRow;
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        } else {
            Logger3.debug("NewsAggregationService", "saveAutoNewsDetailForDB() error,autoNewsDetailBize " +
                    "data is null");
        }
    }

    /**
     * Same write path as saveAutoNewsDetail, for tag replies.
     */
    public void saveAutoNewsTag(AutoNewsTagBiz autoNewsTagBiz) {
        if ((autoNewsTagBiz != null) && (autoNewsTagBiz.getAutoNewsTagRsp != null)) {
            new RadioDBWriteTask(30007, null, () -> {
                Logger3.debug("NewsAggregationService", "saveAutoNewsTagForDB() is executing," +
                        "issueId = " + autoNewsTagBiz.issueId);
                long newRow = 0;
                try {
                    newRow = RadioContext.getInstance().getAccountDb().save(autoNewsTagBiz, SQLiteDatabase.CONFLICT_REPLACE);
                } catch (IllegalStateException e) {
                    Logger3.error("NewsAggregationService", "saveAutoNewsTagForDB save " + e.getMessage());
                }

                return (int) newRow;
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        } else {
            Logger3.debug("NewsAggregationService", "saveAutoNewsTagForDB() error,autoNewsTagBiz" +
                    " data is null");
        }
    }

    /**
     * apply() writes asynchronously; passing null removes the stored set, so getSelectedTags then
     * returns null.
     */
    public void saveSelectedTags(@Nullable HashSet<String> tags) {
        SharedPreferences preferences = AppContext.getInstance().getPreferenceProvider().getPreferences();
        preferences.edit().putStringSet("KEY_NEWS_TAG_SELECTED_LIST", tags).apply();
    }

    /**
     * Returns null when nothing is saved; callers treat null, an empty set and a set containing
     * "全部类型" alike. The returned set belongs to SharedPreferences and must not be modified.
     */
    @Nullable
    public Set<String> getSelectedTags() {
        SharedPreferences preferences = AppContext.getInstance().getPreferenceProvider().getPreferences();
        return preferences.getStringSet("KEY_NEWS_TAG_SELECTED_LIST", null);
    }

    /**
     * The query result, id 30003, goes to dbCallback first and then to the listener; the page view
     * model casts its data to AutoNewsDetailBiz.
     */
    public void getAutoNewsDetailFromDb(String issueId, BizResultListener listener) {
        RadioDBQueryTask task = new RadioDBQueryTask(
                30003, AutoNewsDetailBiz.class, listener);
        task.setSelection(task.newSelection().where("issueId=?", issueId))
                .setPriority(BizTask.PRIORITY_NORMAL).execute(dbCallback);
        LegacyLogger.debug("NewsAggregationService", "getAutoNewsDetailFromDB() is executing, issuId="
                + issueId);
    }

    /**
     * Same as the detail query but for AutoNewsTagBiz under id 30004.
     */
    public void getAutoNewsTagFromDb(String issueId, BizResultListener listener) {
        RadioDBQueryTask task = new RadioDBQueryTask(
                30004, AutoNewsTagBiz.class, listener);
        task.setSelection(task.newSelection().where("issueId=?", issueId))
                .setPriority(BizTask.PRIORITY_NORMAL).execute(dbCallback);
        LegacyLogger.debug("NewsAggregationService", "getAutoNewsTagFromDB() is executing, issuId="
                + issueId);
    }

    /**
     * Logs only failed results; successes are silent.
     */
    private void logDbFailure(BizTask<DBResult> task, DBResult result, String message) {
        if (!result.getSucceed()) {
            LegacyLogger.error("NewsAggregationService", message + " failed");
        }
    }

    /**
     * Held as the single instance in dbCallback; the private constructor leaves creation to this
     * service.
     */
    class DbResultCallback implements WorkerTask.OnTaskDoneListener<DBResult> {
        private DbResultCallback() {
        }

        @Override
        public void onTaskDone(WorkerTask<DBResult> task, DBResult result) {

            // After the id-specific logging, every result is forwarded whatever its id or outcome,
            // so the listener set on the task always hears back.
            switch (task.getId()) {
                case 30003: { //数据库查询导读详情
                    logDbFailure((BizTask<DBResult>) task, result, "getAutoNewsDetailFromDB()");
                }
                break;
                case 30004: { //数据库查询导读标签
                    logDbFailure((BizTask<DBResult>) task, result, "getAutoNewsTagFromDB()");
                }
                break;
                default:
                    break;
            }
            ((BizTask<DBResult>) task).sendBizResult(result);
        }
    }
}
