package com.tencent.radio.gift.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSenderRankingReq;
import EVBEBEX.GetSenderRankingRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 送礼排行：按节目或主播（type）查询。
 */
public class GetSenderRankingRequest extends TransferRequest {

    public GetSenderRankingRequest(CommonInfo commonInfo, int type, String uid, String showID) {
        super("GetSenderRanking", Type.READ, new GetSenderRankingReq(commonInfo, showID, type, uid), GetSenderRankingRsp.class);
    }
}
