/*
 * Builds a read-type "GetItemChargeState" transfer request for one item identified by type, album
 * ID and show ID.
 */
package com.tencent.radio.pay.request;

import EVBEBEX.GetItemChargeStateReq;
import EVBEBEX.GetItemChargeStateRsp;

import com.tencent.app.network.transfer.TransferRequest;

import zalrenix.AppRuntime;

public class GetItemChargeStateRequest extends TransferRequest
{
    public GetItemChargeStateRequest(int itemType, String albumID, String showID)
    {
        super("GetItemChargeState", Type.READ, null, GetItemChargeStateRsp.class);
        // The active account ID is read when the request is constructed, not when it is sent.
        String accountId = AppRuntime.get().getAccountManager().getActiveAccountId();
        setData(new GetItemChargeStateReq(null, accountId, itemType, albumID, showID));
    }
}
