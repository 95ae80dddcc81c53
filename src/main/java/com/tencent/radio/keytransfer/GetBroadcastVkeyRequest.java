/*
 * Builds a read-type GetBroadcastVkey network request whose payload carries only the shared
 * CommonInfo, expecting a GetBroadcastVkeyRsp reply.
 */
package com.tencent.radio.keytransfer;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetBroadcastVkeyReq;
import EVBEBEX.GetBroadcastVkeyRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetBroadcastVkeyRequest extends TransferRequest
{
    public GetBroadcastVkeyRequest(CommonInfo commonInfo)
    {
        super("GetBroadcastVkey", Type.READ, null, GetBroadcastVkeyRsp.class);
        setData(new GetBroadcastVkeyReq(commonInfo));
    }
}
