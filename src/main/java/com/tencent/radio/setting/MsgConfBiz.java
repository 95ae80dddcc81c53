package com.tencent.radio.setting;

import EVBEBEX.GetMsgConfRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的消息推送设置（只存一份）。
 */
@Table
public class MsgConfBiz {

    @Column(unique = true)
    public String uid;

    public GetMsgConfRsp getMsgConfRsp;

    public MsgConfBiz() {
    }

    public MsgConfBiz(GetMsgConfRsp rsp) {
        // 只存一份，主键固定
        this.uid = "uid";
        this.getMsgConfRsp = rsp;
    }
}
