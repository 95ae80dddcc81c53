package zalrenix;

import EVBEBEX.JudgeShowEntranceReq;
import EVBEBEX.JudgeShowEntranceRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;

/**
 * 新用户福利：判断是否展示启动福利入口（47003），结果的 data 为 JudgeShowEntranceRsp
 */
public class UserBenefitService implements AccountBizService, RequestTaskListener {

    public void judgeShowEntrance(BizResultListener listener) {
        TransferRequest request = new TransferRequest(JudgeShowEntranceReq.WNS_COMMAND, TransferRequest.Type.READ, new JudgeShowEntranceReq(0), JudgeShowEntranceRsp.class);
        new RequestTask(47003, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        if (task.getId() != 47003) {
            return;
        }
        if (result.getSucceed()) {
            JceStruct rsp = result.getResponse().getBusiRsp();
            if (rsp != null) {
                result.setData(rsp);
            } else {
                Logger3.error("UserBenefitService", "judgeShowEntrance rsp is null");
            }
        } else {
            Logger3.error("UserBenefitService", "judgeShowEntrance failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }
        ((RequestTask) task).sendBizResult(result);
    }

    @Override
    public void onAccountChanged(AppAccount account) {
    }

    @Override
    public void onAccountReset() {
    }
}
