/*
 * Requests a target id for a program and channel over the "TafMid" read command and passes the
 * outcome to the caller's listener. requestMid wraps a TafMidRequest in a RequestTask tagged 17001
 * and runs it with the shared taskListener. That listener runs handleMidResult for that id and
 * then forwards the result. Account changes and clear have no effect here.
 */
package com.tencent.radio.intent;

import EVBEBEX.TafMidReq;
import EVBEBEX.TafMidRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;

import zalrenix.AccountBizService;
import zalrenix.BizResultListener;
import zalrenix.RadioLogger;
import zalrenix.RequestTaskListener;

public class RadioMidService implements AccountBizService
{
    @Override
    public void setAccount(Object account)
    {
        // Casts to AppAccount and delegates to the typed overload, so any other object type raises
        // ClassCastException.
        setAccount((AppAccount) account);
    }

    public static class TafMidRequest extends TransferRequest
    {
        public static final String CMD = "TafMid";

        public TafMidRequest(int programId, String channelId)
        {
            super(CMD, Type.READ, new TafMidReq(programId, channelId), TafMidRsp.class);
        }
    }

    private RequestTaskListener taskListener = new RequestTaskListener()
    {
        @Override
        public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result)
        {
            // The task id chooses the post-processing; only 17001, the id requestMid uses,
            // extracts data, and other ids are just logged.
            switch (task.getId()) {
                case 17001:
                    handleMidResult(result);
                    break;
                default:
                    RadioLogger.debug("RadioMidService", "mRequestTaskListener unhandle id=" + task.getId());
                    break;
            }
            // Forwarding runs after the switch, so the listener of a 17001 task already sees the
            // target id stored in the result.
            BizTask bizTask = (BizTask) task;
            bizTask.sendBizResult(result);
        }
    };

    @Override
    public void clear()
    {
    }

    public void setAccount(AppAccount appAccount)
    {
    }

    public void requestMid(int id, String channelId, BizResultListener listener)
    {
        TafMidRequest request = new TafMidRequest(id, channelId);
        new RequestTask(17001, request, listener, true).setPriority(RequestTask.PRIORITY_NORMAL).execute(taskListener);
    }

    private void handleMidResult(RequestResult result)
    {
        TafMidRsp rsp = (TafMidRsp)result.getResponse().getBusiRsp();
        // A missing response body and a failed result both take the error branch, which leaves the
        // result's data as it was.
        if (rsp == null || !result.getSucceed()) {
            RadioLogger.error("RadioMidService","onGetIdTaskDone failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        } else {
            result.setData(rsp.targetid);
        }
    }
}
