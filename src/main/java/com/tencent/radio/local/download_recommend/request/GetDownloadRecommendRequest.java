package com.tencent.radio.local.download_recommend.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetDownloadRecommondRsp;
import EVBEBEX.GetDownloadRecommondReq;

import com.tencent.app.network.transfer.TransferRequest;

public class GetDownloadRecommendRequest extends TransferRequest
{
    public GetDownloadRecommendRequest(CommonInfo commonInfo)
    {
        // The command name is kept exactly as spelled here, and the reply is decoded as
        // GetDownloadRecommondRsp.
        super("GetDownloadRecommond", Type.READ, null, GetDownloadRecommondRsp.class);
        setData(new GetDownloadRecommondReq(commonInfo));
    }
}
