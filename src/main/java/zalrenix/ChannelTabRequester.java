package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetChannelNewTabReq;
import EVBEBEX.GetChannelNewTabRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.discovery.model.DiscoveryBiz;
import com.tencent.radio.discovery.request.GetDiscoverPageRequest;
import com.tencent.radio.discovery.request.GetMoreRecommendRequest;

/**
 * Discovery service: channel tabs (1010), the discover page from the network (1001) or from the
 * database (1004), and more albums of a column (1003). Results reach the listener with the decoded
 * response as data.
 */
public class ChannelTabRequester implements WorkerTask.Callback<RequestResult>, Callback<AppAccount>
{
    public void requestTabs(CommonInfo commonInfo, BizResultListener listener)
    {
        TransferRequest request = new TransferRequest(GetChannelNewTabReq.WNS_COMMAND, TransferRequest.Type.READ,
                new GetChannelNewTabReq(commonInfo, 0), GetChannelNewTabRsp.class);
        new RequestTask(1010, request, listener).setPriority(BizTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Reads the page of the scene saved by the last network answer (1004).
     */
    public void requestDiscovery(int scenes, BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(1004, DiscoveryBiz.class, listener);
        task.setSelection(task.newSelection().where("bizID=?", String.valueOf(scenes)))
                .setPriority(BizTask.PRIORITY_NORMAL).execute((t, result) -> ((BizTask<DBResult>) t).sendBizResult(result));
    }

    public void requestDiscovery(int scenes, CommonInfo pageInfo, BizResultListener listener)
    {
        GetDiscoverPageRequest request = new GetDiscoverPageRequest(scenes, null, pageInfo);
        new RequestTask(1001, request, listener).setPriority(BizTask.PRIORITY_NORMAL).execute(this);
    }

    public void requestColumnAlbumList(String columnId, int columnStyle, CommonInfo pageInfo, BizResultListener listener)
    {
        GetMoreRecommendRequest request = new GetMoreRecommendRequest(pageInfo, columnId, columnStyle);
        new RequestTask(1003, request, listener).setPriority(BizTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Saves a discover page that arrived from the network, so requestDiscovery can show it first
     * next time.
     */
    public void dispatchResult(final DiscoveryBiz biz)
    {
        if (biz == null || biz.getDiscoverPageRsp == null)
        {
            return;
        }
        new RadioDBWriteTask(1005, null, () -> {
            try
            {
                RadioContext.getInstance().getDBService().save(biz);
            }
            catch (IllegalStateException e)
            {
                Logger3.warn("ChannelTabRequester", "save discover page failed", e);
            }
            return 0;
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result)
    {
        if (result.getSucceed() && result.getResponse() != null)
        {
            switch (task.getId())
            {
                case 1010:
                case 1001:
                case 1003:
                    result.setData(result.getResponse().getBusiRsp());
                    break;
                default:
                    Logger3.warn("ChannelTabRequester", "onTaskDone() unhandled id=" + task.getId());
                    break;
            }
        }
        ((RequestTask) task).sendBizResult(result);
        if (task.getId() == 1010 && result.getData() instanceof GetChannelNewTabRsp)
        {
            saveTabs((GetChannelNewTabRsp) result.getData());
        }
    }

    /**
     * The discovery tab shows the saved tabs first on its next start.
     */
    private static void saveTabs(GetChannelNewTabRsp rsp)
    {
        UserBlobDBService blobService = RadioContext.getInstance().getService(UserBlobDBService.class);
        if (blobService != null)
        {
            blobService.saveBlob(BlobType.DISCOVERY_CHANNEL_TAB_DATA, rsp);
        }
    }

    @Override
    public void onResult(AppAccount account)
    {
    }

    @Override
    public void onComplete()
    {
    }
}
