/*
 * Builds a GetRecentPlayShows call whose GetRecentPlayShowsReq carries only the common info. It is
 * handed to setData, with GetRecentPlayShowsRsp as the response class.
 */
package com.tencent.radio.mine.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRecentPlayShowsReq;
import EVBEBEX.GetRecentPlayShowsRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetRecentPlayShowsRequest extends TransferRequest {
    public GetRecentPlayShowsRequest(CommonInfo commonInfo) {
        super("GetRecentPlayShows", Type.READ, null, GetRecentPlayShowsRsp.class);
        GetRecentPlayShowsReq request = new GetRecentPlayShowsReq();
        request.commonInfo = commonInfo;
        setData(request);
    }
}
