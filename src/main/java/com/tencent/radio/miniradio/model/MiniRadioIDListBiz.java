/*
 * Database row storing a mini radio id-list response under a string key.
 */
package com.tencent.radio.miniradio.model;

import EVBEBEX.GetMiniRadioIDListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class MiniRadioIDListBiz
{
    @Column(id = true)
    public String mId;
    public GetMiniRadioIDListRsp mRsp;

    public MiniRadioIDListBiz(GetMiniRadioIDListRsp rsp)
    {
        // Only the response is stored; this constructor leaves mId null.
        mRsp = rsp;
    }

    public MiniRadioIDListBiz()
    {
    }
}
