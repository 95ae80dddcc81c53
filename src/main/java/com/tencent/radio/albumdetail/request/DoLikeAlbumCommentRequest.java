/*
 * Builds a DoLikeComment transfer request for one comment of one album and expects a
 * DoLikeCommentRsp back.
 */
package com.tencent.radio.albumdetail.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoLikeCommentReq;
import EVBEBEX.DoLikeCommentRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class DoLikeAlbumCommentRequest extends TransferRequest {
    public DoLikeAlbumCommentRequest(CommonInfo commonInfo, String albumID, String commentID, String attachInfo) {
        // Only common info, the two IDs and attach info vary; the last three request fields are
        // fixed at 1, an empty string and 0.
        super("DoLikeComment", Type.READ, new DoLikeCommentReq(commonInfo, albumID, commentID, attachInfo, 1, "", 0),
                DoLikeCommentRsp.class);
    }
}
