/*
 * Builds a write request for the "DoDelComment" operation: the constructor copies the common info,
 * show, comment and album IDs and the comment type into a DoDelCommentReq, sets it as the request
 * data, and names DoDelCommentRsp as the response class.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoDelCommentReq;
import EVBEBEX.DoDelCommentRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class DeleteAlbumCommentRequest extends TransferRequest
{
    public DeleteAlbumCommentRequest(CommonInfo commonInfo, String showID, String commentID, String albumID, int comment_type)
    {
        super("DoDelComment", TransferRequest.Type.WRITE, null, DoDelCommentRsp.class);
        DoDelCommentReq req = new DoDelCommentReq();
        req.commonInfo = commonInfo;
        req.showID = showID;
        req.commentID = commentID;
        req.albumID = albumID;
        // The comment type is copied unchanged, with no range check here.
        req.comment_type = comment_type;
        setData(req);
    }
}
