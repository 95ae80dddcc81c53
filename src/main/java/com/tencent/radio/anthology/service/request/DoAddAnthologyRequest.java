/*
 * Packages a DoAddAnthology call. The object id, title and description go into a DoAddAnthologyReq
 * alongside the common info, and DoAddAnthologyRsp is named as the expected reply type.
 */
package com.tencent.radio.anthology.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoAddAnthologyReq;
import EVBEBEX.DoAddAnthologyRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class DoAddAnthologyRequest extends TransferRequest
{
    public DoAddAnthologyRequest(CommonInfo commInfo, String objId, String title, String desc)
    {
        super("DoAddAnthology", Type.READ, new DoAddAnthologyReq(commInfo, objId, title, desc), DoAddAnthologyRsp.class);
    }
}
