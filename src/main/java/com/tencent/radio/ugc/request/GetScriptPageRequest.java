/*
 * Builds a GetRecordScriptPage read request; the body needs nothing beyond the common info, so the
 * constructor takes no other argument.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRecordScriptPageReq;
import EVBEBEX.GetRecordScriptPageRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetScriptPageRequest extends TransferRequest
{

    public GetScriptPageRequest(CommonInfo info)
    {
        super("GetRecordScriptPage", Type.READ, new GetRecordScriptPageReq(info),
                GetRecordScriptPageRsp.class);
    }
}
