/*
 * Builds a subscribe or unsubscribe request for an album, choosing the command name and the body
 * from the subscribe flag.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoSubscribeReq;
import EVBEBEX.DoSubscribeRsp;
import EVBEBEX.DoUnSubscribeReq;

import com.tencent.app.network.transfer.TransferRequest;

public class DoSubscribeRequest extends TransferRequest
{
    public DoSubscribeRequest(CommonInfo info, final String albumId, boolean subscribe, final String version)
    {
        // version is sent only when subscribing; DoUnSubscribeReq gets just the info and the album
        // id.
        super(subscribe ? "DoSubscribe" : "DoUnSubscribe", Type.READ, subscribe ? new DoSubscribeReq(info, albumId, version) : new DoUnSubscribeReq(info, albumId), DoSubscribeRsp.class);
    }
}
