/*
 * Builds a read-type "GetAlbum" network request that wraps a GetAlbumReq and passes GetAlbumRsp as
 * the response class.
 */
package com.tencent.radio.albumdetail.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAlbumReq;
import EVBEBEX.GetAlbumRsp;

import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public class GetAlbumRequest extends TransferRequest
{
    public GetAlbumRequest(CommonInfo info, String albumID, String senderUid, int source)
    {
        // The int source is narrowed to a byte, so 200 becomes -56. The final request argument is
        // always 0.
        super("GetAlbum", Type.READ, new GetAlbumReq(info, albumID, (byte)source, senderUid, 0), GetAlbumRsp.class);
        Class<NotDoVerifyClasses> c = NotDoVerifyClasses.class;
    }
}
