/*
 * Wraps a GetDiscoverPageReq in a READ TransferRequest named "GetDiscoverPage", naming
 * GetDiscoverPageRsp as the response type.
 */
package com.tencent.radio.discovery.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GPS;
import EVBEBEX.GetDiscoverPageReq;
import EVBEBEX.GetDiscoverPageRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetDiscoverPageRequest extends TransferRequest
{
    public GetDiscoverPageRequest(int paramInt, GPS paramGPS, CommonInfo paramCommonInfo)
    {
        // The request body takes CommonInfo before GPS, the reverse of this constructor's
        // parameter order, and its fourth argument is fixed at 0.
        super("GetDiscoverPage", TransferRequest.Type.READ, new GetDiscoverPageReq(paramInt, paramCommonInfo, paramGPS, 0), GetDiscoverPageRsp.class);
    }
}
