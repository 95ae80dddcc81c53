/*
 * Asks the server whether free data applies to a uuid and hands the answer to a result listener.
 * getFreeStatus2 checks its inputs, builds a request task with id 15001 and saves the uuid,
 * encrypted uuid and phone number in the task extras. It then runs the task with this object as
 * the done listener. onTaskDone routes finished tasks by id to handleFreeStatusResult. That
 * handler copies the saved strings onto the result, attaches the response when there is one, and
 * always passes the result back to the listener.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetFlowFreeStatusRsp;

import android.text.TextUtils;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.freeflow.service.request.GetFreeFlowRequest;

public class FreeFlowService implements WorkerTask.OnTaskDoneListener, AccountBizService {

    /**
     * Casts the account to AppAccount, so any other type throws ClassCastException here.
     */
    @Override
    public void onAppAccountChanged(Object account) {
        onAccountChanged((AppAccount)account);
    }

    /**
     * Without the king-card flag, both the uuid and the encrypted uuid must be non-empty;
     * otherwise the call only logs and the listener is never called. With the flag set, empty
     * values are sent as they are.
     */
    public void getFreeStatus2(CommonInfo paramCommonInfo, String paramString1, String paramString2, String paramString3, boolean isAvailableKingCard,BizResultListener paramBizResultListener)
    {
        if(!isAvailableKingCard && (TextUtils.isEmpty(paramString1) || TextUtils.isEmpty(paramString2))){
            Logger3.error("FreeFlowService", "getFreeStatus() fail, uuid = " + paramString1 + " ; encryptUuid = " + paramString2);
        }else{
            GetFreeFlowRequest request = new GetFreeFlowRequest(paramCommonInfo, paramString1, paramString2, paramString3,isAvailableKingCard);
            RequestTask task = new RequestTask(15001, request, paramBizResultListener);
            // The extras carry the inputs to the completion side, because the handler only gets
            // the task and its result.
            task.getExtras().putString("FreeFlowService_key_uuid", paramString1);
            task.getExtras().putString("FreeFlowService_key_phone_number", paramString3);
            task.getExtras().putString("FreeFlowService_encrypt_uuid", paramString2);
            // Passing this makes onTaskDone the completion callback for the request.
            task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
            Logger3.info("FreeFlowService", "getFreeStatus() uuid = " + paramString1 + " ; encrypt_uuid = " + paramString2 + " ; phoneNumber = " + paramString3+" ;isKingCard" + isAvailableKingCard);
        }
    }

    public void onAccountChanged(AppAccount account) {

    }

    @Override
    public void reset() {

    }

    /**
     * Keys match those written in getFreeStatus2. Data is set only when the call succeeded and the
     * business response is non-null; failures still reach the listener, just without data.
     */
    private void handleFreeStatusResult(RequestTask paramRequestTask, RequestResult paramRequestResult){
    String str1 = paramRequestTask.getExtras().getString("FreeFlowService_key_uuid");
    String str2 = paramRequestTask.getExtras().getString("FreeFlowService_encrypt_uuid");
    String str3 = paramRequestTask.getExtras().getString("FreeFlowService_key_phone_number");
    paramRequestResult.putString("FreeFlowService_key_uuid", str1);
    paramRequestResult.putString("FreeFlowService_key_phone_number", str3);
    paramRequestResult.putString("FreeFlowService_encrypt_uuid", str2);
    if (paramRequestResult.getSucceed())
    {
      GetFlowFreeStatusRsp localGetFlowFreeStatusRsp = (GetFlowFreeStatusRsp)paramRequestResult.getResponse().getBusiRsp();
      if (localGetFlowFreeStatusRsp != null)
      {
        paramRequestResult.setData(localGetFlowFreeStatusRsp);
        // The free status is logged as true only when IsFree equals 1.
        Logger3.info("FreeFlowService", "onGetFreeStatus() success, free status for uuid " + str1 + " is = " + (localGetFlowFreeStatusRsp.IsFree == 1));
      }
      else
      {
        Logger3.error("FreeFlowService", "onGetFreeStatus() fail, code = " + paramRequestResult.getResultCode() + " ; rsp is null ");
      }
    }
    else
    {
      Logger3.error("FreeFlowService", "onGetFreeStatus() fail, code = " + paramRequestResult.getResultCode() + " ; msg = " + paramRequestResult.getResultMsg());
    }
    paramRequestTask.sendBizResult(paramRequestResult);
  }

    @Override
    public void onTaskDone(WorkerTask task, Object result){
    // Stays -1 in the log if getId itself throws.
    int id = -1;
    try
    {
      id = task.getId();
      switch (id)
      {
      // Must match the id given to the RequestTask in getFreeStatus2; other ids are ignored.
      case 15001:
        handleFreeStatusResult((RequestTask)task, (RequestResult)result);
        break;
      default: 
        break;
      }
    }
    catch (Exception e)
    {
      Logger3.error("FreeFlowService", "FreeFlowService onTaskDone() fail, task id = " + id + " ; e=", e);
    }
  }

}
