/*
 * Fetches share content from the server and hands the result to the caller's listener.
 * requestShareContent stores a caller-chosen type in the task extras and starts the task with this
 * object as the callback. When the task finishes, the handler copies that type into the result and
 * attaches the response as data only on success. Every finished task, success or not, is passed to
 * its listener through sendBizResult.
 */
package zalrenix;

import EVBEBEX.GetShareContentRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.share.service.request.GetShareContentRequest;

public class ShareContentService implements WorkerTask.Callback<RequestResult>, AccountBizService
{


    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult result)
    {
        // Only id 51001, the id used by requestShareContent, gets result processing; others are
        // logged but still forwarded below.
        switch (workerTask.getId())
        {
            case 51001:
                handleShareContentResult((RequestTask) workerTask, result);
                break;
            default:
                Logger3.warn("ShareContentService", "onTaskDone unhandled id=" + workerTask.getId());
        }

        // Runs after the switch for every id, so the listener always gets the result; on failure
        // it arrives without data set.
        RequestTask task = (RequestTask) workerTask;
        task.sendBizResult(result);
    }

    @Override
    public void onAccountChanged(AppAccount account)
    {

    }

    @Override
    public void onAccountCleared()
    {

    }

    /**
     * 请求分享文案的
     * @param type  结果中以 SHARE_TYPE_POS 带回的类型
     * @param sourceType  传给后台的分享来源
     */
    public void requestShareContent(int type, String contentId , String contentType, String sourceType, BizResultListener bizListener)
    {
        GetShareContentRequest request = new GetShareContentRequest(contentId, contentType, sourceType);
        // The listener is given to the task here and receives the result only through
        // sendBizResult in onTaskDone.
        RequestTask task = new RequestTask(51001, request, bizListener);
        //记录类型，处理结果时取回
        task.getExtras().putInt("SHARE_TYPE_POS", type);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }
    /**
     * 处理分享文案请求结果
     */
    private void handleShareContentResult(RequestTask task, RequestResult result)
    {
        // The type is read back from the task extras, with -1 when it was never stored.
        GetShareContentRsp rsp = (GetShareContentRsp) result.getResponse().getBusiRsp();
        int pos = task.getExtras().getInt("SHARE_TYPE_POS", -1);
        // Copied before the success check, so the listener can tell which request a failed result
        // belongs to.
        result.putInt("SHARE_TYPE_POS", pos);

        boolean resultSuccess = rsp != null && result.getSucceed();
        if (resultSuccess)
        {
            // Only on success is the response attached; a listener should check for missing data
            // before using it.
            result.setData(rsp);
            Logger3.debug("ShareContentService", "onGetShareContent() result succeed");
        }
        else
        {
            Logger3.error("ShareContentService",
                    "onGetShareContent() result failed, code=" + result.getResultCode() + " msg="
                            + result.getResultMsg());
        }
    }

}
