/*
 * Builds a read-type "GetRewardInfo" transfer request from the common info, the active account ID
 * and the pay parameters.
 */
package com.tencent.radio.pay.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRewardInfoReq;
import EVBEBEX.GetRewardInfoRsp;
import EVBEBEX.PayParam;

import com.tencent.app.network.transfer.TransferRequest;

import zalrenix.Logger3;
import zalrenix.AppRuntime;

public class GetRewardInfoRequest extends TransferRequest
{
    public GetRewardInfoRequest(CommonInfo commonInfo, PayParam payParam)
    {
        super("GetRewardInfo", Type.READ, null, GetRewardInfoRsp.class);
        String accId = AppRuntime.get().getAccountManager().getActiveAccountId();
        // A missing active account is only logged, and the request is still built with a null
        // account ID.
        if (accId == null)
        {
            Logger3.e("GetAccontInfoRequest", "getActiveAccountId() is null!");
        }
        setData(new GetRewardInfoReq(commonInfo, accId, payParam));
    }
}
