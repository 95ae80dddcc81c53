/*
 * Wraps the GetShowListByGroupId read call: it packs common info, group id and container id into
 * the request and expects a GetShowListByGroupIdRsp back.
 */
package com.tencent.radio.pay.bulk;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetShowListByGroupIdReq;
import EVBEBEX.GetShowListByGroupIdRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetShowListByGroupIdRequest extends TransferRequest {
    public GetShowListByGroupIdRequest(CommonInfo commonInfo, String groupId, String containerId) {
        super("GetShowListByGroupId", Type.READ,
                new GetShowListByGroupIdReq(commonInfo, groupId, containerId), GetShowListByGroupIdRsp.class);
    }
}
