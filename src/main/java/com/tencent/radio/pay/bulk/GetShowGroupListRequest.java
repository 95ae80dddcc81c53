/*
 * Request wrappers for the GetShowGroupList read call, which send a GetShowGroupListReq built from
 * the caller's arguments and name GetShowGroupListRsp as the expected response type.
 */
package com.tencent.radio.pay.bulk;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetShowGroupListReq;
import EVBEBEX.GetShowGroupListRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * Both constructors use the same command name and response class and differ only in the request
 * body.
 */
public class GetShowGroupListRequest extends TransferRequest {
    public GetShowGroupListRequest(CommonInfo commonInfo, String containerId) {
        super("GetShowGroupList", Type.READ,
                new GetShowGroupListReq(commonInfo, containerId), GetShowGroupListRsp.class);
    }

    /**
     * Also passes coverShowId into the request body.
     */
    public GetShowGroupListRequest(CommonInfo commonInfo, String containerId, String coverShowId) {
        super("GetShowGroupList", Type.READ,
                new GetShowGroupListReq(commonInfo, containerId, coverShowId), GetShowGroupListRsp.class);
    }
}
