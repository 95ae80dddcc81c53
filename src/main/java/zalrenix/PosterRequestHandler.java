/*
 * Issues the two poster network requests, for the poster resource and for a short share URL, and
 * handles their completion. Each request goes out as a RequestTask with its own numeric ID and
 * with this object as the completion listener. onTaskDone uses that ID to pick the handler. The
 * handler logs the outcome and, on success, attaches the decoded response to the result. The
 * result is then handed back to the caller's BizResultListener through sendBizResult. The share
 * type sent with a short URL request travels in the task's extras and is copied onto the result,
 * so the listener can tell which share action the URL was for.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.ExchangeShortUrlReq;
import EVBEBEX.ExchangeShortUrlRsp;
import EVBEBEX.GetVoicePosterResourceRsp;

import com.tencent.component.utils.Pack;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.poster.service.request.GetVoicePosterResourceRequest;

/**
 * The login and logout hooks from AccountBizService are empty; this handler does no work when the
 * account changes.
 */
public class PosterRequestHandler implements WorkerTask.OnTaskDoneListener<RequestResult>, AccountBizService {

    public void requestPosterResource(CommonInfo commonInfo, String url, BizResultListener listener) {
        GetVoicePosterResourceRequest req = new GetVoicePosterResourceRequest(commonInfo, url);
        // ID 37001 is what routes the completion to handlePosterResult.
        new RequestTask(37001, req, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("PosterService", "getPosterResource() is executing");
    }

    /**
     * When isShareType is false, shareType is ignored and -1 is stored instead, so -1 marks a
     * request that was not made for a share.
     */
    public void requestShortUrl(CommonInfo commonInfo, String url, BizResultListener listener, boolean isShareType, int shareType) {
        ExchangeShortUrlReq req = new ExchangeShortUrlReq(commonInfo, url);
        TransferRequest transferReq = new TransferRequest("ExchangeShortUrl", TransferRequest.Type.READ, req, ExchangeShortUrlRsp.class);
        // ID 37002 routes the completion to handleShortUrlResult, which reads back the extras set
        // on this same task.
        RequestTask requestTask = new RequestTask(37002, transferReq, listener);
        Pack<String> bundle = requestTask.getExtras();
        bundle.putInt("SHARE_TYPE_POS", isShareType ? shareType : -1);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult result) {
        // Any other ID is only logged. Its result is still passed on below.
        int id = workerTask.getId();
        switch (id) {
            case 37001:
                handlePosterResult(result);
                break;
            case 37002:
                handleShortUrlResult(result, (RequestTask) workerTask);
                break;
            default:
                Logger3.warn("PosterService", "onTaskDone unhandle id=" + id);
                break;
        }
        // This runs for every ID after the handler, so the listener always receives the result,
        // whether or not the handler attached data.
        RequestTask task = (RequestTask) workerTask;
        task.sendBizResult(result);
    }

    @Override
    public void onLogin(AppAccount appAccount) {

    }

    @Override
    public void onLogout() {

    }

    //海报
    private void handlePosterResult(RequestResult result) {
        // The business response is cast before success is checked. A failed result arrives with no
        // data, but with its code and message logged.
        GetVoicePosterResourceRsp rsp = (GetVoicePosterResourceRsp) result.getResponse().getBusiRsp();
        if (rsp == null || !result.getSucceed()) {
            Logger3.error("PosterService", "onGetPosterResource() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        } else {
            result.setData(rsp);
            Logger3.debug("PosterService", "onGetPosterResource() result succeed");
        }
    }

    //短链接
    private void handleShortUrlResult(RequestResult result, RequestTask task) {
        ExchangeShortUrlRsp rsp = (ExchangeShortUrlRsp) result.getResponse().getBusiRsp();
        Pack<String> bundle = task.getExtras();
        // The share type is copied before the success check, so failed results carry it too,
        // falling back to -1 if the extras lack it.
        result.putInt("SHARE_TYPE_POS", bundle.getInt("SHARE_TYPE_POS", -1));
        if (rsp == null || !result.getSucceed()) {
            Logger3.error("PosterService", "onExchangeShortUrl() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        } else {
            result.setData(rsp);
            Logger3.debug("PosterService", "onExchangeShortUrl() result succeed");
        }
    }
}
