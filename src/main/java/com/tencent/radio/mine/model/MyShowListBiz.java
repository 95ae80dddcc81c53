package com.tencent.radio.mine.model;

import EVBEBEX.GetMyShowListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的我的节目列表（只存一份）。
 */
@Table
public class MyShowListBiz {

    @Column(unique = true)
    public String id;

    public GetMyShowListRsp mGetMyShowListRsp;

    public MyShowListBiz() {
    }

    public MyShowListBiz(GetMyShowListRsp rsp) {
        // 只存一份，主键固定
        this.id = "unique";
        this.mGetMyShowListRsp = rsp;
    }
}
