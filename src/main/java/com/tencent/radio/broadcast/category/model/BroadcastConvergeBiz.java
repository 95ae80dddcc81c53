/*
 * Persistable holder for a GetBroadcastConvergeRsp, whose dataID column starts at the same fixed
 * value in every instance.
 */
package com.tencent.radio.broadcast.category.model;

import EVBEBEX.GetBroadcastConvergeRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class BroadcastConvergeBiz
{
    @Column(i = true)
    public String dataID = "20150803";

    public GetBroadcastConvergeRsp convergeRsp;

    public BroadcastConvergeBiz()
    {
    }

    /**
     * Wraps a given response, while dataID keeps its field default.
     */
    public BroadcastConvergeBiz(GetBroadcastConvergeRsp rsp)
    {
        this.convergeRsp = rsp;
    }
}
