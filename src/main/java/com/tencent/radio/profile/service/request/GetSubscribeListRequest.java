/*
 * Packages a GetSubscribeList query for the given uid as a READ request.
 */
package com.tencent.radio.profile.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSubscribeListReq;
import EVBEBEX.GetSubscribeListRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetSubscribeListRequest extends TransferRequest
{
    public GetSubscribeListRequest(CommonInfo common, String uid)
    {
        // Unlike GetFansListRequest, this one adds no extra null argument to the inner request.
        super("GetSubscribeList", TransferRequest.Type.READ, new GetSubscribeListReq(common, uid),
                GetSubscribeListRsp.class);
    }
}
