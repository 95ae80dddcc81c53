/*
 * Builds the "ModifyComment" transfer request: the constructor passes ModifyCommentRsp as the
 * response class and sets a ModifyCommentReq with the common info, comment and topic ids, score,
 * text and tag id as its data.
 */
package com.tencent.radio.albumdetail.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.ModifyCommentReq;
import EVBEBEX.ModifyCommentRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 修改点评请求.
 */
public class ModifyCommentRequest extends TransferRequest {
    public ModifyCommentRequest(CommonInfo commonInfo, String commentId, String topicId, double score,
                                String content, int tagID) {
        super("ModifyComment", Type.READ, null, ModifyCommentRsp.class);
        setData(new ModifyCommentReq(commonInfo, commentId, topicId, score, content, tagID));
    }
}
