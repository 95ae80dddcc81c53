/*
 * Builds a GetMsgConf read request that carries only the common client info and expects a
 * GetMsgConfRsp in reply.
 */
package com.tencent.radio.setting.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetMsgConfReq;
import EVBEBEX.GetMsgConfRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetMsgConfRequest extends TransferRequest {
    public GetMsgConfRequest(CommonInfo commonInfo) {
        super("GetMsgConf", Type.READ, new GetMsgConfReq(commonInfo), GetMsgConfRsp.class);
    }
}
