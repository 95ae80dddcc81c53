/*
 * Packages a GetFollowFeed query as a READ request that carries only the common info and no other
 * parameters.
 */
package com.tencent.radio.profile.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetFollowFeedReq;
import EVBEBEX.GetFollowFeedRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetFollowFeedRequest extends TransferRequest
{
    /**
     * Each call builds a new GetFollowFeedReq from the given common info.
     */
    public GetFollowFeedRequest(CommonInfo commonInfo)
    {
        super("GetFollowFeed", TransferRequest.Type.READ, new GetFollowFeedReq(commonInfo), GetFollowFeedRsp.class);
    }
}
