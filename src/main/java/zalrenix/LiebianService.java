/*
 * Sends invite-campaign requests as RequestTasks and processes each result before the caller sees
 * it. Each request method builds a task with a numeric id (52001 for the campaign config, 52003
 * for adding an inviter) and runs it with this object as the result handler. onTaskDone routes by
 * that id to a handler that stores the typed response as the result's data, but only on success
 * with a non-null response. The result is then always forwarded to the task's listener, whether
 * the handler succeeded or failed, or the id was unknown.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetLiebianConfRsp;
import EVBEBEX.GetLiebianUserConfRsp;
import EVBEBEX.LiebianAddMyInviterRsp;

import android.util.Log;

import androidx.annotation.NonNull;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.liebian.GetLiebianAddMyInviterRequest;
import com.tencent.radio.liebian.GetLiebianConfRequest;

// 拉新活动配置与邀请人相关请求
public class LiebianService implements AccountBizService, RequestResultHandler
{
    private static final String TAG = "liebian.LiebianService";

    @Override
    public void onAccountChanged(AppAccount account) {
        Logger3.verbose(TAG, "Service begins");
    }

    @Override
    public void onComplete() {
        Logger3.verbose(TAG, "Service begins");
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> requestResultWorkerTask, RequestResult requestResult) {
        // These ids must match the ones given to RequestTask in the request methods; 52002 goes to
        // the user-config handler.
        switch (requestResultWorkerTask.getId()) {
            case 52001:
                handleConfResult(requestResult);
                break;
            case 52002:
                handleUserConfResult(requestResult);
                break;
            case 52003:
                handleAddInviterResult(requestResult);
                break;
            default:
                Log.e(TAG, "onTaskDone: unknown error");
                break;
        }
        ((RequestTask) requestResultWorkerTask).sendBizResult(requestResult);
    }

    public void requestLiebianConf(CommonInfo commonInfo, BizResultListener callback) {
        GetLiebianConfRequest request = new GetLiebianConfRequest(commonInfo);
        // 建立任务
        RequestTask task = new RequestTask(52001, request, callback, true);
        // Passing this as the handler makes onTaskDone run first, so the callback only gets the
        // result after the data has been set.
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug(TAG, "getLiebianConf() is executing");
    }

    public void requestAddMyInviter(CommonInfo commonInfo, String code, BizResultListener callback) {
        // The code is sent exactly as passed in; SchemaRouter passes the text it found between the
        // configured prefix and suffix.
        GetLiebianAddMyInviterRequest request = new GetLiebianAddMyInviterRequest(commonInfo, code);
        // 建立任务
        RequestTask task = new RequestTask(52003, request, callback, true);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug(TAG, "getLiebianAddMyInviter() is executing");
    }

    /**
     * On success the GetLiebianConfRsp becomes the result data, which
     * SchemaRouter.requestInviteConf reads back with getData; on failure no data is set here and
     * only the code and message are logged.
     */
    private void handleConfResult(@NonNull RequestResult requestResult) {
        GetLiebianConfRsp rsp = (GetLiebianConfRsp) requestResult.getResponse().getBusiRsp();
        if (rsp != null && requestResult.getSucceed()) {
            requestResult.setData(rsp);
            Logger3.debug(TAG, "onGetLiebianConfTaskDone() result succeed");
        } else {
            Logger3.error(TAG, "onGetLiebianConfTaskDone() result failed"
                    + ", code=" + requestResult.getResultCode()
                    + " msg=" + requestResult.getResultMsg());
        }
    }

    /**
     * Uses the same pattern as the config handler, with GetLiebianUserConfRsp as the typed
     * response.
     */
    private void handleUserConfResult(@NonNull RequestResult requestResult) {
        GetLiebianUserConfRsp rsp = (GetLiebianUserConfRsp) requestResult.getResponse().getBusiRsp();
        if (rsp != null && requestResult.getSucceed()) {
            requestResult.setData(rsp);
            Logger3.debug(TAG, "onGetLiebianUserConfTaskDone() result succeed");
        } else {
            Logger3.error(TAG, "onGetLiebianUserConfTaskDone() result failed"
                    + ", code=" + requestResult.getResultCode()
                    + " msg=" + requestResult.getResultMsg());
        }
    }

    /**
     * A failed call leaves the data unset, and SchemaRouter.handleInviteCode treats null data as
     * not processed.
     */
    private void handleAddInviterResult(@NonNull RequestResult requestResult) {
        LiebianAddMyInviterRsp rsp = (LiebianAddMyInviterRsp) requestResult.getResponse().getBusiRsp();
        if (rsp != null && requestResult.getSucceed()) {
            requestResult.setData(rsp);
            Logger3.debug(TAG, "onGetLiebianAddMyInviterTaskDone() result succeed");
        } else {
            Logger3.error(TAG, "onGetLiebianAddMyInviterTaskDone() result failed"
                    + ", code=" + requestResult.getResultCode()
                    + " msg=" + requestResult.getResultMsg());
        }
    }
}
