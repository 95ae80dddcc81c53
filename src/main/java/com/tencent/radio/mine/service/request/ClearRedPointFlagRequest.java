/*
 * Builds a "ClearRedPointFlag" transfer request whose payload carries the red point type and
 * common info, with ClearRedPointFlagRsp as the expected response class.
 */
package com.tencent.radio.mine.service.request;

import EVBEBEX.ClearRedPointFlagReq;
import EVBEBEX.ClearRedPointFlagRsp;
import EVBEBEX.CommonInfo;

import com.tencent.app.network.transfer.TransferRequest;

public class ClearRedPointFlagRequest extends TransferRequest
{
    public ClearRedPointFlagRequest(int rpType, CommonInfo commonInfo) {
        super("ClearRedPointFlag", Type.READ, null, ClearRedPointFlagRsp.class);

        ClearRedPointFlagReq req = new ClearRedPointFlagReq();
        req.rpType = rpType;
        req.commonInfo = commonInfo;

        setData(req);
    }
}
