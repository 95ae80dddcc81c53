/*
 * Builds a write request for the "DoComment" operation: the constructor copies album ID, text,
 * client key, relative time, score and comment type into a DoCommentReq, sets it as the request
 * data, and names DoCommentRsp as the response class.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoCommentReq;
import EVBEBEX.DoCommentRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class DoAlbumCommentRequest extends TransferRequest
{
    public DoAlbumCommentRequest(CommonInfo commonInfo, int relativeTime, String albumID, String text,
                                 String clientKey, double score, int comment_type)
    {
        super("DoComment", TransferRequest.Type.WRITE, null, DoCommentRsp.class);
        DoCommentReq req = new DoCommentReq();
        req.commonInfo = commonInfo;
        req.albumID = albumID;
        req.text = text;
        req.clientKey = clientKey;
        req.relativeTime = relativeTime;
        // The score keeps its double value, with no rounding or bounds check applied here.
        req.score = score;
        req.comment_type = comment_type;
        setData(req);
    }
}
