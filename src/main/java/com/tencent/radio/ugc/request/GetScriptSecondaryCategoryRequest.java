/*
 * Builds a GetCategoryRecordScript read request for a show object id.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCategoryRecordScriptReq;
import EVBEBEX.GetCategoryRecordScriptRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetScriptSecondaryCategoryRequest extends TransferRequest
{
    public GetScriptSecondaryCategoryRequest(CommonInfo info, String showObjId, boolean list)
    {
        // The list flag is sent as an int: true becomes 1 and false becomes 0.
        super("GetCategoryRecordScript", Type.READ, new GetCategoryRecordScriptReq(info, showObjId, list ? 1 : 0),
                GetCategoryRecordScriptRsp.class);
    }
}
