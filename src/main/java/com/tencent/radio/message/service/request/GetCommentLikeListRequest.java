/*
 * Transfer request named GetCommentLikeList that asks for the like list of one comment, sent as a
 * READ request.
 */
package com.tencent.radio.message.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCommentLikeListReq;
import EVBEBEX.GetCommentLikeListRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 评论点赞列表请求
 */

public class GetCommentLikeListRequest extends TransferRequest {

    public GetCommentLikeListRequest(final CommonInfo commonInfo, final String commentId) {
        // Both the common info and the comment id go into the request body. The reply is parsed as
        // GetCommentLikeListRsp.
        super("GetCommentLikeList", Type.READ, new GetCommentLikeListReq(commonInfo, commentId), GetCommentLikeListRsp.class);

    }
}
