/*
 * Builds a SetMsgConf request that sends one message type and its target status along with the
 * common info, and expects a SetMsgConfRsp back.
 */
package com.tencent.radio.setting.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.SetMsgConfReq;
import EVBEBEX.SetMsgConfRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class SetMsgConfRequest extends TransferRequest {
    public SetMsgConfRequest(CommonInfo commonInfo, int targetMsgType, int targetMsgStatus) {
        super("SetMsgConf", Type.READ, new SetMsgConfReq(commonInfo, targetMsgType, targetMsgStatus), SetMsgConfRsp.class);
    }
}
