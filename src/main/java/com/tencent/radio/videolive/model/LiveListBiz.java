package com.tencent.radio.videolive.model;

import EVBEBEX.GetOperLiveShowListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的运营直播列表，按列表 id 存一份。
 */
@Table
public class LiveListBiz {

    @Column(unique = true)
    public String listId;

    public GetOperLiveShowListRsp rsp;

    public LiveListBiz() {
    }

    public LiveListBiz(String liveListId, GetOperLiveShowListRsp rsp) {
        this.listId = liveListId;
        this.rsp = rsp;
    }
}
