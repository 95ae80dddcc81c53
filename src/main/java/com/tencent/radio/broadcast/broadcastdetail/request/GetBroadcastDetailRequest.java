/*
 * Wraps a read-only "GetBroadcastDetail" network call, with GetBroadcastDetailRsp named as the
 * reply class.
 */
package com.tencent.radio.broadcast.broadcastdetail.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetBroadcastDetailReq;
import EVBEBEX.GetBroadcastDetailRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetBroadcastDetailRequest extends TransferRequest
{
    public GetBroadcastDetailRequest(CommonInfo commonInfo, String broadcastId, int sourceType, String sourceInfo)
    {
        // All four arguments go into the request body unchanged and in the same order.
        super("GetBroadcastDetail", TransferRequest.Type.READ, new GetBroadcastDetailReq(commonInfo, broadcastId,
                sourceType, sourceInfo), GetBroadcastDetailRsp.class);
    }

}
