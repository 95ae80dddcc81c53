/*
 * Builds the "GetChannelDetail" read request from common info, a channel id and a GPS value,
 * wrapped in GetChannelDetailReq, with GetChannelDetailRsp.class passed as the response type.
 */
package com.tencent.radio.discovery.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GPS;
import EVBEBEX.GetChannelDetailReq;
import EVBEBEX.GetChannelDetailRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetChannelDetailRequest extends TransferRequest
{
    public static final String CMD = "GetChannelDetail";

    public GetChannelDetailRequest(CommonInfo commonInfo, String channelId, GPS gps)
    {
        super(CMD, TransferRequest.Type.READ, new GetChannelDetailReq(commonInfo, channelId, gps),
                GetChannelDetailRsp.class);
    }
}
