/*
 * Builds one write request for following or unfollowing a user, with the follow flag picking both
 * the command name and the request body.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoFollowReq;
import EVBEBEX.DoFollowRsp;
import EVBEBEX.DoUnFollowReq;

import com.tencent.app.network.transfer.TransferRequest;

public class DoFollowRequest extends TransferRequest
{
    public DoFollowRequest(CommonInfo info, String uUin, boolean follow, String version)
    {
        // DoFollowRsp is named as the response class in both the follow and the unfollow case.
        super(follow ? "DoFollow" : "DoUnFollow", Type.WRITE, follow ? new DoFollowReq(info, uUin, version) :  new DoUnFollowReq(info, uUin, version), DoFollowRsp.class);
    }
}
