package com.tencent.radio.gift.model;

import EVBEBEX.GetSenderRankingRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的送礼排行，按对象 id 和类型存一份。
 */
@Table
public class SenderRankBiz {

    @Column(unique = true)
    public String mId;

    public String targetId;

    public int type;

    public GetSenderRankingRsp rsp;

    public SenderRankBiz() {
    }

    public SenderRankBiz(String targetId, int type, GetSenderRankingRsp rsp) {
        this.mId = targetId + "_" + type;
        this.targetId = targetId;
        this.type = type;
        this.rsp = rsp;
    }
}
