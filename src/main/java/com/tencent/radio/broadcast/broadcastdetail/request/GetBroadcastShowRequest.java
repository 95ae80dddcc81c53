/*
 * Wraps a read-only "GetBroadcastShow" network call, with GetBroadcastShowRsp named as the reply
 * class.
 */
package com.tencent.radio.broadcast.broadcastdetail.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetBroadcastShowReq;
import EVBEBEX.GetBroadcastShowRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetBroadcastShowRequest extends TransferRequest
{
    public GetBroadcastShowRequest(CommonInfo commonInfo, String broadcastId, int sourceType, String sourceInfo)
    {
        // All four arguments go into the request body unchanged and in the same order.
        super("GetBroadcastShow", TransferRequest.Type.READ, new GetBroadcastShowReq(commonInfo, broadcastId,
                sourceType, sourceInfo), GetBroadcastShowRsp.class);
    }

}
