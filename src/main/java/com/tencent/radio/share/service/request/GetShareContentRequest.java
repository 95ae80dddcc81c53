/*
 * Builds a read-type "GetShareContent" transfer request, packing type, id and params into its body
 * and expecting a GetShareContentRsp reply.
 */
package com.tencent.radio.share.service.request;

import EVBEBEX.GetShareContentReq;
import EVBEBEX.GetShareContentRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetShareContentRequest extends TransferRequest
{
    public GetShareContentRequest(String type, String id, String params)
    {
        super("GetShareContent", Type.READ, new GetShareContentReq(type, id, params), GetShareContentRsp.class);
    }
}
