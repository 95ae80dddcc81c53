/*
 * Wraps a list of ClickInfo in a ClickReportReq and sends it as a read-type "ClickReport" request
 * without a user id, at normal priority. The account callbacks and onTaskDone have empty bodies,
 * so the result of the request is not passed back to the caller of sendClicks.
 */
package zalrenix;

import ZENTALIO.ClickInfo;
import ZENTALIO.ClickReportReq;
import ZENTALIO.ClickReportRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;

import java.util.ArrayList;

public class ClickReportSender implements AccountBizService, RequestTaskListener {

    public void sendClicks(ArrayList<ClickInfo> clicks) {
        ClickReportReq req = new ClickReportReq(clicks);
        String cmd = "ClickReport";
        TransferRequest transferRequest = new TransferRequest(cmd, TransferRequest.Type.READ, req, ClickReportRsp.class);
        transferRequest.setTransferWithoutUid(true);
        new RequestTask(-1, transferRequest, null)
                .setPriority(BizTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onAccountLogin(AppAccount account) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {

    }
}
