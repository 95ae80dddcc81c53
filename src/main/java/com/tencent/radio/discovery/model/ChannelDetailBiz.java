/*
 * Table-annotated record pairing a string business ID with a GetChannelDetailRsp; the no-argument
 * constructor leaves both fields null, while the two-argument one sets both from its parameters.
 */
package com.tencent.radio.discovery.model;

import EVBEBEX.GetChannelDetailRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class ChannelDetailBiz
{

    @Column(i=true)
    public String mBizID;
    public GetChannelDetailRsp mRsp;

    public ChannelDetailBiz()
    {
    }

    public ChannelDetailBiz(String paramString, GetChannelDetailRsp paramGetChannelDetailRsp)
    {
        this.mBizID = paramString;
        this.mRsp = paramGetChannelDetailRsp;
    }
}
