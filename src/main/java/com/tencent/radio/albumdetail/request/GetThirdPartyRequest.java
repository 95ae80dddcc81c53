/*
 * Builds a read-type GetThirdParty request from an id and a type string; it is the only request in
 * this set built without CommonInfo.
 */
package com.tencent.radio.albumdetail.request;

import EVBEBEX.GetThirdPartyReq;
import EVBEBEX.GetThirdPartyRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetThirdPartyRequest extends TransferRequest {
    public GetThirdPartyRequest(String id, String type) {
        super("GetThirdParty", Type.READ, new GetThirdPartyReq(id, type), GetThirdPartyRsp.class);
    }
}
