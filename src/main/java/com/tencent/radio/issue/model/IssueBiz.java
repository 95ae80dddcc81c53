package com.tencent.radio.issue.model;

import EVBEBEX.GetIssueV2Rsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的专题回包，按专题 id 存一份。
 */
@Table
public class IssueBiz {

    @Column(unique = true)
    public String issueID;

    public GetIssueV2Rsp getIssueV2Rsp;

    public IssueBiz() {
    }

    public IssueBiz(String issueID, GetIssueV2Rsp getIssueV2Rsp) {
        this.issueID = issueID;
        this.getIssueV2Rsp = getIssueV2Rsp;
    }
}
