/*
 * Builds a read-type transfer request named GetShowListByFM, whose body carries the CommonInfo and
 * the fm id, with GetShowListByFMRsp as its response class.
 */
package com.tencent.radio.miniradio.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetShowListByFMReq;
import EVBEBEX.GetShowListByFMRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetShowListByFMRequest extends TransferRequest {
    public GetShowListByFMRequest(CommonInfo commonInfo, String fmId) {
        super("GetShowListByFM", Type.READ, new GetShowListByFMReq(commonInfo, fmId),
                GetShowListByFMRsp.class);
    }
}
