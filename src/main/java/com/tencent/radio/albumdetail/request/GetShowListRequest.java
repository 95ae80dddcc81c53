/*
 * Builds a read-type "GetShowList" network request that wraps a GetShowListReq and passes
 * GetShowListRsp as the response class.
 */
package com.tencent.radio.albumdetail.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetShowListReq;
import EVBEBEX.GetShowListRsp;

import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public class GetShowListRequest extends TransferRequest
{
    public GetShowListRequest(CommonInfo info, String senderUid, String albumID, byte order, String attachInfo)
    {
        // Unlike GetAlbumRequest, senderUid comes before albumID here. The order byte and
        // attachInfo are passed through unchanged.
        super("GetShowList", Type.READ, new GetShowListReq(info, senderUid, albumID, order, attachInfo), GetShowListRsp.class);
        Class<NotDoVerifyClasses> c = NotDoVerifyClasses.class;
    }
}
