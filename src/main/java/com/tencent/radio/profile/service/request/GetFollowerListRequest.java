/*
 * Packages a GetFollowerList query as a READ request; only the common info is sent, so no uid is
 * passed.
 */
package com.tencent.radio.profile.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetFollowerListReq;
import EVBEBEX.GetFollowerListRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetFollowerListRequest extends TransferRequest
{
    public GetFollowerListRequest(CommonInfo common)
    {
        super("GetFollowerList", TransferRequest.Type.READ, new GetFollowerListReq(common),
                GetFollowerListRsp.class);
    }
}
