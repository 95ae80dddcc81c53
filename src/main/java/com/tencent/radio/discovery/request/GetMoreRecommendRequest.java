/*
 * Wraps a GetMoreRecommendReq in a READ TransferRequest named "GetMoreRecommend", naming
 * GetMoreRecommendRsp as the response type.
 */
package com.tencent.radio.discovery.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetMoreRecommendReq;
import EVBEBEX.GetMoreRecommendRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetMoreRecommendRequest extends TransferRequest
{
    public GetMoreRecommendRequest(CommonInfo paramCommonInfo, String paramString, int paramInt)
    {
        // Parameters go into the request body in their given order, and its fourth argument is
        // always null.
        super("GetMoreRecommend", TransferRequest.Type.READ, new GetMoreRecommendReq(paramCommonInfo, paramString, paramInt, null), GetMoreRecommendRsp.class);
    }
}
