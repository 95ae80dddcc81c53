/*
 * Packages a GetSpecialSingerPage query as a READ request that carries nothing but the common
 * info.
 */
package com.tencent.radio.profile.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSpecialSingerPageReq;
import EVBEBEX.GetSpecialSingerPageRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetSpecialSingerPageRequest extends TransferRequest
{
    public GetSpecialSingerPageRequest(CommonInfo common)
    {
        // The class passed last types the response as GetSpecialSingerPageRsp.
        super("GetSpecialSingerPage", TransferRequest.Type.READ, new GetSpecialSingerPageReq(common),
                GetSpecialSingerPageRsp.class);
    }
}
