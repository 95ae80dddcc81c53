/*
 * Packages a GetMyShowList query for the given _uid as a READ request paired with
 * GetMyShowListRsp.
 */
package com.tencent.radio.profile.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetMyShowListReq;
import EVBEBEX.GetMyShowListRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetMyShowListRequest extends TransferRequest
{
    public GetMyShowListRequest(CommonInfo common, String _uid)
    {
        // Only _uid is forwarded besides the common info.
        super("GetMyShowList", TransferRequest.Type.READ, new GetMyShowListReq(common, _uid),
                GetMyShowListRsp.class);
    }
}
