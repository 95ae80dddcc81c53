package com.tencent.radio.danmu.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCommentReq;
import EVBEBEX.GetCommentRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 节目评论列表；needUserRelation 时同时要发送者信息。
 */
public class GetCommentRequest extends TransferRequest {

    public GetCommentRequest(CommonInfo commonInfo, String showID, boolean needUserRelation) {
        super("GetComment", Type.READ, new GetCommentReq(commonInfo, showID, needUserRelation ? 1 : 0), GetCommentRsp.class);
    }
}
