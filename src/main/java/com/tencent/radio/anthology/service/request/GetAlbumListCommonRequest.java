/*
 * Builds the "GetAlbumListCommon" transfer request with GetAlbumListCommonRsp as the response
 * class; its data carries the common info, the anthology id and an int offset.
 */
package com.tencent.radio.anthology.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAlbumListCommonReq;
import EVBEBEX.GetAlbumListCommonRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetAlbumListCommonRequest extends TransferRequest {

    public GetAlbumListCommonRequest(CommonInfo commonInfo, String anthologyId, int offset) {
        super("GetAlbumListCommon", Type.READ, null, GetAlbumListCommonRsp.class);
        setData(new GetAlbumListCommonReq(commonInfo, anthologyId, offset));
    }
}
