/*
 * Packages a GetBoughtList query for the given uid and iBussType as a READ request.
 */
package com.tencent.radio.profile.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetBoughtListReq;
import EVBEBEX.GetBoughtListRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetBoughtListRequest extends TransferRequest
{
    public GetBoughtListRequest(CommonInfo common, String uid, int iBussType)
    {
        // The response class passed last pairs this call with GetBoughtListRsp.
        super("GetBoughtList", TransferRequest.Type.READ, new GetBoughtListReq(common, uid, iBussType),
                GetBoughtListRsp.class);
    }
}
