/*
 * Sends the two anchor requests and processes their replies before they reach the caller's
 * listener. Each request method wraps a request object in a RequestTask tagged 34001 (recommended
 * anchor list) or 34002 (category list). It runs the task with this service as the task-done
 * listener. onTaskDone uses the tag to pick the matching handler. On success with a non-null body,
 * the handler stores the body as the result data. The result is then passed to the listener in
 * every case.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAnchorCategoryRsp;
import EVBEBEX.GetMoreRecommendAnchorRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.anchor.request.GetAnchorCategoryRequest;
import com.tencent.radio.anchor.request.GetMoreRecommendAnchorRequest;

public class AnchorDataService implements WorkerTask.OnTaskDoneListener, AccountBizService
{

    public AnchorDataService()
    {
    }

    @Override
    public void release()
    {

    }

    /**
     * 获取精选主播列表
     */
    public void requestAnchorList(CommonInfo commonInfo, BizResultListener listener)
    {
        GetMoreRecommendAnchorRequest request = new GetMoreRecommendAnchorRequest(commonInfo);
        // The id set here is what onTaskDone switches on; the view models match the same ids in
        // their handleResult.
        new RequestTask(34001, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        LegacyLogger.debug("AnchorService", "getAnchorList() is executing");
    }

    /**
     * 获取精选主播各分类列表
     */
    public void requestAnchorCategory(CommonInfo commonInfo, String categoryId, int categoryIndex,
                                      BizResultListener listener)
    {
        GetAnchorCategoryRequest request = new GetAnchorCategoryRequest(commonInfo, categoryId, categoryIndex);
        new RequestTask(34002, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        LegacyLogger.debug("AnchorService", "getAnchorCategory() is executing");
    }

    @Override
    public void onTaskDone(WorkerTask task, Object object)
    {
        switch (task.getId())
        {
            case 34001:
                onGetAnchorListTaskDone((RequestResult) object);
                break;
            case 34002:
                onGetAnchorCategoryTaskDone((RequestResult) object);
                break;
            default:
                LegacyLogger.warn("AnchorService", "onTaskDone unhandle id=" + task.getId());
                break;
        }
        ((RequestTask) task).sendBizResult((RequestResult) object);
    }

    private void onGetAnchorListTaskDone(RequestResult result)
    {
        GetMoreRecommendAnchorRsp rsp = (GetMoreRecommendAnchorRsp) result.getResponse().getBusiRsp();
        // The body is used only when the request succeeded and the body is non-null; otherwise
        // only an error is logged.
        if (rsp != null && result.getSucceed())
        {
            // The user info that came with the list is saved to the pay cache before the listener
            // sees the result.
            PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null, 0);
            result.setData(rsp);
            LegacyLogger.debug("AnchorService", "onGetAnchorListTaskDone() result succeed");
        }
        else
        {
            LegacyLogger.error("AnchorService", "onGetAnchorListTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }
    }

    private void onGetAnchorCategoryTaskDone(RequestResult result)
    {
        GetAnchorCategoryRsp rsp = (GetAnchorCategoryRsp) result.getResponse().getBusiRsp();
        // Same rule as the anchor list, but nothing is cached; only the data is attached.
        if (rsp != null && result.getSucceed())
        {
            result.setData(rsp);
            LegacyLogger.debug("AnchorService", "onGetAnchorCategoryTaskDone() result succeed");
        }
        else
        {
            LegacyLogger.error("AnchorService", "onGetAnchorCategoryTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }
    }

    @Override
    public void onAccountChanged(AppAccount newAccount)
    {

    }
}
