/*
 * Sends a specific-feedback request and returns its outcome through the caller's BizCallback.
 * addSpecificFeedback wraps the request in a write-type TransferRequest that names its response
 * class, then runs it as RequestTask 15011 with this object as the listener. onTaskResult
 * dispatches on the task id to handleFeedbackResult, which attaches the response body and forwards
 * the result. Account events need no action.
 */
package zalrenix;

import EVBEBEX.AddSpecificFeedbackReq;
import EVBEBEX.AddSpecificFeedbackRsp;
import EVBEBEX.CommonInfo;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;

import java.util.ArrayList;
import com.tencent.app.base.business.BizCallback;

public class FeedbackService implements AccountBizService, TaskResultListener
{
    public void addSpecificFeedback(CommonInfo commonInfo,
                                    int iServiceId,
                                    ArrayList<Integer> options,
                                    String sSuggest,
                                    String sPhone,
                                    BizCallback callback)
    {
        AddSpecificFeedbackReq addSpecificFeedbackReq = new AddSpecificFeedbackReq(commonInfo,
            iServiceId, options, sSuggest, sPhone);
        TransferRequest transferRequest = new TransferRequest("AddSpecificFeedback",
            TransferRequest.Type.WRITE, addSpecificFeedbackReq, AddSpecificFeedbackRsp.class);
        // onTaskResult dispatches on this id, so changing it here requires the same change in its
        // switch.
        new RequestTask(15011, transferRequest, callback)
            .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * The response body is set as data only when the call succeeded and returned a non-null body,
     * but the result is forwarded in every case, so the callback also receives failures.
     */
    private void handleFeedbackResult(RequestTask task, RequestResult result, String smsg)
    {
        if (result.getSucceed())
        {
            JceStruct rsp = result.getResponse().getBusiRsp();
            if (rsp != null)
            {
                result.setData(rsp);
                Logger.debug("FeedbackService", smsg + " result succeed");
            }
            else
            {
                Logger.error("FeedbackService", smsg + " rsp is null");
            }
        }
        else
        {
            Logger.error("FeedbackService",
                smsg + " result failed, code=" + result.getResultCode() + " msg=" + result
                    .getResultMsg());
        }
        task.sendBizResult(result);
    }

    /***** TaskResultListener implements *****/
    @Override
    public void onTaskResult(WorkerTask<RequestResult> result, RequestResult requestResult)
    {
        switch (result.getId())
        {
            case 15011:
                handleFeedbackResult((RequestTask) result, requestResult, "onSendFeedback()");
                break;
            // Handled the same way as 15011; only the log label differs.
            case 15012:
                handleFeedbackResult((RequestTask) result, requestResult, "onGetFeedbackOption()");
                break;
            // Results with any other id are dropped without sendBizResult, so their callbacks
            // receive nothing from here.
            default:
                break;
        }
    }

    /***** AccountStateListener implements *****/
    @Override
    public void onAccountChanged(AppAccount account)
    {
    }

    /**
     * No state here depends on the account, so clearing it needs no action.
     */
    @Override
    public void onAccountCleared()
    {
    }
}
