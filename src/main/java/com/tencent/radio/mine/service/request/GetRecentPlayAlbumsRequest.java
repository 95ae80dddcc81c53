/*
 * Builds a GetRecentPlayAlbums call whose GetRecentPlayAlbumsReq carries only the common info. It
 * is handed to setData, with GetRecentPlayAlbumsRsp named as the response class.
 */
package com.tencent.radio.mine.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRecentPlayAlbumsReq;
import EVBEBEX.GetRecentPlayAlbumsRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetRecentPlayAlbumsRequest extends TransferRequest {
    public GetRecentPlayAlbumsRequest(CommonInfo commonInfo) {
        super("GetRecentPlayAlbums", Type.READ, null, GetRecentPlayAlbumsRsp.class);
        GetRecentPlayAlbumsReq request = new GetRecentPlayAlbumsReq();
        request.commonInfo = commonInfo;
        setData(request);
    }
}
