package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoReceiveNewUserPackageReq;
import EVBEBEX.DoReceiveNewUserPackageRsp;
import EVBEBEX.GetNewUserActivityReq;
import EVBEBEX.GetNewUserActivityRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;

/**
 * 新用户活动：取活动内容（47001）与领取礼包（47002），结果的 data 为对应的回包
 */
public class NewUserActivityService implements AccountBizService, RequestTaskListener {

    public void requestNewUserActivity(CommonInfo commonInfo, BizResultListener listener) {
        GetNewUserActivityReq req = new GetNewUserActivityReq(commonInfo);
        TransferRequest request = new TransferRequest("GetNewUserActivity", TransferRequest.Type.READ, req, GetNewUserActivityRsp.class);
        new RequestTask(47001, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    public void receivePackage(CommonInfo commonInfo, String packageId, BizResultListener listener) {
        DoReceiveNewUserPackageReq req = new DoReceiveNewUserPackageReq(commonInfo, packageId);
        TransferRequest request = new TransferRequest("DoReceiveNewUserPackage", TransferRequest.Type.WRITE, req, DoReceiveNewUserPackageRsp.class);
        new RequestTask(47002, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        switch (task.getId()) {
            case 47001:
            case 47002:
                if (result.getSucceed()) {
                    JceStruct rsp = result.getResponse().getBusiRsp();
                    if (rsp != null) {
                        result.setData(rsp);
                    } else {
                        Logger3.error("NewUserActivityService", "task " + task.getId() + " rsp is null");
                    }
                } else {
                    Logger3.error("NewUserActivityService", "task " + task.getId() + " failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
                }
                ((RequestTask) task).sendBizResult(result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccountChanged(AppAccount account) {
    }

    @Override
    public void onAccountReset() {
    }
}
