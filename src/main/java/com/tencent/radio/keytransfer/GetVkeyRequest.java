/*
 * Read request for the "GetVkey" command whose body carries the given common info and channel id,
 * with the reply decoded as GetVkeyRsp.
 */
package com.tencent.radio.keytransfer;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetVkeyReq;
import EVBEBEX.GetVkeyRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetVkeyRequest extends TransferRequest
{
    public static final String CMD = "GetVkey";

    public GetVkeyRequest(CommonInfo commonInfo, String channelID)
    {
        super(CMD, Type.READ, new GetVkeyReq(commonInfo, channelID), GetVkeyRsp.class);
    }
}
