/*
 * Wraps one GetSpecialSingerPageRsp in a @Table-annotated class whose key field always starts as
 * BIZ_ID.
 */
package com.tencent.radio.profile.model;

import EVBEBEX.GetSpecialSingerPageRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class SpecialAnchorBiz
{
    public static final String BIZ_ID = "bizID";

    @Column(i = true)
    public String mBizID = BIZ_ID;

    public GetSpecialSingerPageRsp mRsp;

    public SpecialAnchorBiz()
    {

    }

    public SpecialAnchorBiz(GetSpecialSingerPageRsp rsp)
    {
        mRsp = rsp;
    }

}
