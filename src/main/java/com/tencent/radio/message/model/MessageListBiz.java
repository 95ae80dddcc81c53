/*
 * Persistable table entity that pairs an id string with a stored message-list response.
 */
package com.tencent.radio.message.model;

import EVBEBEX.GetMsgListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class MessageListBiz {
    @Column(i = true)
    public String mId;
    public GetMsgListRsp rsp;
}
