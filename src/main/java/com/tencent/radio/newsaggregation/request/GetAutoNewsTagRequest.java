/*
 * Builds a read-type transfer request named GetAutoNewsTag that carries only the common info and
 * issue id.
 */
package com.tencent.radio.newsaggregation.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAutoNewsTagReq;
import EVBEBEX.GetAutoNewsTagRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetAutoNewsTagRequest extends TransferRequest
{
    public GetAutoNewsTagRequest(final CommonInfo pCommonInfo, final String issueId)
    {
        // The response is expected as GetAutoNewsTagRsp.
        super("GetAutoNewsTag", Type.READ, new GetAutoNewsTagReq(pCommonInfo, issueId), GetAutoNewsTagRsp.class);
    }
}
