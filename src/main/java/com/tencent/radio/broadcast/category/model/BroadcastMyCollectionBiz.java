/*
 * Persistable holder for a GetMoreBroadcastCollectRsp, whose dataID column starts at the same
 * fixed value in every instance; collectRsp is assigned directly after construction.
 */
package com.tencent.radio.broadcast.category.model;

import EVBEBEX.GetMoreBroadcastCollectRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class BroadcastMyCollectionBiz
{
    @Column(i = true)
    public String dataID = "20150804";

    public GetMoreBroadcastCollectRsp collectRsp;

    public BroadcastMyCollectionBiz()
    {
    }
}
