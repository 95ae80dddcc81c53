/*
 * Builds the DoDelComment write request for one comment of a show.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoDelCommentReq;
import EVBEBEX.DoDelCommentRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class DeleteCommentRequest extends TransferRequest
{
    public DeleteCommentRequest(CommonInfo info, String showId, String commentId)
    {
        // The two trailing request fields are fixed at null and 0 here, so callers cannot set
        // them.
        super("DoDelComment", Type.WRITE, new DoDelCommentReq(info, showId, commentId, null, 0), DoDelCommentRsp.class);
    }
}
