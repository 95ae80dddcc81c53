package com.tencent.radio.issue.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetIssueV2Req;
import EVBEBEX.GetIssueV2Rsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 专题详情。
 */
public class GetIssueV2Request extends TransferRequest {

    public GetIssueV2Request(CommonInfo commonInfo, String issueID, String sourceInfo) {
        super("GetIssueV2", Type.READ, new GetIssueV2Req(commonInfo, issueID, sourceInfo), GetIssueV2Rsp.class);
    }
}
