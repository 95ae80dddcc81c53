/*
 * Builds a DoLikeComment call: the constructor fills a DoLikeCommentReq with the common info, show
 * id and comment id. It passes that to setData, with DoLikeCommentRsp given as the response class.
 */
package com.tencent.radio.danmu.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoLikeCommentReq;
import EVBEBEX.DoLikeCommentRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class DoLikeCommentRequest extends TransferRequest {

    public DoLikeCommentRequest(CommonInfo commonInfo, String showID, String commentID) {
        super("DoLikeComment", Type.READ, null, DoLikeCommentRsp.class);
        DoLikeCommentReq request = new DoLikeCommentReq();
        request.commonInfo = commonInfo;
        request.showID = showID;
        request.commentID = commentID;
        setData(request);
    }
}
