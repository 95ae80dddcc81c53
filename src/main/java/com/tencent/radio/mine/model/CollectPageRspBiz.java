package com.tencent.radio.mine.model;

import EVBEBEX.GetCollectPageRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的收藏页回包，按 id 存一份。
 */
@Table
public class CollectPageRspBiz {

    @Column(unique = true)
    public String id;

    public GetCollectPageRsp rsp;

    public CollectPageRspBiz() {
    }

    public CollectPageRspBiz(String id, GetCollectPageRsp rsp) {
        this.id = id;
        this.rsp = rsp;
    }
}
