/*
 * Builds a read request for the "GetRecordScriptDetail" operation, passing the common info and
 * script ID straight to the GetRecordScriptDetailReq constructor rather than setting fields one by
 * one.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRecordScriptDetailReq;
import EVBEBEX.GetRecordScriptDetailRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetScriptDetailRequest extends TransferRequest
{
    public GetScriptDetailRequest(CommonInfo commonInfo, String scriptID)
    {
        super("GetRecordScriptDetail", TransferRequest.Type.READ, null, GetRecordScriptDetailRsp.class);
        setData(new GetRecordScriptDetailReq(commonInfo, scriptID));
    }
}
