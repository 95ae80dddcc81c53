/*
 * Builds a read request named GetCategoryTab that carries only the common info and is answered
 * with a GetCategoryTabRsp.
 */
package com.tencent.radio.category.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCategoryTabReq;
import EVBEBEX.GetCategoryTabRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetCategoryTabRequest extends TransferRequest
{
    public GetCategoryTabRequest (CommonInfo commonInfo)
    {
        // The second request field is always 0, so callers cannot vary it.
        super("GetCategoryTab", TransferRequest.Type.READ, new GetCategoryTabReq(commonInfo, 0),
                GetCategoryTabRsp.class);
    }
}
