/*
 * Sends the two feedback network requests: one fetches the options for a feedback type, the other
 * submits a chosen feedback. Each request is wrapped in a RequestTask whose id, 15012 for options
 * and 15011 for submission, tells onTaskDone which one finished. Both ids go through
 * handleFeedbackResult, which attaches the business response and hands the result to the caller's
 * listener. Account changes are ignored.
 */
package zalrenix;

import EVBEBEX.AddSpecificFeedbackReq;
import EVBEBEX.AddSpecificFeedbackRsp;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetSpecificFeedbackOptionReq;
import EVBEBEX.GetSpecificFeedbackOptionRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;

import java.util.ArrayList;

public class FeedbackRequestService implements AccountBizService, RequestTaskListener {
   private void handleFeedbackResult(RequestTask task, RequestResult result, String tag) {
      // On success with a response body, that body becomes the result data. In every case,
      // including failure or a missing body, sendBizResult is still called, so the listener always
      // gets an answer.
      if(result.getSucceed()) {
         JceStruct rsp = result.getResponse().getBusiRsp();
         if(rsp != null) {
            result.setData(rsp);
            Logger3.debug("FeedbackService", tag + " result succeed");
         } else {
            Logger3.error("FeedbackService", tag + " rsp is null");
         }
      } else {
         Logger3.error("FeedbackService", tag + " result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
      }

      task.sendBizResult(result);
   }

   @Override
   public void onAccountChanged(AppAccount account) {
   }

   @Override
   public void onAccountReset() {
   }

   @Override
   public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
      // Ids other than these two are ignored, so such tasks get no result from this service.
      switch(task.getId()) {
         case 15011:
            this.handleFeedbackResult((RequestTask)task, result, "onSendFeedback()");
            break;
         case 15012:
            this.handleFeedbackResult((RequestTask)task, result, "onGetFeedbackOption()");
            break;
         default:
            break;
      }
   }

   /**
    * Asks for the feedback options of one type (and show); the result comes back under id 15012.
    */
   public void requestFeedbackOptions(CommonInfo commonInfo, int type, String showId, BizResultListener listener) {
      GetSpecificFeedbackOptionReq reqObj = new GetSpecificFeedbackOptionReq();
      reqObj.commonInfo = commonInfo;
      reqObj.type = type;
      reqObj.showId = showId;
      // The options request is sent as READ, while sendFeedback uses WRITE.
      TransferRequest request = new TransferRequest("GetSpecificFeedbackOption", TransferRequest.Type.READ, reqObj, GetSpecificFeedbackOptionRsp.class);
      new RequestTask(15012, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
   }

   public void sendFeedback(CommonInfo commonInfo, int classificationId, ArrayList<Integer> optionIds, String content, String aiseeInfo, BizResultListener listener) {
      // aiseeInfo is sent in the same request as the classification, the chosen option ids and the
      // free text.
      AddSpecificFeedbackReq reqObj = new AddSpecificFeedbackReq(commonInfo, classificationId, optionIds, content, aiseeInfo);
      TransferRequest request = new TransferRequest("AddSpecificFeedback", TransferRequest.Type.WRITE, reqObj, AddSpecificFeedbackRsp.class);
      RequestTask param = new RequestTask(15011, request, listener);
      param.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
   }
}
