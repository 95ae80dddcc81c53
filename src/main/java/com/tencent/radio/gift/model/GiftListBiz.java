package com.tencent.radio.gift.model;

import EVBEBEX.GetGiftListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的礼物列表，按用户 id 和礼物类型存一份。
 */
@Table
public class GiftListBiz {

    @Column(unique = true)
    public String mId;

    public String uid;

    public int giftType;

    public GetGiftListRsp rsp;

    public GiftListBiz() {
    }

    public GiftListBiz(String uid, int giftType, GetGiftListRsp rsp) {
        this.mId = uid + "_" + giftType;
        this.uid = uid;
        this.giftType = giftType;
        this.rsp = rsp;
    }
}
