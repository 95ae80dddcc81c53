/*
 * Packages a GetMine query as a READ request from the common info, _uid, _type and _lastId.
 */
package com.tencent.radio.profile.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetMineReq;
import EVBEBEX.GetMineRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetMineRequest extends TransferRequest
{
    public GetMineRequest(CommonInfo common, String _uid, int _type, String _lastId)
    {
        // Parameters reach GetMineReq in the constructor's own order, so nothing is reordered
        // here.
        super("GetMine", TransferRequest.Type.READ, new GetMineReq(common, _uid, _type, _lastId),
                GetMineRsp.class);
    }
}
