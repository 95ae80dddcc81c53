package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSpecialSingerPageRsp;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.profile.model.SpecialAnchorBiz;
import com.tencent.radio.profile.service.request.GetSpecialSingerPageRequest;

/**
 * Loads special singer page data from the network and the account database and saves it back;
 * login and logout need no work here.
 */
public class SpecialAnchorService implements AccountBizService, RequestTaskListener
{
    private static final String TAG = "SpecialAnchorService";

    private BizTaskResultSender dataStore = new BizTaskResultSender();


    @Override
    public void onLogin(AppAccount account)
    {

    }

    @Override
    public void onLogout()
    {

    }

    /**
     * Get special singer page data from network
     *
     * @param commonInfo common information for special singer page data
     * @param listener a listener used to listen request task results
     */
    public void getSpecialSingerPage2(CommonInfo commonInfo, BizResultListener listener)
    {
        GetSpecialSingerPageRequest request = new GetSpecialSingerPageRequest(commonInfo);
        // Ids 2047 and 2050 must both stay in onTaskDone, or the response is passed on without
        // being parsed into data.
        RequestTask requestTask = new RequestTask(2047, request, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug(TAG, "getSpecialSingerPage() is executing");
    }

    /**
     * Get special singer page data from network under a second task id
     *
     * @param commonInfo common information for special singer page data
     * @param listener a listener used to listen request task results
     */
    public void getSpecialSingerPageV2(CommonInfo commonInfo, BizResultListener listener)
    {
        GetSpecialSingerPageRequest request = new GetSpecialSingerPageRequest(commonInfo);
        // Same request as getSpecialSingerPage2; only the task id differs.
        RequestTask requestTask = new RequestTask(2050, request,
                listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug(TAG, "getSpecialSingerPage() is executing");
    }

    /**
     * Get special singer page data from database
     *
     * @param listener a listener used to listen db task results
     */
    public void getSpecialSingerPageFromDb(BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(2048,
                SpecialAnchorBiz.class, listener);
        // Results go to dataStore, not to this class, so onTaskDone never sees id 2048.
        task.setSelection(task.newSelection().where("mBizID=?", "bizID"))
                .setPriority(BizTask.PRIORITY_NORMAL)
                .execute(dataStore);
        Logger3.debug(TAG, "getSpecialSingerPageFromDB() is executing");
    }

    /**
     * Save special singer page data into database
     *
     * @param bean special singer page object
     */
    public void saveSpecialSingerPageToDb(final SpecialAnchorBiz bean)
    {
        // A null bean or response is logged and nothing is written.
        if (bean == null || bean.mRsp == null) {
            LegacyLogger.debug(TAG, "saveSpecialSingerPageToDB() error, data is null");
        } else {
            RadioDBWriteTask task = new RadioDBWriteTask(
                    2049, null, () ->
            {
                LegacyLogger.debug(TAG, "saveSpecialSingerPageToDB() is executing");
                try {
                    // CONFLICT_REPLACE replaces an existing row that has the same key instead of
                    // failing the insert.
                    RadioContext.getInstance().getAccountDb()
                            .save(bean, SQLiteDatabase.CONFLICT_REPLACE);
                } catch (IllegalStateException e) {
                    Logger3.error(TAG, "saveCategoryTabForDB save " + e.getMessage());
                }
                return 0;
            });
            task.setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    /**
     * Called when a request task is done
     *
     * @param task request task
     * @param requestResult server request result object
     */
    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult requestResult)
    {
        // Unknown ids still reach sendBizResult afterwards; only the response parsing is skipped.
        switch (task.getId()) {
            case 2047:
            case 2050:
                handleSpecialSingerPageResult(requestResult);
                break;
            default:
                LegacyLogger.warn(TAG, "onTaskDone() unhandle id=" + task.getId());
                break;
        }

        ((RequestTask) task).sendBizResult(requestResult);
    }

    /**
     * Process response from server request result
     *
     * @param result interact with the server response object
     */
    private void handleSpecialSingerPageResult(RequestResult result)
    {
        final GetSpecialSingerPageRsp rsp = (GetSpecialSingerPageRsp) result.getResponse().getBusiRsp();
        // Data is set only when a response is present and the request succeeded; otherwise
        // listeners get the result without data.
        if (rsp != null && result.getSucceed()) {
            result.setData(rsp);
            LegacyLogger.debug(TAG, "onGetSpecialSingerPageTaskDone() result succeed");
        } else {
            LegacyLogger.error(TAG, "onGetSpecialSingerPageTaskDone() result failed, code="
                    + result.getResultCode() + " msg=" + result.getResultMsg());
        }
    }
}
