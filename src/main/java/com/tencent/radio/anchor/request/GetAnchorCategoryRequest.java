/*
 * Wraps the GetAnchorCategory remote call as a read request. The caller's common info, column id
 * and page index go into a GetAnchorCategoryReq, and GetAnchorCategoryRsp is passed as the
 * expected response class.
 */
package com.tencent.radio.anchor.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAnchorCategoryReq;
import EVBEBEX.GetAnchorCategoryRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetAnchorCategoryRequest extends TransferRequest
{
    public GetAnchorCategoryRequest(CommonInfo commInfo, String columnId, int pageIndex)
    {
        super("GetAnchorCategory", Type.READ, new GetAnchorCategoryReq(commInfo, columnId, pageIndex), GetAnchorCategoryRsp.class);
    }
}
