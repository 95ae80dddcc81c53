/*
 * Pairs a string id with a GetMineRsp response in a @Table-annotated class; the no-argument
 * constructor leaves both null.
 */
package com.tencent.radio.profile.model;

import EVBEBEX.GetMineRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class AnchorProfileBiz
{

    @Column(i = true)
    public String mId;

    public GetMineRsp mRsp;

    public AnchorProfileBiz(String id, GetMineRsp rsp)
    {
        mId = id;
        mRsp = rsp;
    }

    public AnchorProfileBiz()
    {

    }

}
