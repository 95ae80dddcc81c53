/*
 * Builds a read request named GetMoreBroadcastCollect that wraps the given CommonInfo in a
 * GetMoreBroadcastCollectReq body and names GetMoreBroadcastCollectRsp as the response class.
 */
package com.tencent.radio.profile.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetMoreBroadcastCollectReq;
import EVBEBEX.GetMoreBroadcastCollectRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetCollectBroadcastRequest extends TransferRequest
{
    public GetCollectBroadcastRequest(CommonInfo commonInfo)
    {
        // The request body is attached afterwards through setData, since the super call has to
        // come first.
        super("GetMoreBroadcastCollect", TransferRequest.Type.READ, null, GetMoreBroadcastCollectRsp.class);
        GetMoreBroadcastCollectReq collectReq = new GetMoreBroadcastCollectReq();
        collectReq.commonInfo = commonInfo;
        setData(collectReq);
    }
}
