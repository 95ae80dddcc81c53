/*
 * Builds a read-type transfer request named GetMiniRadioIDList whose body wraps the given
 * CommonInfo and which names GetMiniRadioIDListRsp as its response class.
 */
package com.tencent.radio.miniradio.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetMiniRadioIDListReq;
import EVBEBEX.GetMiniRadioIDListRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetMiniRadioIDListRequest extends TransferRequest {

    public GetMiniRadioIDListRequest(CommonInfo commonInfo) {
        super("GetMiniRadioIDList", Type.READ, new GetMiniRadioIDListReq(commonInfo),
                GetMiniRadioIDListRsp.class);
    }
}
