package com.tencent.radio.local.download_recommend.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetDownloadRecommendRsp;
import EVBEBEX.GetDownloadRecommondReq;

import com.tencent.app.network.transfer.TransferRequest;

public class GetDownloadRecommendRequest extends TransferRequest
{
    public GetDownloadRecommendRequest(CommonInfo commonInfo)
    {
        // The command name is kept exactly as spelled here, and the reply is decoded as
        // GetDownloadRecommendRsp.
        super("GetDownloadRecommond", Type.READ, GetDownloadRecommendRsp.class);
        req = new GetDownloadRecommondReq(commonInfo);
    }
}
