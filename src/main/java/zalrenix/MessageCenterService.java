/*
 * Issues message-center network requests as RequestTasks, with itself as the task listener.
 * onTaskDone post-processes each finished task and forwards the result to the BizResultListener
 * given at request time. requestCommentLikeList chooses id 31013 for a refresh and 31015 for a
 * load-more, so callers tell the two apart by id. onTaskDone handles the known ids and calls
 * sendBizResult afterwards, whatever the id or outcome.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCommentLikeListRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.message.service.request.ClearMsgListRequest;
import com.tencent.radio.message.service.request.GetCommentLikeListRequest;

public class MessageCenterService implements AccountBizService, RequestTaskListener {

    @Override
    public void onServiceStart(AppAccount account) {
        Logger.v("MessageCenterService", "Service begins");
    }

    @Override
    public void onServiceStop() {
        Logger.v("MessageCenterService", "Service ends");
    }

    public void requestClearMsgList(CommonInfo commonInfo, BizResultListener listener, boolean silent) {
        ClearMsgListRequest request = new ClearMsgListRequest(commonInfo);
        (new RequestTask(31006, request, listener, silent))
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    public void requestCommentLikeList(CommonInfo commonInfo, String commentId,
                                       BizResultListener listener, boolean refresh) {
        GetCommentLikeListRequest request = new GetCommentLikeListRequest(commonInfo, commentId);
        int requestId = refresh ? 31013 : 31015;
        RequestTask requestTask = new RequestTask(requestId, request, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> requestTask, RequestResult result) {
        int id = requestTask.getId();
        switch (id) {
            case 31006: {
                // A failed clear is only logged here, and the caller still receives the result.
                if (!result.getSucceed()) {
                    Logger.e("MessageCenterService", "ClearMsgList result failed, code=" +
                            result.getResultCode() + " msg=" + result.getResultMsg());
                }
                break;
            }

            case 31013:
            case 31015:
                // This must run before sendBizResult below, because listeners read the unwrapped
                // response through getData.
                handleCommentLikeResult(result);
                break;
            default:
                break;
        }
        RequestTask task = (RequestTask) requestTask;
        task.sendBizResult(result);
    }

    private void handleCommentLikeResult(RequestResult result) {
        if (result.getSucceed()) {
            GetCommentLikeListRsp commentLikeRsp = (GetCommentLikeListRsp) result.getResponse().getData();
            // Copies the decoded response into the result's own data slot, where the view models
            // cast it to GetCommentLikeListRsp.
            result.setData(commentLikeRsp);
            Logger.i("MessageCenterService", "onGetCommentLike is succeed!");
        } else {
            Logger.e("MessageCenterService", "onGetCommentLike is failed,errorcode:" + result.getResultCode() + "  reason:" + result.getResultMsg());
        }
    }
}
