package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetTopicDetailRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.topicdetail.request.GetTopicDetailRequest;

/**
 * 专题播放列表的分页拉取：首页结果 id 12001，后续页 12002，结果数据为 GetTopicDetailRsp。
 */
public class ShowListService implements AccountBizService, RequestTaskListener {

    @Override
    public void onAccountChanged(AppAccount appAccount) {
    }

    @Override
    public void onAccountCleared() {
    }

    public void getTopicDetail(CommonInfo commonInfo, String topicId, BizResultListener listener) {
        commonInfo.isRefresh = 1;
        send(12001, commonInfo, topicId, listener);
    }

    public void getMoreTopicDetail(CommonInfo commonInfo, String topicId, BizResultListener listener) {
        commonInfo.isRefresh = 0;
        send(12002, commonInfo, topicId, listener);
    }

    private void send(int id, CommonInfo commonInfo, String topicId, BizResultListener listener) {
        RequestTask task = new RequestTask(id, new GetTopicDetailRequest(commonInfo, topicId), listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        RequestTask requestTask = (RequestTask) task;
        result.putAll(requestTask.getExtras());
        if (result.getSucceed()) {
            GetTopicDetailRsp rsp = (GetTopicDetailRsp) result.getResponse().getBusiRsp();
            if (rsp != null) {
                result.setData(rsp);
            }
        } else {
            Logger3.error("ShowListService", "getTopicDetail failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }
        requestTask.sendBizResult(result);
    }
}
