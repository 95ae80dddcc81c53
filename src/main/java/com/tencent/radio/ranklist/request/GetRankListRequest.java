package com.tencent.radio.ranklist.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRankListReq;
import EVBEBEX.GetRankListRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 榜单首页（按榜单类型）。
 */
public class GetRankListRequest extends TransferRequest {

    public GetRankListRequest(CommonInfo commonInfo, int rankListType) {
        super("GetRankList", Type.READ, new GetRankListReq(commonInfo, rankListType), GetRankListRsp.class);
    }
}
