/*
 * Sends the 9002 request for subscription updates and keeps the server's common info between
 * requests. requestUpdate builds the request from the cached common info, the unsubscribed album
 * list and an optional recent-listen map, then runs it with this object as task listener.
 * onTaskDone stores the reply's common info and cookie, attaches the reply as result data, and
 * then forwards the result to the listener given to requestUpdate.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSubscribeUpdatedRsp;

import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.local.subscribe.request.GetSubscribeUpdatedRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class SubscribeUpdateRequester implements AccountBizService, RequestTaskListener
{
    /**
     * Cached between calls and replaced by each reply; volatile so that a value set on one thread
     * is seen by requestUpdate on another.
     */
    private volatile CommonInfo mCommonInfo;

    @Override
    public void onLogin(AppAccount appAccount)
    {

    }

    @Override
    public void onLogout()
    {

    }

    public void requestUpdate(@Nullable BizResultListener bizResultListener, @Nullable HashMap<String, String> recentListenMap)
    {
        // When nothing is cached, for example after start-up or after a reply without common info,
        // a fresh CommonInfo carries only the stored cookie.
        CommonInfo comm = mCommonInfo;
        if (comm == null)
        {
            comm = new CommonInfo();
            comm.cookie = SubscribeDownloadConfig.getInstance().getDownloadCookie();
            mCommonInfo = comm;
        }

        ArrayList<String> unsubAlbums = SubscribeDownloadConfig.getInstance().mUnsubscribeList;

        GetSubscribeUpdatedRequest requestReq = new GetSubscribeUpdatedRequest(comm, unsubAlbums, recentListenMap);

        RequestTask requestTask = new RequestTask(9002, requestReq, bizResultListener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult requestResult)
    {
        RequestTask requestTask = (RequestTask)workerTask;
        int bizId = requestTask.getId();
        switch (bizId)
        {
            case 9002:
                handleResponse(requestResult);
                break;

            default:
                break;
        }

        // Sent after handleResponse, so the listener's getData already returns the reply.
        requestTask.sendBizResult(requestResult);
    }

    private void handleResponse(RequestResult requestResult)
    {
        if (requestResult.getResponse() == null)
        {
            return;
        }

        GetSubscribeUpdatedRsp resp = (GetSubscribeUpdatedRsp) requestResult.getResponse().getBusiRsp();
        if (resp == null)
        {
            return;
        }

        requestResult.setData(resp);
        saveCommonInfo(resp.commonInfo);
    }

    // 保存结果
    private void saveCommonInfo(@Nullable CommonInfo commonInfo)
    {
        // A reply without common info clears the cache and stores an empty cookie.
        String cookie = (commonInfo != null) ? commonInfo.cookie : "";
        mCommonInfo = commonInfo;
        SubscribeDownloadConfig.getInstance().setDownloadCookie(cookie);
    }
}
