package com.tencent.radio.recommend.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GDTAdvReqinfo;
import EVBEBEX.GetForYouReq;
import EVBEBEX.GetForYouRsp;
import java.util.ArrayList;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 推荐页：带上已出现过的条目 id 以免重复，附带广告请求信息。
 */
public class GetForYouRequest extends TransferRequest {

    public GetForYouRequest(CommonInfo commonInfo, ArrayList<String> historyIds, int pageType, GDTAdvReqinfo gdtReqInfo) {
        super("GetForYou", Type.READ, new GetForYouReq(commonInfo, historyIds, pageType, gdtReqInfo), GetForYouRsp.class);
    }
}
