/*
 * Pairs a string id with a GetSubscribeListRsp in a @Table-annotated class. The two-argument
 * constructor sets both fields, the no-argument one neither.
 */
package com.tencent.radio.profile.model;

import EVBEBEX.GetSubscribeListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class SubscribeListBiz {

    @Column(i = true)
    public String mId;

    public GetSubscribeListRsp mRsp;

    public SubscribeListBiz() {
    }

    public SubscribeListBiz(String id, GetSubscribeListRsp rsp) {
        mId = id;
        mRsp = rsp;
    }

}
