/*
 * Issues two kinds of broadcast requests, detail (task ID 19001) and show (19006), as RequestTasks
 * that report back to this service. When a task finishes, onTaskDone picks the handler by task ID;
 * on success the handler stores the business response as the result data. onTaskDone then forwards
 * the result to the caller's BizResultListener whether it succeeded or not. Both requests carry
 * the current server time in whole seconds.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetBroadcastDetailRsp;
import EVBEBEX.GetBroadcastShowRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.broadcast.broadcastdetail.request.GetBroadcastDetailRequest;
import com.tencent.radio.broadcast.broadcastdetail.request.GetBroadcastShowRequest;

public class BroadcastDetailService implements WorkerTask.OnTaskDoneListener<RequestResult>, AccountBizService
{
    public void getBroadcastDetail(String broadcastID, CommonInfo commonInfo, String sourceInfo,
                                   BizResultListener listener)
    {
        // Network failures are not ignored by default.
        getBroadcastDetail(broadcastID, commonInfo, sourceInfo, listener, false);
    }

    public void getBroadcastDetail(String broadcastID, CommonInfo commonInfo, String sourceInfo,
                                   BizResultListener listener, boolean ignoreNetworkFailure)
    {
        // Milliseconds are divided by 1000, then narrowed to int; e.g. 1,700,000,000,123 ms
        // becomes 1,700,000,000 seconds, which fits below the int maximum of 2,147,483,647.
        int date = (int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000L);
        GetBroadcastDetailRequest request = new GetBroadcastDetailRequest(commonInfo, broadcastID, date, sourceInfo);
        // This ID must stay equal to the case in onTaskDone; otherwise the response reaches the
        // default branch and is never attached as data.
        RequestTask requestTask = new RequestTask(
                19001, request, listener, ignoreNetworkFailure);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);

        Logger3.debug("broadcast.BroadcastDetailService", "getBroadcastDetail() is executing, broadcastID=" + broadcastID);
    }

    public void getBroadcastShow(String broadcastShowID, CommonInfo commonInfo, String sourceInfo,
                                 BizResultListener listener)
    {

        int date = (int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000L);
        GetBroadcastShowRequest request = new GetBroadcastShowRequest(commonInfo, broadcastShowID, date, sourceInfo);
        // This constructor takes no ignoreNetworkFailure flag, unlike the detail request.
        RequestTask requestTask = new RequestTask(
                19006, request, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);

        Logger3.debug("broadcast.BroadcastDetailService", "getBroadcastShow() is executing, broadcastShowID=" + broadcastShowID);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult requestResult)
    {
        // Handlers run before sendBizResult, so the listener already sees any data they set. Tasks
        // with an unknown ID are still forwarded, and every task reaching here is cast to
        // RequestTask.
        switch (workerTask.getId())
        {
        case 19001:
            handleGetBroadcastDetailResult(requestResult);
            break;
        case 19006:
            handleGetBroadcastShowResult(workerTask, requestResult);
            break;
        default:
            Logger3.warn("broadcast.BroadcastDetailService", "onTaskDone() unhandle id=" + workerTask.getId());
            break;
        }

        ((RequestTask)workerTask).sendBizResult(requestResult);
    }

    private void handleGetBroadcastDetailResult(RequestResult result)
    {
        // On failure no data is set, so listeners must check the result's success flag rather than
        // rely on the data.
        GetBroadcastDetailRsp resp = (GetBroadcastDetailRsp) result.getResponse().getBusiRsp();
        if (resp != null && result.getSucceed())
        {
            result.setData(resp);
            Logger3.debug("broadcast.BroadcastDetailService", "onGetBroadcastDetailTaskDone() result succeed");
        }
        else
        {
            Logger3.error("broadcast.BroadcastDetailService", "onGetBroadcastDetailTaskDone() result failed, code=" +
                    result.getResultCode() + " msg=" + result.getResultMsg());
        }
    }

    private void handleGetBroadcastShowResult(WorkerTask<RequestResult> workerTask, RequestResult requestResult)
    {
        GetBroadcastShowRsp resp = (GetBroadcastShowRsp) requestResult.getResponse().getBusiRsp();
        if (resp != null && requestResult.getSucceed())
        {
            requestResult.setData(resp);
            Logger3.debug("broadcast.BroadcastDetailService", "onGetBroadcastShowTaskDone() result succeed");
        }
        else
        {
            Logger3.error("broadcast.BroadcastDetailService", "onGetBroadcastShowTaskDone() result failed, code=" +
                    requestResult.getResultCode() + " msg=" + requestResult.getResultMsg());
        }
    }

    /**
     * The service holds no per-account state, so account changes need no handling.
     */
    @Override
    public void onCurrentAccountChanged(AppAccount appAccount)
    {

    }

    @Override
    public void onCurrentAccountCleared()
    {

    }
}
