/*
 * Builds a "ReceiveReward" transfer request marked as a write, unlike the reads beside it,
 * carrying the common info and the post ID.
 */
package com.tencent.radio.pay.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.ReceiveRewardReq;
import EVBEBEX.ReceiveRewardRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class ReceiveRewardRequest extends TransferRequest
{
    public ReceiveRewardRequest(CommonInfo commonInfo, String postID)
    {
        super("ReceiveReward", Type.WRITE, null, ReceiveRewardRsp.class);
        setData(new ReceiveRewardReq(commonInfo, postID));
    }
}
