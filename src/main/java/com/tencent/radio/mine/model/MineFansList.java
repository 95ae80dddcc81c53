package com.tencent.radio.mine.model;

import EVBEBEX.GetFansListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的粉丝列表，按用户 id 存一份。
 */
@Table
public class MineFansList {

    @Column(unique = true)
    public String uid;

    public GetFansListRsp mRsp;

    public MineFansList() {
    }

    public MineFansList(String uid, GetFansListRsp mRsp) {
        this.uid = uid;
        this.mRsp = mRsp;
    }
}
