/*
 * Builds a GetGiftList call. Note the constructor takes the gift type before the common info; both
 * are placed on a GetGiftListReq that is handed to setData.
 */
package com.tencent.radio.gift.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetGiftListReq;
import EVBEBEX.GetGiftListRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetGiftListRequest extends TransferRequest {
    public GetGiftListRequest(int giftType, CommonInfo commonInfo) {
        super("GetGiftList", Type.READ, null, GetGiftListRsp.class);
        GetGiftListReq request = new GetGiftListReq();
        request.commonInfo = commonInfo;
        request.type = giftType;
        setData(request);
    }
}
