package com.tencent.radio.mine.model;

import EVBEBEX.GetBoughtListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的已购列表，按标签页存一份。
 */
@Table
public class MineBoughtListInfo {

    @Column(unique = true)
    public int tab;

    public GetBoughtListRsp mRsp;

    public MineBoughtListInfo() {
    }

    public MineBoughtListInfo(int tab, GetBoughtListRsp mRsp) {
        this.tab = tab;
        this.mRsp = mRsp;
    }
}
