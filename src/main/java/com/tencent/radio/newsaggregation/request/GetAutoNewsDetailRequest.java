/*
 * Builds a read-type transfer request named GetAutoNewsDetail that wraps the caller's arguments in
 * a GetAutoNewsDetailReq and names GetAutoNewsDetailRsp as the response class to expect.
 */
package com.tencent.radio.newsaggregation.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAutoNewsDetailReq;
import EVBEBEX.GetAutoNewsDetailRsp;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.ArrayList;

public class GetAutoNewsDetailRequest extends TransferRequest
{
    public GetAutoNewsDetailRequest(final CommonInfo pCommonInfo, final String issueId,
                                    final ArrayList<String> items, final String tagId)
    {
        // All four arguments pass to the request struct as given, in the same order.
        super("GetAutoNewsDetail", Type.READ, new GetAutoNewsDetailReq(pCommonInfo, issueId, items, tagId), GetAutoNewsDetailRsp.class);
    }
}
