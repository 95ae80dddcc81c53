package com.tencent.radio.videolive.model;

import EVBEBEX.GetMyRoomListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的主播直播间列表，按主播 id 存一份。
 */
@Table
public class LiveListAnchorBiz {

    @Column(unique = true)
    public String userId;

    public GetMyRoomListRsp rsp;

    public LiveListAnchorBiz() {
    }

    public LiveListAnchorBiz(String anchorId, GetMyRoomListRsp rsp) {
        this.userId = anchorId;
        this.rsp = rsp;
    }
}
