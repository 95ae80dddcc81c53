/*
 * Builds a GetMsgList call whose request carries only the common info. It is set through setData,
 * with GetMsgListRsp named as the response class.
 */
package com.tencent.radio.message.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetMsgListReq;
import EVBEBEX.GetMsgListRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetMessageListRequest extends TransferRequest {
    public GetMessageListRequest(CommonInfo commonInfo) {
        super("GetMsgList", Type.READ, null, GetMsgListRsp.class);
        GetMsgListReq getMsgListReq = new GetMsgListReq();
        getMsgListReq.commonInfo = commonInfo;
        setData(getMsgListReq);
    }
}
