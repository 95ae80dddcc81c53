/*
 * Builds a ClearAllPlayHistory call. Unlike its neighbours, the request object is built through
 * its constructor taking the common info, rather than by setting fields.
 */
package com.tencent.radio.mine.service.request;

import EVBEBEX.ClearAllPlayHistoryReq;
import EVBEBEX.ClearAllPlayHistoryRsp;
import EVBEBEX.CommonInfo;

import com.tencent.app.network.transfer.TransferRequest;

public class ClearAllPlayHistoryRequest extends TransferRequest {
    public ClearAllPlayHistoryRequest(CommonInfo commonInfo) {
        super("ClearAllPlayHistory", Type.READ, null, ClearAllPlayHistoryRsp.class);
        setData(new ClearAllPlayHistoryReq(commonInfo));
    }
}
