/*
 * Sends one channel-source report to the server. The caller's type and id are wrapped in a
 * ChannelItem and put in a request with report type 1 and the device IMEI. The request is then run
 * as a normal-priority network task whose response class is ChannelSourceReportRsp.
 */
package zalrenix;

import EVBEBEX.ChannelItem;
import EVBEBEX.ChannelSourceReportReq;
import EVBEBEX.ChannelSourceReportRsp;

import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;

public class ChannelSourceReporter
{
    /**
     * 上报频道来源
     */
    public static void reportChannelSource(int type, String id)
    {
        ChannelItem item = new ChannelItem();
        item.itemId = id;
        item.itemType = type;

        ChannelSourceReportReq req = new ChannelSourceReportReq();
        req.reportType = 1;
        req.item = item;
        // The IMEI is looked up from the application context on every call rather than cached
        // here.
        req.imei = RadioIdManager.getInstance().getImei(AppRuntime.getInstance().getContext());

        TransferRequest transferRequest = new TransferRequest("ChannelSourceReport", TransferRequest.Type.READ, req, ChannelSourceReportRsp.class);
        // The task is given a null callback, so nothing here handles the response or a failure.
        new RequestTask(5004, transferRequest, null).setPriority(RequestTask.PRIORITY_NORMAL).execute();
    }
}
