/*
 * Caches one show-detail response per unique showID in a table; the no-argument constructor leaves
 * both fields null.
 */
package com.tencent.radio.playback.model;

import EVBEBEX.GetShowRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class ShowDetailBiz {

    @Column(unique = true)
    public String showID;

    public GetShowRsp mGetShowRsp;

    public ShowDetailBiz(){

    }

    public ShowDetailBiz(String showID,  GetShowRsp mGetShowRsp){
        this.showID = showID;
        this.mGetShowRsp = mGetShowRsp;
    }



}
