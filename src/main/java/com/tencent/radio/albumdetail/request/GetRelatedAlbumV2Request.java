/*
 * Builds a read-type GetRelatedAlbumV2 request for one album, passing its attach info through, and
 * expects a GetRelatedAlbumV2Rsp back.
 */
package com.tencent.radio.albumdetail.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRelatedAlbumV2Req;
import EVBEBEX.GetRelatedAlbumV2Rsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetRelatedAlbumV2Request extends TransferRequest {
    public GetRelatedAlbumV2Request(CommonInfo commonInfo, String albumID, String attachInfo) {
        // The two trailing request fields are fixed at 0 and an empty string.
        super("GetRelatedAlbumV2", Type.READ, new GetRelatedAlbumV2Req(commonInfo, albumID, attachInfo, 0, ""),
                GetRelatedAlbumV2Rsp.class);
    }
}
