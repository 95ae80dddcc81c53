package com.tencent.radio.mine.model;

import EVBEBEX.GetFollowFeedRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的关注动态，按用户 id 存一份。
 */
@Table
public class MineFollowFeedList {

    @Column(unique = true)
    public String uid;

    public GetFollowFeedRsp mRsp;

    public MineFollowFeedList() {
    }

    public MineFollowFeedList(String uid, GetFollowFeedRsp rsp) {
        this.uid = uid;
        this.mRsp = rsp;
    }

    public MineFollowFeedList(MineFollowFeedList other) {
        // 浅拷贝：两份共用同一个回包，调用者替换 mRsp 不影响原对象
        this.uid = other.uid;
        this.mRsp = other.mRsp;
    }
}
