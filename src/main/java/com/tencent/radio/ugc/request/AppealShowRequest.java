/*
 * Builds a write request named AppealShow whose body is a DoAppealReq holding the common info and
 * the id of the show.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoAppealReq;
import EVBEBEX.DoAppealRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class AppealShowRequest extends TransferRequest
{
    public AppealShowRequest(CommonInfo info, String showId)
    {
        super("AppealShow", Type.WRITE, new DoAppealReq(info, showId), DoAppealRsp.class);
    }
}
