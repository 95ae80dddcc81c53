package com.tencent.radio.freeflow.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetFlowFreeStatusReq;
import EVBEBEX.GetFlowFreeStatusRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 查询免流状态：设备 uuid、加密后的 uuid、手机号，以及是否为王卡（1/0）。
 */
public class GetFreeFlowRequest extends TransferRequest {

    public GetFreeFlowRequest(CommonInfo commonInfo, String uuid, String encryptUuid, String phoneNumber, boolean isKingCard) {
        super("GetFlowFreeStatus", Type.READ, new GetFlowFreeStatusReq(commonInfo, uuid, encryptUuid, phoneNumber, isKingCard ? 1 : 0), GetFlowFreeStatusRsp.class);
    }
}
