/*
 * Builds a read-type "GetAccessToken" transfer request whose body carries only the given app ID,
 * expecting a GetAccessTokenRsp back.
 */
package com.tencent.radio.pay.request;

import EVBEBEX.GetAccessTokenReq;
import EVBEBEX.GetAccessTokenRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetAccessTokenRequest extends TransferRequest
{
    public GetAccessTokenRequest(String appid)
    {
        super("GetAccessToken", Type.READ, null, GetAccessTokenRsp.class);
        setData(new GetAccessTokenReq(appid));
    }
}
