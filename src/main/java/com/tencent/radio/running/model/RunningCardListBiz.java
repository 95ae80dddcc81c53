/*
 * Table entity that stores one GetRunningCardRsp, keyed by uid.
 */
package com.tencent.radio.running.model;

import EVBEBEX.GetRunningCardRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class RunningCardListBiz
{
    /**
     * Every instance starts with the id value "uid", so instances that keep the default share one
     * id.
     */
    @Column(id = true)
    public String uid="uid";

    public GetRunningCardRsp getRunningCardRsp;

   /**
    * Leaves the response null.
    */
   public RunningCardListBiz()
    {

    }

    public RunningCardListBiz(GetRunningCardRsp getRunningCardRsp)
    {
        this.getRunningCardRsp = getRunningCardRsp;
    }
}
