package com.tencent.radio.poster.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetVoicePosterResourceReq;
import EVBEBEX.GetVoicePosterResourceRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 声音海报的素材（按节目 id）。
 */
public class GetVoicePosterResourceRequest extends TransferRequest {

    public GetVoicePosterResourceRequest(CommonInfo commonInfo, String showId) {
        super("GetVoicePosterResource", Type.READ, new GetVoicePosterResourceReq(commonInfo, showId), GetVoicePosterResourceRsp.class);
    }
}
