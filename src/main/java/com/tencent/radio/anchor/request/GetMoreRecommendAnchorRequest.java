/*
 * Builds a GetMoreRecommendAnchor read request whose body carries only the common info.
 * GetMoreRecommendAnchorRsp is handed to the transfer layer as the expected response class.
 */
package com.tencent.radio.anchor.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetMoreRecommendAnchorReq;
import EVBEBEX.GetMoreRecommendAnchorRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetMoreRecommendAnchorRequest extends TransferRequest
{
    public GetMoreRecommendAnchorRequest(CommonInfo commInfo)
    {
        super("GetMoreRecommendAnchor", Type.READ, new GetMoreRecommendAnchorReq(commInfo), GetMoreRecommendAnchorRsp.class);
    }
}
