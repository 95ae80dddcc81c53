package com.tencent.radio.ranklist.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRankPageDetailReq;
import EVBEBEX.GetRankPageDetailRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 榜单详情（栏目 id 与周期）。
 */
public class GetRankPageDetailRequest extends TransferRequest {

    public GetRankPageDetailRequest(CommonInfo commonInfo, String columnID, int periodType) {
        super("GetRankPageDetail", Type.READ, new GetRankPageDetailReq(commonInfo, columnID, periodType), GetRankPageDetailRsp.class);
    }
}
