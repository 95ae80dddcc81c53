package com.tencent.radio.danmu.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetBulletScreenReq;
import EVBEBEX.GetBulletScreenRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 节目从 startTime（秒）起的弹幕；needUserRelation 时同时要发送者信息。
 */
public class GetBulletScreenRequest extends TransferRequest {

    public GetBulletScreenRequest(CommonInfo commonInfo, String showID, int startTime, boolean needUserRelation) {
        super("GetBulletScreen", Type.READ, new GetBulletScreenReq(commonInfo, showID, startTime, needUserRelation ? 1 : 0), GetBulletScreenRsp.class);
    }
}
