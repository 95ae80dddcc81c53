package com.tencent.radio.issue.request;

import EVBEBEX.FeedbackReq;
import EVBEBEX.FeedbackRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 对一条内容的反馈（如不感兴趣）。
 */
public class FeedbackRequest extends TransferRequest {

    public FeedbackRequest(byte feedbackType, String destID, byte topicType, String sourceInfo) {
        super("Feedback", Type.WRITE, new FeedbackReq(feedbackType, destID, topicType, sourceInfo), FeedbackRsp.class);
    }
}
