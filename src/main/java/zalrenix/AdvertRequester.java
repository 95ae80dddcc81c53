/*
 * Sends advert fetch requests through the app's request layer and routes each reply back to the
 * caller's listener. Each public method builds a request body and wraps it in a RequestTask with a
 * fixed command id and a transfer request naming the remote call and response class. The task then
 * runs at normal priority with this object as its completion callback. onTaskDone copies the
 * task's extras into the result, lifts the response data onto it and hands it to the listener held
 * by the task. The login and logout hooks do nothing.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAdvertReq;
import EVBEBEX.GetAdvertRsp;
import EVBEBEX.GetGlobalAdvertReq;
import EVBEBEX.GetGlobalAdvertRsp;

import TianShu.AdPosItem;
import TianShu.CommInfo;
import TianShu.GetAdsReq;
import TianShu.GetAdsRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.advert.tainshu.TianShuTransferRequest;

import java.util.ArrayList;

public class AdvertRequester implements WorkerTask.Callback<RequestResult>, AccountBizService {

    /**
     * Asks for advert type 1; the secondary variant below asks for type 2 over the same path.
     */
    public void requestAdvert(CommonInfo ci, final BizResultListener listener) {
        requestAdvertOfType(ci, 1, listener);
    }

    public void requestAdvertSecondary(CommonInfo ci, final BizResultListener listener) {
        requestAdvertOfType(ci, 2, listener);
    }

    /**
     * A null ci is replaced by a fresh CommonInfo, and isRefresh is then forced to 1 on whichever
     * object is used, including the caller's own instance.
     */
    private void requestAdvertOfType(CommonInfo ci, int type, final BizResultListener listener) {
        if (ci == null) {
            ci = new CommonInfo();
        }
        ci.isRefresh = 1;

        // getGdtRequestInfo is annotated @WorkerThread and runs synchronously here, so it runs on
        // whatever thread calls requestAdvert.
        GetAdvertReq req = new GetAdvertReq(ci, GdtReporter.getGdtRequestInfo(), type);
        RequestTask task = new RequestTask(22001, new TransferRequest
                ("GetAdvert", TransferRequest.Type.READ, req, GetAdvertRsp.class), listener);
        // The type goes into the task extras so that onTaskDone copies it into the result, letting
        // the listener tell primary and secondary replies apart.
        task.getExtras().putInt("REQUEST_TYPE_MASK", type);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    public void requestGlobalAdvert(CommonInfo ci, int requestType, final BizResultListener listener) {
        if (ci == null) {
            ci = new CommonInfo();
        }
        ci.isRefresh = 1;

        GetGlobalAdvertReq req = new GetGlobalAdvertReq(ci, requestType);
        RequestTask task = new RequestTask(22002, new TransferRequest
                ("GetGlobalAdvert", TransferRequest.Type.READ, req, GetGlobalAdvertRsp.class), listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Unlike the two methods above, commInfo is passed on as given with no default, and the call
     * goes through TianShuTransferRequest.
     */
    public void requestAds(CommInfo commInfo, ArrayList<AdPosItem> adPosItemList, final BizResultListener listener) {
        GetAdsReq req = new GetAdsReq(commInfo, adPosItemList);
        RequestTask task = new RequestTask(22007, new TianShuTransferRequest
                ("GetAds", TransferRequest.Type.READ, req, GetAdsRsp.class), listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        // Extras are merged before the result is sent, so keys such as REQUEST_TYPE_MASK reach the
        // listener along with the response payload set as data.
        result.putAll(((RequestTask) task).getExtras());
        result.setData(result.getResponse().getData());
        ((RequestTask) task).sendBizResult(result);
    }

    @Override
    public void onLogin(AppAccount account) {

    }

    @Override
    public void onLogout() {

    }
}
