/*
 * Builds a read-type "GetBalance" transfer request whose body wraps the caller's PayParam,
 * expecting a GetBalanceRsp in reply.
 */
package com.tencent.radio.pay.request;

import EVBEBEX.GetBalanceReq;
import EVBEBEX.GetBalanceRsp;
import EVBEBEX.PayParam;

import com.tencent.app.network.transfer.TransferRequest;

public class GetBalanceRequest extends TransferRequest
{
    public GetBalanceRequest(PayParam payParam)
    {
        super("GetBalance", Type.READ, null, GetBalanceRsp.class);
        setData(new GetBalanceReq(payParam));
    }
}
