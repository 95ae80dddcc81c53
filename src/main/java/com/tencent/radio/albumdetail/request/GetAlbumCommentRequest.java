/*
 * Builds a read-type GetComment request for an album's comments and expects a GetCommentRsp, the
 * response type that AlbumCommentBiz holds.
 */
package com.tencent.radio.albumdetail.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCommentReq;
import EVBEBEX.GetCommentRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetAlbumCommentRequest extends TransferRequest {
    public GetAlbumCommentRequest(CommonInfo commonInfo, String albumID, int needTotalNum, String attachInfo) {
        // needTotalNum and attach info pass through unchanged, and the three trailing fields are
        // fixed at 1, an empty string and 0.
        super("GetComment", Type.READ, new GetCommentReq(commonInfo, albumID, needTotalNum, attachInfo, 1, "", 0),
                GetCommentRsp.class);
    }
}
