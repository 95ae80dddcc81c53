/*
 * Packages a GetFansList query for one uid as a READ request.
 */
package com.tencent.radio.profile.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetFansListReq;
import EVBEBEX.GetFansListRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetFansListRequest extends TransferRequest
{
    public GetFansListRequest(CommonInfo commonInfo, String uid)
    {
        // The third GetFansListReq argument is always null, so callers cannot set it through this
        // class.
        super("GetFansList", TransferRequest.Type.READ, new GetFansListReq(commonInfo, uid, null),
                GetFansListRsp.class);
    }
}
