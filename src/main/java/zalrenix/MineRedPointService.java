/*
 * Fetches a red-point flag from the server and sends operation reports, each as a request task
 * that completes in onTaskDone. Flag replies are unpacked by parseNetResponse, which yields the
 * business response only for a successful reply that has a response, and are then forwarded to the
 * caller's listener. Reports are sent with no listener.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRedPointFlagReq;
import EVBEBEX.GetRedPointFlagRsp;
import EVBEBEX.ReportRecord;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.report.DoReportRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class MineRedPointService implements AccountBizService, RequestTaskListener {
    @Override
    public void onServiceStart(AppAccount account) {
        Logger3.verbose("MineRedPointService", "Service begins");
    }

    @Override
    public void onComplete() {
        Logger3.verbose("MineRedPointService", "Service ends");
    }

    public void getRedPointFlag(CommonInfo info, int businessFlag, BizResultListener listener) {
        RequestTask task = new RequestTask(2032, new TransferRequest("GetRedPointFlag", TransferRequest.Type.READ, new GetRedPointFlagReq(info, businessFlag), GetRedPointFlagRsp.class), listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Reports an operation with no extra fields.
     */
    public void reportRedPoint(int operationID) {
        reportRedPointOperation(operationID, null, null);
    }

    /**
     * The two optional values go into the report's data map under keys 46 and 45 through
     * ReportFieldUtil, and the report is sent as a single-record request.
     */
    public void reportRedPointOperation(int operationID, String reportValue46, String reportValue45) {
        ReportRecord report = new ReportRecord();
        report.operationID = operationID;
        report.data = new HashMap();
        ReportFieldUtil.putIfNotNull(report.data, 46, reportValue46);
        ReportFieldUtil.putIfNotNull(report.data, 45, reportValue45);
        sendReport(report);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        switch (task.getId()) {
            case 2032:
                onGetRedPointFlagDone((RequestTask) task, result);
                return;
            case 2054:
                if (!result.getSucceed()) {
                    Logger3.error("MineRedPointService", "clearRedPointFlag result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
                }
                ((RequestTask) task).sendBizResult(result);
                return;
            default:
                return;
        }
    }

    /**
     * Wraps one record in a list and sends it under id 5001 with no listener; a null report sends
     * nothing.
     */
    private void sendReport(ReportRecord report) {
        if (report != null) {
            ArrayList<ReportRecord> reports = new ArrayList();
            reports.add(report);
            new RequestTask(5001, new DoReportRequest(reports), null).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        }
    }

    private void onGetRedPointFlagDone(RequestTask task, RequestResult result) {
        result.setData((GetRedPointFlagRsp) parseNetResponse(task, result));
        task.sendBizResult(result);
    }

    /**
     * Returns null on failure or a missing response, after logging the command name. The caller
     * still forwards the result, so the listener then sees null data.
     */
    private static JceStruct parseNetResponse(RequestTask task, RequestResult result) {
        String str = "MineRedPointService";
        String msgFormat = "getNetRsp() cmd=";
        String valueOf = String.valueOf(((TransferRequest) result.getRequest()).getCmd());
        if (result.getSucceed()) {
            if (result.getResponse() != null) {
                return result.getResponse().getBusiRsp();
            }
            Logger3.warn(str, "" + msgFormat + valueOf + " rsp=null");
        } else {
            Logger3.warn(str, "" + msgFormat + valueOf + " code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }
        return null;
    }
}
