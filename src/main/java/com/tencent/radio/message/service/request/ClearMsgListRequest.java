/*
 * Transfer request named ClearMsgList that wraps the common info in a request body and expects a
 * ClearMsgListRsp reply.
 */
package com.tencent.radio.message.service.request;

import EVBEBEX.ClearMsgListReq;
import EVBEBEX.ClearMsgListRsp;
import EVBEBEX.CommonInfo;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 清空会话列表
 */

public class ClearMsgListRequest extends TransferRequest {

    public ClearMsgListRequest(final CommonInfo commonInfo) {
        super("ClearMsgList", Type.READ, new ClearMsgListReq(commonInfo), ClearMsgListRsp.class);
    }
}
