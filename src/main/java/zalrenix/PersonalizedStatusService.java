/*
 * Reads and writes a per-account personalized recommendation switch on the server and caches it in
 * that user's preferences. queryStatus and changeStatus send requests as tasks 14003 and 14004,
 * with this object as the completion listener, and onTaskDone routes each result by task id.
 * changeCount tracks change requests still in flight. While one is pending, a query result is
 * neither cached nor delivered, so an older server value cannot overwrite the user's new choice.
 * On the wire a status of 0 means enabled, both when sending and when reading back.
 */
package zalrenix;

import EVBEBEX.ChangePersonalizedStatusReq;
import EVBEBEX.ChangePersonalizedStatusRsp;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetPersonalizedStatusReq;
import EVBEBEX.GetPersonalizedStatusRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;

import java.util.concurrent.atomic.AtomicInteger;

public class PersonalizedStatusService implements WorkerTask.OnTaskDoneListener<RequestResult>, AccountBizService
{
    /**
     * Incremented before each change request is sent and decremented when it completes, whether it
     * succeeded or not. A value above zero means at least one change has not finished.
     */
    private AtomicInteger changeCount;

    @Override
    public void onServiceBegin(AppAccount paramAppAccount)
    {
    }

    @Override
    public void onServiceEnd()
    {
    }

    public PersonalizedStatusService()
    {
        changeCount = new AtomicInteger(0);
    }

    public void queryStatus(BizResultListener listener)
    {
        TransferRequest request = new TransferRequest("GetPersonalizedStatus", TransferRequest.Type.READ,
                new GetPersonalizedStatusReq(new CommonInfo()), GetPersonalizedStatusRsp.class);
        // The id 14003 is what onTaskDone matches to reach handleQueryDone, so both must change
        // together.
        RequestTask task = new RequestTask(14003, request, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    public void changeStatus(boolean enabled, BizResultListener listener)
    {
        changeCount.incrementAndGet();
        CommonInfo commonInfo = new CommonInfo();
        // The boolean is inverted for the request: enabled is sent as 0 and disabled as 1, and
        // handleChangeDone reads it back with status == 0.
        ChangePersonalizedStatusReq req = new ChangePersonalizedStatusReq(commonInfo, enabled ? 0 : 1);
        TransferRequest transReq = new TransferRequest("ChangePersonalizedStatus", TransferRequest.Type.WRITE, req,
                ChangePersonalizedStatusRsp.class);
        RequestTask reqTask = new RequestTask(14004, transReq, listener);
        reqTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    public boolean isRecommendEnabled()
    {
        String openId = RadioContext.getInstance().getAccountContext().getUid();
        // The value is read from the current uid's own preferences and defaults to true when
        // nothing has been cached for that user.
        return RadioContext.getInstance().getPrefs().getUserPrefs(openId).getBoolean("setting_personalize_recommend_enable", true);
    }

    private void saveRecommendEnabled(boolean enabled)
    {
        String openId = RadioContext.getInstance().getAccountContext().getUid();
        RadioContext.getInstance().getPrefs().getUserPrefs(openId).edit()
                .putBoolean("setting_personalize_recommend_enable", enabled)
                .apply();
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult result)
    {
        // A task with any other id is ignored here, and its listener gets no result from this
        // class.
        switch (workerTask.getId())
        {
            case 14003:
                handleQueryDone(workerTask, result);
                break;

            case 14004:
                handleChangeDone(workerTask, result);
                break;
        }
    }

    private void handleQueryDone(WorkerTask<RequestResult> workerTask, RequestResult result)
    {
        // A pending change wins. The query result is dropped without caching, and its listener is
        // never called.
        if (changeCount.get() > 0)
        {
            Logger3.debug("PersonalizedStatusService", "onGetPersonalizedStatusDone: user has changed the status");
        }
        else
        {
            GetPersonalizedStatusRsp rsp = (GetPersonalizedStatusRsp) result.getResponse().getData();
            if (rsp != null)
            {
                Logger3.debug("PersonalizedStatusService", "onGetPersonalizedStatusDone: status=" + rsp.status);
                // The value is cached only on success, but a response object that arrived with a
                // failure is still passed on below.
                if (result.getSucceed())
                {
                    saveRecommendEnabled(rsp.status == 0);
                }
            }
            else
            {
                Logger3.warn("PersonalizedStatusService", "onGetPersonalizedStatusDone: failed, code=" + result.getResultCode()
                    + ", msg=" + result.getResultMsg());
            }
            // Both branches reach here, so the listener also receives the result when rsp is null,
            // with null as its data.
            result.setData(rsp);
            ((RequestTask) workerTask).sendBizResult(result);
        }
    }

    private void handleChangeDone(WorkerTask<RequestResult> workerTask, RequestResult result)
    {
        // The counter drops before the success check, so a failed change also stops blocking later
        // query results.
        changeCount.decrementAndGet();
        Logger3.debug("PersonalizedStatusService", "onChangePersonalizedStatusDone: code=" +
                result.getResultCode());
        if (result.getSucceed())
        {
            // On success the cached value is taken from the request that was sent, not from the
            // response.
            ChangePersonalizedStatusReq req = (ChangePersonalizedStatusReq) result.getRequest().getData();
            saveRecommendEnabled(req.status == 0);
        }
        // The response is forwarded to the listener whether or not the change succeeded.
        ChangePersonalizedStatusRsp changeRsp = (ChangePersonalizedStatusRsp) result.getResponse().getData();
        result.setData(changeRsp);
        ((RequestTask) workerTask).sendBizResult(result);
    }
}
