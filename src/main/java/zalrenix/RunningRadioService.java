/*
 * Sends the running feature's network requests and reads and writes the cached card list. Each
 * request method wraps its request in a TransferRequest and runs a RequestTask under its own task
 * ID with this service as callback. onTaskDone dispatches by that ID, stores a successful response
 * as the result data, and then forwards the result to the listener. Card lists are loaded from and
 * saved to the account database through separate DB tasks.
 */
package zalrenix;

import EVBEBEX.AlbumCadence;
import EVBEBEX.CadenceSimpling;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetRunningAlbumReq;
import EVBEBEX.GetRunningAlbumRsp;
import EVBEBEX.GetRunningCardReq;
import EVBEBEX.GetRunningCardRsp;
import EVBEBEX.ReportRunningReq;
import EVBEBEX.ReportRunningRsp;
import EVBEBEX.ShowCadence;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.running.model.RunningCardListBiz;

import java.util.ArrayList;

public class RunningRadioService implements WorkerTask.Callback<RequestResult>, AccountBizService
{

    /**
     * Receives the results of the DB query tasks started by getRunningCardListFromDB.
     */
    private BizTaskResultSender dbManager;

    public RunningRadioService() {
        dbManager = new BizTaskResultSender();
    }


    public void getRunningCard2(CommonInfo common, final BizResultListener listenner) {
        // A null common info is replaced by a new one; either way isRefresh is set to 1, which
        // also changes the caller's object.
        common = common == null ? new CommonInfo() : common;
        common.isRefresh = 1;
        GetRunningCardReq runningCardReq = new GetRunningCardReq(common);
        TransferRequest req = new TransferRequest("GetRunningCard", TransferRequest.Type.READ, runningCardReq, GetRunningCardRsp.class);
        new RequestTask(38001, req, listenner)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
        Logger3.debug("RadioRunningService", "getRunningCard() is executing");
    }

    public void reportRunningResult2(AlbumCadence cadence, ArrayList<ShowCadence> showCadences, ArrayList<CadenceSimpling> simplings,
                                      final BizResultListener listenner) {
        // The report is sent with no CommonInfo, unlike getRunningCard2.
        ReportRunningReq reportRunningReq = new ReportRunningReq(null, cadence, showCadences, simplings);
        TransferRequest req = new TransferRequest("ReportRunning", TransferRequest.Type.READ, reportRunningReq, ReportRunningRsp.class);
        // Task ID 38009 gets no response processing in onTaskDone; the listener receives the
        // result as it arrives.
        new RequestTask(38009, req, listenner)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
        Logger3.debug("RadioRunningService", "reportRunningResult() is executing");
    }

    public void getRunningAlbum2(String albumId, final BizResultListener listenner) {
        GetRunningAlbumReq runningAlbumReq = new GetRunningAlbumReq(null, albumId);
        TransferRequest req = new TransferRequest("GetRunningAlbum", TransferRequest.Type.READ, runningAlbumReq, GetRunningAlbumRsp.class);
        new RequestTask(38010, req, listenner)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
        Logger3.debug("RadioRunningService", "getRunningAlbum() is executing");
    }

    @Override
    public void onAccountChanged(AppAccount appAccount) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        // The case IDs must match the IDs given to each RequestTask; 38009 and unknown IDs skip
        // response processing.
        switch (task.getId()) {
            case 38001:
                onGetRunningCardDone(result);
                break;
            case 38009:
                break;
            case 38010:
                onGetRunningAlbumDone(result);
                break;
            default:
                Logger3.warn("RadioRunningService", "onTaskDone() unhandle id=" + task.getId());
        }
        ((RequestTask)task).sendBizResult(result);
    }

    private void onGetRunningCardDone(RequestResult result) {
        GetRunningCardRsp rsp = (GetRunningCardRsp) result.getResponse().getBusiRsp();
        // On failure or an empty response the data is left unset and only logged; the listener
        // still receives the result.
        if (rsp == null || !result.getSucceed()) {
            Logger3.error("RadioRunningService", "onGetRunningCardTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }

        // Storing the typed response as result data is what lets the listener read it.
        result.setData(rsp);
        Logger3.debug("RadioRunningService", "onGetRunningCardTaskDone() result succeed");
    }

    private void onGetRunningAlbumDone(RequestResult result) {
        GetRunningAlbumRsp rsp = (GetRunningAlbumRsp) result.getResponse().getBusiRsp();
        // Same rule as for the card list: failure leaves the data unset.
        if (rsp == null || !result.getSucceed()) {
            Logger3.error("RadioRunningService", "onGetRunningAlbumTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }

        result.setData(rsp);
        Logger3.debug("RadioRunningService", "onGetRunningAlbumTaskDone() result succeed");
    }

    public void getRunningCardListFromDB(final BizResultListener listener) {
        RadioDBQueryTask task = new RadioDBQueryTask(38002, RunningCardListBiz.class, false, listener);
        task.setSelection(task.newSelection()
                .where("uid=?", "uid"))
                .setPriority(BizTask.PRIORITY_NORMAL)
                .execute(dbManager);
        Logger3.debug("RadioRunningService", ("getRunningCardListBizFromDB() is executing"));
    }

    public void saveRunningCardListToDB(GetRunningCardRsp rsp) {
        // Null or album-less responses are not saved, so an empty response never overwrites a
        // stored card list.
        if (rsp== null || RadioUtil.isCollectionEmpty(rsp.albumList)) {
            Logger3.debug("RadioRunningService", "saveRunningCardListBizToDB() error, RankListDetailBiz data is null");
            return;
        }

        // The wrapper is built before the task runs, and the job writes this final object on the
        // DB task.
        final RunningCardListBiz runningCardListBiz = new RunningCardListBiz(rsp);
        new RadioDBWriteTask(38004, null, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute() {
                Logger3.debug("RadioRunningService", "saveRunningCardListBizToDB() is executing");
                RadioContext.getInstance().getAccountDb().save(runningCardListBiz, 5);
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL)
                .execute();
    }
}
