/*
 * Builds a read-type GetAlbumAndShow request for an album and its owner, and expects a
 * GetAlbumAndShowRsp back, the type AlbumDetailBiz stores.
 */
package com.tencent.radio.albumdetail.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAlbumAndShowReq;
import EVBEBEX.GetAlbumAndShowRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetAlbumAndShowRequest extends TransferRequest {
    public GetAlbumAndShowRequest(String ownerID, String albumID, String attachInfo, CommonInfo commonInfo, int
            purpose) {
        // Attach info and the purpose code pass through, while the last two request fields are
        // fixed at 0 and null on every call.
        super("GetAlbumAndShow", Type.READ, new GetAlbumAndShowReq(ownerID, albumID, attachInfo, commonInfo, purpose,
                0, null), GetAlbumAndShowRsp.class);
    }
}
