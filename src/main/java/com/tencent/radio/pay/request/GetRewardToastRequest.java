/*
 * Builds a read-type "GetRewardToast" transfer request whose body holds only the given CommonInfo,
 * expecting a GetRewardToastRsp.
 */
package com.tencent.radio.pay.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRewardToastReq;
import EVBEBEX.GetRewardToastRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetRewardToastRequest extends TransferRequest
{
    public GetRewardToastRequest(CommonInfo commonInfo)
    {
        super("GetRewardToast", Type.READ, null, GetRewardToastRsp.class);
        setData(new GetRewardToastReq(commonInfo));
    }

}
