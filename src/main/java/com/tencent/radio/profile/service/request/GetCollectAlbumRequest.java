/*
 * Packages a GetCollectAlbum query as a READ request, forwarding _uid, _lastUid and _type
 * unchanged in that order.
 */
package com.tencent.radio.profile.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCollectAlbumReq;
import EVBEBEX.GetCollectAlbumRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetCollectAlbumRequest extends TransferRequest
{
    public GetCollectAlbumRequest(CommonInfo common, String _uid, String _lastUid, int _type)
    {
        // _uid and _lastUid are both strings, so swapping them would still compile.
        super("GetCollectAlbum", TransferRequest.Type.READ,
                new GetCollectAlbumReq(common, _uid, _lastUid, _type), GetCollectAlbumRsp.class);
    }
}
