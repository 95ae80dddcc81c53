/*
 * Sends the support post request and routes its completion back. requestSupportPost wraps the
 * arguments in a SupportAddPost and runs it as task 13001, with this service as the task listener.
 * onTaskDone dispatches that id to onSupportAddPost, which logs a failure and passes the result on
 * through task.sendBizResult. The account callbacks do nothing.
 */
package zalrenix;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.support.service.SupportAddPost;

public class SupportService implements AccountBizService, RequestTaskListener {
    /**
     * When true, failed results are forwarded without the warning log.
     */
    private boolean suppressFailLog = false;

    @Override
    public void onAccountChanged(AppAccount appAccount) {
    }

    @Override
    public void onAccountReset() {
    }

    /**
     * 发送扶持上报请求
     */
    public void requestSupportPost(String actionId, String pageId, String refer, String matchId, BizResultListener listener) {
        Logger3.info("SupportService", "requestSupportPost");
        SupportAddPost req = new SupportAddPost(actionId, pageId, refer, matchId);
        new RequestTask(13001, req, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    private void onSupportAddPost(RequestTask task, RequestResult result) {
        Logger3.info("SupportService", "onSupportAddPost");
        if (!suppressFailLog && !result.getSucceed()){
            Logger3.warn("SupportService", "onSupportAddPost() fail");
        }
        // Sent on success and failure alike.
        task.sendBizResult(result);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult result) {
        // Only id 13001 is handled; other task ids are ignored.
        switch (workerTask.getId()) {
            case 13001:
                onSupportAddPost((RequestTask) workerTask, result);
                break;
        }
    }
}
