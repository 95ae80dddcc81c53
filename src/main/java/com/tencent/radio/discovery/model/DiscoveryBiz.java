/*
 * Table-annotated record pairing an int business ID with a GetDiscoverPageRsp; the no-argument
 * constructor leaves the ID at 0 and the response null.
 */
package com.tencent.radio.discovery.model;

import EVBEBEX.GetDiscoverPageRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class DiscoveryBiz
{

    @Column(i=true)
    public int bizID;
    public GetDiscoverPageRsp getDiscoverPageRsp;

    public DiscoveryBiz()
    {
    }

    public DiscoveryBiz(int paramInt, GetDiscoverPageRsp paramGetDiscoverPageRsp)
    {
        this.bizID = paramInt;
        this.getDiscoverPageRsp = paramGetDiscoverPageRsp;
    }
}
