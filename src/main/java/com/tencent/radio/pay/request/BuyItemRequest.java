/*
 * Wraps a BuyItemReq built from the id, type, category and extra map into a "BuyItem" transfer
 * request whose reply is decoded as BuyItemRsp.
 */
package com.tencent.radio.pay.request;

import EVBEBEX.BuyItemReq;
import EVBEBEX.BuyItemRsp;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.Map;

public class BuyItemRequest extends TransferRequest
{
    public BuyItemRequest(String req_id, int req_type, int category, Map<String, String> extraInfo)
    {
        super("BuyItem", Type.READ, null, BuyItemRsp.class);

        setData(new BuyItemReq(req_id, req_type, category, extraInfo));
    }
}
