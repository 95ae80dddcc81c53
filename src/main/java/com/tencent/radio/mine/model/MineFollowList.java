package com.tencent.radio.mine.model;

import EVBEBEX.GetFollowerListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的关注列表，按用户 id 存一份。
 */
@Table
public class MineFollowList {

    @Column(unique = true)
    public String uid;

    public GetFollowerListRsp mRsp;

    public MineFollowList() {
    }

    public MineFollowList(String uid, GetFollowerListRsp mRsp) {
        this.uid = uid;
        this.mRsp = mRsp;
    }
}
