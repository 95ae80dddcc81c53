package zalrenix;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.local.download_recommend.request.GetDownloadRecommendRequest;

/**
 * 下载推荐：我的下载为空时推荐的专辑（9004），结果以 GetDownloadRecommondRsp 作为 data 交给观察者。
 */
public class RecommendService implements WorkerTask.Callback<RequestResult>, Callback<AppAccount>
{
    /**
     * Each observer gets its own request; the answer reaches it through handleResult (id 9004).
     */
    public void addObserver(BizResultListener listener)
    {
        GetDownloadRecommendRequest request = new GetDownloadRecommendRequest(null);
        new RequestTask(9004, request, listener).setPriority(BizTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result)
    {
        if (task.getId() == 9004 && result.getSucceed() && result.getResponse() != null)
        {
            result.setData(result.getResponse().getBusiRsp());
        }
        ((RequestTask) task).sendBizResult(result);
    }

    @Override
    public void onResult(AppAccount account)
    {
    }

    @Override
    public void onComplete()
    {
    }
}
