/*
 * Builds a DoComment write request carrying comment text, a picture and an audio url.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoCommentReq;
import EVBEBEX.DoCommentRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class DoCommentRequest extends TransferRequest
{

    public DoCommentRequest(CommonInfo info, int type, String bucket, String id, String pic, String comment, String audioUrl)
    {
        // bucket comes before type in DoCommentReq, unlike the constructor's order, and the five
        // trailing fields are fixed at 0.0, null, 0, null and 0.
        super("DoComment", Type.WRITE, new DoCommentReq(info, bucket, type, id, pic, comment, audioUrl, 0.0, null, 0, null, 0), DoCommentRsp.class);
    }
}
