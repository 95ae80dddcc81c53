/*
 * Sends a DoDelAnthology call that identifies its target only by object id, plus the common info.
 * It expects a DoDelAnthologyRsp back.
 */
package com.tencent.radio.anthology.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoDelAnthologyReq;
import EVBEBEX.DoDelAnthologyRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class DoDelAnthologyRequest extends TransferRequest
{
    public DoDelAnthologyRequest(CommonInfo commInfo, String objId)
    {
        super("DoDelAnthology", Type.READ, new DoDelAnthologyReq(commInfo, objId), DoDelAnthologyRsp.class);
    }
}
