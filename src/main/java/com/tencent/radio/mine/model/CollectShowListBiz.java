package com.tencent.radio.mine.model;

import EVBEBEX.GetCollectShowRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的用户收藏节目列表，按用户 id 存一份。
 */
@Table
public class CollectShowListBiz {

    @Column(unique = true)
    public String uid;

    public GetCollectShowRsp mRsp;

    public CollectShowListBiz() {
    }

    public CollectShowListBiz(String uid, GetCollectShowRsp mRsp) {
        this.uid = uid;
        this.mRsp = mRsp;
    }
}
